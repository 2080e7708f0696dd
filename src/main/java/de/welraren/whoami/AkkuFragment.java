/*
 * Builds a German text report on the device battery and shows it once in a single TextView when
 * the view is created. The capacity comes from getBatteryCapacity, which reaches the hidden
 * PowerProfile class by reflection. Level, health, plug source, charge status, voltage and
 * temperature come from the last ACTION_BATTERY_CHANGED broadcast. The values are appended to a
 * StringBuffer in a fixed order and set at the end, so the text does not change while the fragment
 * stays visible.
 */
package de.welraren.whoami;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AkkuFragment extends Fragment {

	private TextView textView;

	private TextView textView2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.akku_main, container, false);
		textView = (TextView) rootView.findViewById(R.id.aAkkugroeße);
		StringBuffer buffer = new StringBuffer();
		// A result of 0.0 means the reflective lookup failed, and it is printed as is.
		double batterieGroeße = getBatteryCapacity();

		buffer.append("Batteriegröße: " + batterieGroeße + "mah \n\n");

		IntentFilter ifilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		// A null receiver registers nothing; the call only returns the sticky battery intent the
		// system last sent, so every value below is a snapshot taken now.
		Intent batteryStatus = getActivity().registerReceiver(null, ifilter);
		// Each extra falls back to -1 when missing, and none of the switch cases below match -1.
		int level = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_LEVEL, -1);
		int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE,
				-1);
		int EXTRA_HEALTH = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_HEALTH, -1);
		int EXTRA_PLUGGED = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_PLUGGED, -1);
		int EXTRA_STATUS = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_STATUS, -1);
		int EXTRA_TECHNOLOGY = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_TECHNOLOGY, -1);
		int EXTRA_VOLTAGE = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_VOLTAGE, -1);
		int EXTRA_TEMPERATURE = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_TEMPERATURE, -1);
		float batteryPct = level / (float) scale;

		buffer.append("Batterie: " + level + "% \n\n");

		// Any other value, including the -1 default, adds no line.
		switch (EXTRA_HEALTH) {
		case BatteryManager.BATTERY_HEALTH_UNKNOWN:
			buffer.append("Batteriezustand ist unbekannt \n\n");
			break;

		case BatteryManager.BATTERY_HEALTH_GOOD:
			buffer.append("Die Batterie befindet sich in einem guten Zustand \n\n");
			break;

		case BatteryManager.BATTERY_HEALTH_OVERHEAT:
			buffer.append("Die Batterie ist überhitzt \n\n");
			break;

		case BatteryManager.BATTERY_HEALTH_DEAD:
			buffer.append("Die Batterie ist tot \n\n");
			break;

		case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
			buffer.append("Die Batterie ist überspannt \n\n");
			break;

		case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
			buffer.append("Fehler bzgl. des Batteriezustandes \n\n");
			break;

		case BatteryManager.BATTERY_HEALTH_COLD:
			buffer.append("Die Batterie ist aktuell kalt \n\n");
			break;

		default:
			break;
		}

		// Running on battery (0) or a combined value adds no line.
		switch (EXTRA_PLUGGED) {
		case BatteryManager.BATTERY_PLUGGED_AC:
			buffer.append("Batterie ist per Ladegerät angeschlossen \n\n");
			break;

		case BatteryManager.BATTERY_PLUGGED_USB:
			buffer.append("Batterie ist per USB angeschlossen \n\n");
			break;

		case BatteryManager.BATTERY_PLUGGED_WIRELESS:
			buffer.append("Batterie ist am kabellos angeschlossen \n\n");
			break;

		default:
			break;
		}

		// Other values add nothing.
		switch (EXTRA_STATUS) {
		case BatteryManager.BATTERY_STATUS_UNKNOWN:
			buffer.append("Batteriezustand ist nicht bekannt \n\n");
			break;

		case BatteryManager.BATTERY_STATUS_CHARGING:
			buffer.append("Batterie wird aufgeladen \n\n");
			break;

		case BatteryManager.BATTERY_STATUS_DISCHARGING:
			buffer.append("Batterie wird entladen \n\n");
			break;

		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			buffer.append("Batterie ist nicht am laden \n\n");
			break;

		case BatteryManager.BATTERY_STATUS_FULL:
			buffer.append("Batterie ist komplett aufgeladen \n\n");
			break;

		default:
			break;
		}

		// Voltage arrives in millivolts and int division truncates, so 4180 is shown as 4 Volt.
		buffer.append("Batterie: " + EXTRA_VOLTAGE / 1000 + " Volt" + " \n\n");

		// Temperature arrives in tenths of a degree Celsius, and the int division drops the
		// fraction before Math.round runs, so 287 gives 28.
		buffer.append("EXTRA_TEMPERATURE: "
				+ Math.round(EXTRA_TEMPERATURE / 10) + "°C \n\n");

		textView.setText(buffer.toString());

		return rootView;
	}

	// Reads the battery capacity via the hidden PowerProfile class
	public double getBatteryCapacity() {
		Object mPowerProfile = null;
		double batteryCapacity = 0;
		try {
			mPowerProfile = Class.forName(
					"com.android.internal.os.PowerProfile")
					.getConstructor(Context.class)
					.newInstance(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// invoke boxes the primitive double returned by getAveragePower, which is why the
			// result is cast to Double.
			batteryCapacity = (Double) Class
					.forName("com.android.internal.os.PowerProfile")
					.getMethod("getAveragePower", java.lang.String.class)
					.invoke(mPowerProfile, "battery.capacity");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return batteryCapacity;
	}

}
