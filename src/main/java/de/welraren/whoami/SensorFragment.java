/*
 * Builds a German, read-only report of the device's hardware once, when the fragment's view is
 * created. Each check asks the system one yes/no question and appends one line to a shared buffer,
 * picking the positive or negative wording. The finished text then goes to the single TextView of
 * the inflated layout. Nothing is refreshed afterwards, so a storage state that changes while the
 * view is shown appears only once the view is created again.
 */
package de.welraren.whoami;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SensorFragment extends Fragment {

    /**
     * Points into the view from the most recent onCreateView call and is reassigned each time the
     * view is recreated.
     */
    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // passing container still lets the layout parameters resolve against it.
        View rootView = inflater.inflate(R.layout.sensor_main, container,
                false);


        textView = (TextView) rootView.findViewById(R.id.sSensor);

        // Collects every line. Each of the 21 checks below appends exactly one newline-terminated
        // line, so the report always has the header plus 21 lines, whatever the results.
        StringBuffer buffer = new StringBuffer();


        buffer.append("Das Gerät: \n\n");

        //hasSDCard
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        // Decided by whether external storage is currently mounted, not by a feature flag. Any
        // other state string, such as unmounted or removed, takes the negative branch, even though
        // the wording speaks of a card interface.
        if (isSDPresent) {

            buffer.append("- hat eine Schnittstelle für eine SD-Karte \n");
        } else {

            buffer.append("- hat keine Schnittstelle für eine SD-Karte \n");
        }

        // The rest of the checks query declared system features through this one package manager.
        PackageManager PM = getActivity().getPackageManager();

        //GPS
        boolean gps = PM.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        // The same GPS feature key is read again in the location section, so the two GPS lines
        // always agree.
        if (gps) {

            buffer.append("- unterstützt GPS  \n");
        } else {

            buffer.append("- unterstützt kein GPS \n");
        }

        //Accelerometer
        boolean acc = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
        if (acc) {

            buffer.append("- hat einen Beschleuningsmesser \n");
        } else {

            buffer.append("- hat keinen Beschleunigungsmesser \n");
        }

        //Bluetooth
        boolean bluetooth = PM.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
        if (bluetooth) {

            buffer.append("- unterstützt Bluetooth \n");
        } else {

            buffer.append("- unterstützt kein Bluetooth \n");
        }

        //NFC
        boolean nfc = PM.hasSystemFeature(PackageManager.FEATURE_NFC);
        if (nfc) {

            buffer.append("- unterstützt NFC \n");
        } else {

            buffer.append("- unterstützt kein NFC \n");
        }

        //WiFi
        boolean wlan = PM.hasSystemFeature(PackageManager.FEATURE_WIFI);
        if (wlan) {

            buffer.append("- hat eine W-LAN Schnittstelle \n");
        } else {

            buffer.append("- hat keine W-LAN Schnittstelle \n");
        }

        //FakeTouch
        boolean FEATURE_FAKETOUCH = PM.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH);
        // The fake-touch flag covers support for basic touch events, so it does not by itself tell
        // whether a real touchscreen exists; no separate touchscreen check is made.
        if (FEATURE_FAKETOUCH) {

            buffer.append("- ermöglicht Faketouch \n");
        } else {

            buffer.append("- ermöglicht keinen Faketouch \n");
        }

        //Location
        boolean FEATURE_LOCATION = PM.hasSystemFeature(PackageManager.FEATURE_LOCATION);
        // General location, GPS location and network location are each decided on their own flag,
        // so mixes such as location yes but network location no can appear.
        if (FEATURE_LOCATION) {

            buffer.append("- ermöglicht Lokalisierung \n");
        } else {

            buffer.append("- ermöglicht keine Lokalisierung \n");
        }

        //Location GPS
        boolean FEATURE_LOCATION_GPS = PM.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        if (FEATURE_LOCATION_GPS) {

            buffer.append("- ermöglicht Lokalisierung per GPS \n");
        } else {

            buffer.append("- ermöglicht keine Lokalisierung per GPS \n");
        }

        //Location Network
        boolean FEATURE_LOCATION_NETWORK = PM.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK);
        if (FEATURE_LOCATION_NETWORK) {

            buffer.append("- ermöglicht Lokalisierung per Netzwerk \n");
        } else {

            buffer.append("- ermöglicht keine Lokalisierung per Netzwerk \n");
        }

        //Microphone
        boolean FEATURE_MICROPHONE = PM.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        if (FEATURE_MICROPHONE) {

            buffer.append("- hat ein Mikrofon \n");
        } else {

            buffer.append("- hat kein Mikrofon \n");
        }

        //Barometer
        boolean FEATURE_SENSOR_BAROMETER = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER);
        if (FEATURE_SENSOR_BAROMETER) {

            buffer.append("- hat ein Barometer \n");
        } else {

            buffer.append("- hat kein Barometer \n");
        }

        //Compass
        boolean FEATURE_SENSOR_COMPASS = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);
        if (FEATURE_SENSOR_COMPASS) {

            buffer.append("- hat einen Kompass \n");
        } else {

            buffer.append("- hat keinen Kompass \n");
        }

        //Gyroskop
        boolean FEATURE_SENSOR_GYROSCOPE = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        if (FEATURE_SENSOR_GYROSCOPE) {

            buffer.append("- hat ein Gyroskop  \n");
        } else {

            buffer.append("- hat kein Gyroskop  \n");
        }

        //LightSensor
        boolean FEATURE_SENSOR_LIGHT = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_LIGHT);
        if (FEATURE_SENSOR_LIGHT) {

            buffer.append("- hat einen Licht-Sensor \n");
        } else {

            buffer.append("- hat keinen Licht-Sensor \n");
        }

        //StepCounter
        boolean FEATURE_SENSOR_STEP_COUNTER = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
        // Step counter and step detector are separate flags and are reported independently of each
        // other.
        if (FEATURE_SENSOR_STEP_COUNTER) {

            buffer.append("- hat einen Schrittzähler \n");
        } else {

            buffer.append("- hat keinen Schrittzähler \n");
        }

        //StepDetector
        boolean FEATURE_SENSOR_STEP_DETECTOR = PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
        if (FEATURE_SENSOR_STEP_DETECTOR) {

            buffer.append("- hat einen Schritt-Detektor \n");
        } else {

            buffer.append("- hat keinen Schritt-Detektor \n");
        }

        //Telephony
        boolean FEATURE_TELEPHONY = PM.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        // Each telephony line reads its own flag; the CDMA and GSM lines below do not depend on
        // this one.
        if (FEATURE_TELEPHONY) {

            buffer.append("- hat eine Schnittstelle zum Telefonieren \n");
        } else {

            buffer.append("- hat keine Schnittstelle zum Telefonieren  \n");
        }

        //TelephonyCDMA
        boolean FEATURE_TELEPHONY_CDMA = PM.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA);
        if (FEATURE_TELEPHONY_CDMA) {

            buffer.append("- unterstützt CDMA \n");
        } else {

            buffer.append("- unterstützt kein CDMA \n");
        }

        //TelephonyGSM
        boolean FEATURE_TELEPHONY_GSM = PM.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM);
        if (FEATURE_TELEPHONY_GSM) {

            buffer.append("- unterstützt GSM \n");
        } else {

            buffer.append("- unterstützt kein GSM \n");
        }

        //TVEmpfang
        boolean FEATURE_TELEVISION = PM.hasSystemFeature(PackageManager.FEATURE_TELEVISION);
        if (FEATURE_TELEVISION) {

            buffer.append("- TV Empfang \n");
        } else {

            buffer.append("- kein TV Empfang \n");
        }





        // Set once, after every check has appended its line, so the view never shows a partial
        // list.
        textView.setText(buffer.toString());

        return rootView;
    }
}
