/*
 * Describes the currently active network connection in German text inside one TextView, built once
 * when the view is created. It asks the ConnectivityManager for the active NetworkInfo. It then
 * appends one line each for availability, roaming, failover and connection state, followed by
 * optional extra info and a line for the network type.
 */
package de.welraren.whoami;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NetzwerkFragment extends Fragment {

	private TextView textView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.netzwerk_main, container,
				false);
		textView = (TextView) rootView.findViewById(R.id.nNetzwerk);

		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		StringBuffer buffer = new StringBuffer();

		// A missing manager and a missing active network both skip the block, leaving the text
		// empty.
		NetworkInfo netzwerk = cm != null ? cm.getActiveNetworkInfo() : null;
		if (netzwerk != null) {
			// Every property below comes from this one NetworkInfo, read once.
			boolean r = netzwerk.isAvailable();

			if (r)
				buffer.append("Es sind Netzwerke sind verfügbar \n\n");
			else
				buffer.append("Es sind keine Netzwerke verfügbar \n\n");

			r = netzwerk.isRoaming();

			if (r)
				buffer.append("Ausländische Netzdienste werden in Anspruch genommen (Roaming) \n\n");
			else
				buffer.append("Ausländische Netzdienste werden nicht in Anspruch genommen (Roaming) \n\n");

			r = netzwerk.isFailover();

			if (r)
				buffer.append("Netzwerkverbindung durch Failover \n\n");
			else
				buffer.append("Keine Failover-Verbindung \n\n");

			r = netzwerk.isConnected();

			if (r)
				buffer.append("Sie sind gerade mit einem Netzwerk verbunden \n\n");
			else
				buffer.append("Sie sind nicht mit einem Netzwerk verbunden \n\n");

			// getExtraInfo can return null, and then this line is left out.
			String info = netzwerk.getExtraInfo();

			if (info != null) {
				buffer.append("Netzwerk: " + info + " \n\n");
			}

			// getType yields a single value, so at most one of these independent checks appends. A
			// type not listed adds nothing. The Bluetooth line is the only one without trailing
			// line breaks.
			int i = netzwerk.getType();

			if (i == ConnectivityManager.TYPE_BLUETOOTH)
				buffer.append("Sie sind über Bluetooth angemeldet");

			if (i == ConnectivityManager.TYPE_DUMMY)
				buffer.append("Sie sind über Dummy angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_ETHERNET)
				buffer.append("Sie sind über Ethernet angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_MOBILE)
				buffer.append("Sie sind über Mobile Netzwerke angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_MOBILE_DUN)
				buffer.append("Sie sind über Mobile Dun Netzwerke angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_MOBILE_HIPRI)
				buffer.append("Sie sind über Mobile Hipri Netzwerke angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_MOBILE_MMS)
				buffer.append("Sie sind über Mobile MMS Netzwerke angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_MOBILE_SUPL)
				buffer.append("Sie sind über Mobile Supl Netzwerke angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_WIFI)
				buffer.append("Sie sind über Wlan angemeldet\n\n");

			if (i == ConnectivityManager.TYPE_WIMAX)
				buffer.append("Sie sind über WiMax angemeldet\n\n");

		}

		textView.setText(buffer.toString());

		return rootView;
	}
}
