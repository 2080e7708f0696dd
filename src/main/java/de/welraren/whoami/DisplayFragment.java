package de.welraren.whoami;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.IOException;

public class DisplayFragment extends Fragment {

	private TextView textView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.display_main, container,
				false);
		textView = (TextView) rootView.findViewById(R.id.dmTextView);

		StringBuffer buffer = new StringBuffer();

		WindowManager windowManager = getActivity().getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		Point point = new Point();

		display.getSize(point);

		// Height is printed first, e.g. "1920 x 1080".
		buffer.append("Bildschirmauflösung : " + point.y + " x " + point.x
				+ " Pixel \n\n");

		// Pixeldichte abrufen - Pixel per Inch
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// totale Pixel Dichte die vom Hersteller angegeben ist
		buffer.append("Pixeldichte: "
				+ Math.ceil(((metrics.ydpi + metrics.xdpi) / 2)) + " dpi \n\n");

		// Bildschirm
		double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
		double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
		// Diagonal by Pythagoras on inches per axis. For example, 1080/441 and 1920/443 give
		// sqrt(6.00 + 18.78), about 4.98 inches.
		double bildschirmZoll = Math.sqrt(x + y);

		// bis auf 2 stellen genau
		bildschirmZoll = Math.round(bildschirmZoll * 100) / 100.0;

		// Zoll sind 2.54cm also wenn ein Zoll berechnet wurde dann sind es
		// 2.54cm

		double bildschirmInCm = bildschirmZoll * 2.54;
		// Centimetres come from the already rounded inches: 4.98 * 2.54 = 12.6492, shown as 12.65.
		bildschirmInCm = Math.round(bildschirmInCm * 100) / 100.0;

		buffer.append("Bildschirmgröße :" + bildschirmZoll + " Zoll ("
				+ bildschirmInCm + " cm) \n\n");

		// Prozessor informationen

		String[] args = { "/system/bin/cat", "/proc/cpuinfo" };
		ProcessBuilder cmd = new ProcessBuilder(args);

		Process process = null;

		// CPU Informationen einlesen
		try {
			process = cmd.start();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		// CPU Inhalte holen
		process.getInputStream();
		// nothing reads it: end the process and close its streams
		process.destroy();

		// Refresh rate in Hz, e.g. 60.0.
		buffer.append(display.getRefreshRate() + " Frames/Sekunde \n\n");

		textView.setText(buffer.toString());

		return rootView;
	}
}
