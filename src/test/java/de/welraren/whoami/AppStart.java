package de.welraren.whoami;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;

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
		AppUser.sendBattery(73, BatteryManager.BATTERY_HEALTH_GOOD,
				BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING, 4185, 287);
		Startseite startseite = Robolectric.buildActivity(Startseite.class).setup().get();
		System.out.println("=== " + startseite.getTitle() + " ===\n"
				+ AppUser.text(startseite.findViewById(android.R.id.content)));
		MainActivity main = AppUser.tapStart(startseite);
		String[] sections = { "Kamera", "Telefondaten", "Display", "Akku", "Prozessor",
				"Arbeitsspeicher", "Netzwerk", "Sensor" };
		for (int position = 0; position < sections.length; position++) {
			String text = AppUser.pick(main, position);
			System.out.println("=== " + main.getActionBar().getTitle() + " ===\n" + text);
			if (position == 0) {
				// The camera app answers the photo request with a small picture.
				main.findViewById(R.id.kmHauptkameraStarten).performClick();
				Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
				Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
				shadowOf(main).receiveResult(request, Activity.RESULT_OK,
						new Intent().putExtra("data", photo));
				shadowOf(Looper.getMainLooper()).idle();
				Drawable shown = ((ImageView) main.findViewById(R.id.kmImageView)).getDrawable();
				System.out.println(request.getAction() + " -> kmImageView shows "
						+ shown.getIntrinsicWidth() + " x " + shown.getIntrinsicHeight() + "\n");
			}
		}
	}
}
