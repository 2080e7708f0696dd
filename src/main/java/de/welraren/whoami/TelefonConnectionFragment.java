/*
 * Builds a one-time German text report of the phone's call, cell, network and SIM status when the
 * fragment's view is created. Each section reads one value from the same TelephonyManager and
 * appends matching text to a shared buffer. A value outside the handled cases adds a fallback line
 * or nothing, depending on the section. The text is set on a single TextView and is not refreshed,
 * so it shows the state at creation time.
 */
package de.welraren.whoami;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TelefonConnectionFragment extends Fragment {

    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to
        // container.
        View rootView = inflater.inflate(R.layout.connection_main, container,
                false);

        textView = (TextView) rootView.findViewById(R.id.cmTextView);

        StringBuffer buffer = new StringBuffer();



        // One manager serves every query below. The queries run in a fixed order, and that order
        // sets the order of the report's sections.
        TelephonyManager tm = (TelephonyManager) getActivity()
                .getSystemService(Context.TELEPHONY_SERVICE);

        //CallState
        int callState = tm.getCallState();
        // Three independent checks against the three call-state constants. For those values
        // exactly one line is written; any other value writes none.
        if (callState == TelephonyManager.CALL_STATE_IDLE) {

            buffer.append("Sie führen kein Telefonat \n\n");
        }

        if (callState == TelephonyManager.CALL_STATE_RINGING) {

            buffer.append("Ein Anruf wird eingeleitet \n\n");
        }

        if (callState == TelephonyManager.CALL_STATE_OFFHOOK) {

            buffer.append("Sie sind am telefonieren \n\n");
        }

        //Cell Info

        CellLocation cellLocation = tm.getCellLocation();

        // Null is treated as having no serving cell.
        if(cellLocation == null){

            buffer.append("Sie sind mit keiner Funkzelle verbunden \n\n");

        }
        else{

            buffer.append("Sie sind mit einer Funkzelle verbunden \n\n");
            // Shows whatever the location object's toString returns; no individual fields are
            // extracted.
            buffer.append("Koordinaten lauten: " + cellLocation + "\n\n");
        }

        //NetworkInfo
        String networkCountryIso = tm.getNetworkCountryIso();
        // Only the lowercase codes us and de produce a country line, and any other code adds
        // nothing. The operator line below is written either way.
        if(networkCountryIso.equals("us")){

            buffer.append("Ihr Netzwerkanbieter kommt aus den USA \n\n");
        }

        if(networkCountryIso.equals("de")){

            buffer.append("Ihr Netzwerkanbieter kommt aus Deutschland \n\n");
        }

        String networkOperatorName = tm.getNetworkOperatorName();
        // The operator name is appended as returned, with no check.
        buffer.append("Ihr Netzanbieter ist: " + networkOperatorName + "\n\n");



        //NetworkType
        int networkType = tm.getNetworkType();

        // Maps each listed network-type constant to one line. Any value without its own case,
        // including types added to the platform later, takes the default line.
        switch (networkType) {

            // Unknown has its own wording, distinct from the default branch's text.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:

                buffer.append("Sie sind über einen unbekannten Netzwerktyp verbunden \n");
                break;


            case TelephonyManager.NETWORK_TYPE_GPRS:

                buffer.append("Sie sind über GPRS verbunden \n");
                break;


            case TelephonyManager.NETWORK_TYPE_EDGE:

                buffer.append("Sie sind über EDGE verbunden \n");
                break;


            case TelephonyManager.NETWORK_TYPE_UMTS:

                buffer.append("Sie sind über UMTS verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_CDMA:

                buffer.append("Sie sind über CDMA verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:

                buffer.append("Sie sind über EVDO_0 verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_A:

                buffer.append("Sie sind über EVDO_A verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_1xRTT:

                buffer.append("Sie sind über 1_RTT verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_HSDPA:

                buffer.append("Sie sind über HSDPA verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_HSUPA:

                buffer.append("Sie sind über HSUPA verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_HSPA:

                buffer.append("Sie sind über HSPA verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_IDEN:

                buffer.append("Sie sind über IDEN verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_B:

                buffer.append("Sie sind über EVDO_B verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_LTE:

                buffer.append("Sie sind über LTE verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_EHRPD:

                buffer.append("Sie sind über EHRPD verbunden \n");
                break;

            case TelephonyManager.NETWORK_TYPE_HSPAP:

                buffer.append("Sie sind über HSPAP verbunden \n");
                break;

            default:

                buffer.append("Nicht verbunden \n");
                break;

        }

        //SIM-Card Info
        String simCountryIso = tm.getSimCountryIso();
        // Same two-code check as for the network, applied to the SIM's country. The leading
        // newline separates this block from the network-type line, which ends with only one
        // newline.
        if(simCountryIso.equals("us")){

            buffer.append("\n Ihre SIM-Karte kommt aus den USA \n\n");
        }

        if(simCountryIso.equals("de")){

            buffer.append("\n Ihre SIM-Karte kommt aus Deutschland \n\n");
        }

        String simOperatorName = tm.getSimOperatorName();
        // Appended even when no SIM country line was written, so this line is always present.
        buffer.append("Ihr SIM-Betreiber ist: " + simOperatorName + "\n\n");

        //SIM-Card State
        int simState = tm.getSimState();

        // Each listed SIM state writes one line. A state without a case writes nothing, and the
        // report then ends with the operator line.
        switch (simState)
        {
            case TelephonyManager.SIM_STATE_UNKNOWN:
                buffer.append("Zustand unbekannt \n\n");
                break;

            case TelephonyManager.SIM_STATE_ABSENT:
                buffer.append("Keine SIM-Karte gefunden \n\n");
                break;

            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                buffer.append("SIM-Karte gesperrt, SIM-PIN notwendig \n\n");
                break;

            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                buffer.append("SIM-Karte gesperrt, SIM-PUK notwendig \n\n");
                break;

            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                buffer.append("SIM-Karte gesperrt, Netzwerk-PIN notwendig \n\n");
                break;

            case TelephonyManager.SIM_STATE_READY:
                buffer.append("SIM-Karte ist bereit \n\n");
                break;

            default:
                break;
        }


        //Ausgabe



        textView.setText(buffer.toString());

        // The full report has already been placed on the text view in one update; the returned
        // view becomes the fragment's UI.
        return rootView;
    }
}
