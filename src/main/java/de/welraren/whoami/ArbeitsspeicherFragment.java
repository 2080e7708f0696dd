/*
 * Shows the VM's maximum heap size and its currently free heap, both read from Runtime, as German
 * text in one TextView.
 */
package de.welraren.whoami;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArbeitsspeicherFragment extends Fragment {

	private TextView textView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.arbeitsspeicher_main,
				container, false);
		textView = (TextView) rootView.findViewById(R.id.aRam_Information);
		StringBuffer buffer = new StringBuffer();
		Runtime rt = Runtime.getRuntime();
		// Divides by 1000000 (decimal MB) with long division, so 268435456 bytes shows as 268 MB.
		buffer.append("Maximaler Arbeitsspeicher: " + rt.maxMemory() / 1000000
				+ " MB\n\n");
		buffer.append("Freier Arbeitsspeicher: " + rt.freeMemory() / 1000000
				+ " MB\n\n");
		textView.setText(buffer.toString());
		return rootView;
	}

}
