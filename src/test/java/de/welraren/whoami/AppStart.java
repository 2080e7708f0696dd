/*
 * Walks the app once as a user would, under Robolectric. It sends a battery broadcast, opens
 * Startseite, taps into MainActivity, then picks each drawer entry in turn and prints the action
 * bar title with the section's text. The drawer's item count bounds the loop, so a new section is
 * walked without changes here. At the Kamera section it also answers the photo request with a 64 x
 * 48 bitmap and prints the size the image view reports.
 */
package de.welraren.whoami;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app in Robolectric as a user would, from Startseite through every
 * drawer section, and prints what each screen shows. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void run() {
		// Sent before any activity starts: the broadcast is sticky, so the Akku section can read
		// it whenever it is built.
		AppUser.sendBattery(73, BatteryManager.BATTERY_HEALTH_GOOD,
				BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING, 4185, 287);
		Startseite startseite = Robolectric.buildActivity(Startseite.class).setup().get();
		System.out.println("=== " + startseite.getTitle() + " ===\n"
				+ AppUser.text(startseite.findViewById(android.R.id.content)));
		MainActivity main = AppUser.tapStart(startseite);
		int sections = ((ListView) main.findViewById(R.id.navigation_drawer)).getCount();
		for (int position = 0; position < sections; position++) {
			String text = AppUser.pick(main, position);
			System.out.println("=== " + main.getActionBar().getTitle() + " ===\n" + text);
			// Position 0 is Kamera, the only section with a photo button to answer.
			if (position == 0) {
				// The camera app answers the photo request with a small picture.
				Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
				Intent request = AppUser.takePhoto(main, Activity.RESULT_OK,
						new Intent().putExtra("data", photo));
				Drawable shown = ((ImageView) main.findViewById(R.id.kmImageView)).getDrawable();
				System.out.println(request.getAction() + " -> kmImageView shows "
						+ shown.getIntrinsicWidth() + " x " + shown.getIntrinsicHeight() + "\n");
			}
		}
	}
}
