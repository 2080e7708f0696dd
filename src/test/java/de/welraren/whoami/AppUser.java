/*
 * Test helpers that play the phone and its user under Robolectric. sendBattery posts the sticky
 * battery state before the app starts. start and tapStart reach MainActivity through the intent
 * that Startseite's button really fires. pick and takePhoto tap views, then run the main looper so
 * posted work finishes before they read the screen back. text gathers the shown text recursively.
 */
package de.welraren.whoami;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does what the phone and its user do: starts the app from Startseite and picks sections. */
final class AppUser {

	private AppUser() {
	}

	/** The phone's sticky battery broadcast, which AkkuFragment reads. */
	static void sendBattery(int level, int health, int plugged, int status, int millivolts,
			int tenthDegrees) {
		// EXTRA_SCALE is fixed at 100, so level reads as a share of 100. Temperature is given in
		// tenths of a degree Celsius, as BatteryManager defines it.
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_HEALTH, health)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
				.putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, millivolts)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthDegrees);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
	}

	/** Opens Startseite, taps its button and builds the MainActivity that the tap started. */
	static MainActivity start() {
		return tapStart(Robolectric.buildActivity(Startseite.class).setup().get());
	}

	/** Taps Startseite's button and builds the MainActivity that the tap started. */
	static MainActivity tapStart(Startseite startseite) {
		startseite.findViewById(R.id.sSpielstarten).performClick();
		Intent started = shadowOf(startseite).getNextStartedActivity();
		// Building from the started intent, not a fresh one, gives MainActivity whatever
		// Startseite put into it.
		return Robolectric.buildActivity(MainActivity.class, started).setup().get();
	}

	/**
	 * Taps "Hauptkamera starten" in the Kamera section and answers the photo request as the
	 * camera app would. Returns the request.
	 */
	static Intent takePhoto(MainActivity main, int resultCode, Intent answer) {
		main.findViewById(R.id.kmHauptkameraStarten).performClick();
		// Takes the request the click queued, so each call uses up one. receiveResult then
		// delivers the answer as the result of that request.
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).receiveResult(request, resultCode, answer);
		// Runs what the result posted, so the image view is current when the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return request;
	}

	/** Taps the drawer's entry at this position and returns the text that the section shows. */
	static String pick(MainActivity main, int position) {
		ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer);
		// With a null view, performItemClick still calls the list's click listener with this
		// position. For an ArrayAdapter the id equals the position.
		drawer.performItemClick(null, position, position);
		// Lets the work the tap posted finish, so the container holds the new section when its
		// text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return text(main.findViewById(R.id.container));
	}

	/** The text of every TextView under this view, in layout order. */
	static String text(View view) {
		if (view instanceof TextView) {
			// A TextView ends the recursion with its text plus one newline. A section text ending
			// in "\n\n" therefore comes back ending in "\n\n\n", and button labels are included
			// too.
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				text.append(text(group.getChildAt(i)));
			}
		}
		return text.toString();
	}
}
