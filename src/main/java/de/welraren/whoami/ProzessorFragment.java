/*
 * Runs /system/bin/cat on /proc/cpuinfo as a child process and shows its output, line by line, in
 * the section's text view.
 */
package de.welraren.whoami;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the processor information that /proc/cpuinfo holds.
 */
public class ProzessorFragment extends Fragment {

	private TextView textView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.prozessor_main, container,
				false);
		textView = (TextView) rootView
				.findViewById(R.id.pProzessor_Information);

		StringBuffer buffer = new StringBuffer();

		String[] args = { "/system/bin/cat", "/proc/cpuinfo" };
		ProcessBuilder cmd = new ProcessBuilder(args);

		// CPU Informationen einlesen
		try {
			// If the process cannot start or reading fails, the stack trace is printed and the
			// view shows whatever lines were read, possibly none.
			Process process = cmd.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String zeile;
			// readLine drops each line's terminator, so one newline is added back, and the text
			// ends with a newline after its last line.
			while ((zeile = reader.readLine()) != null) {
				buffer.append(zeile + "\n");
			}
			reader.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		textView.setText(buffer.toString());

		return rootView;
	}
}
