/*
 * Covers the branches the main tests skip: the drawer opened and closed by the home button,
 * battery and phone values with no matching sentence, no active network, and a cancelled photo.
 * Drawer checks go through clickHome and settle. These idle the looper and draw the window frame
 * by frame, so the drawer's slide reaches its end before isDrawerOpen is asked.
 */
package de.welraren.whoami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.Window;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The branches that the sections and the drawer rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void homeButtonOpensTheDrawerWithItsOwnMenuAndClosesIt() {
		MainActivity main = AppUser.start();
		NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getFragmentManager()
				.findFragmentById(R.id.navigation_drawer);

		clickHome(main);
		assertTrue(drawer.isDrawerOpen());
		Menu menu = new RoboMenu(main);
		// While the drawer is open, the options menu holds only the drawer's global item,
		// "Beispiel".
		main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals(1, menu.size());
		assertEquals("Beispiel", menu.getItem(0).getTitle());

		clickHome(main);
		assertFalse(drawer.isDrawerOpen());

		// a tap on an entry closes the drawer too
		clickHome(main);
		// The tap on an entry closes the drawer, and settle lets the closing slide finish.
		AppUser.pick(main, 2);
		settle(main);
		assertFalse(drawer.isDrawerOpen());
	}

	@Test
	public void akkuAddsNoLineForUnlistedHealthPlugAndStatus() {
		// Health, plug and status of 0 match no listed value. So the 50% line is followed directly
		// by the voltage line, with 3900 shown as 3 Volt.
		AppUser.sendBattery(50, 0, 0, 0, 3900, 250);
		MainActivity main = AppUser.start();

		String text = AppUser.pick(main, 3);
		assertTrue(text, text.contains("Batterie: 50% \n\nBatterie: 3 Volt \n\n"));
	}

	@Test
	public void telefondatenNameUnlistedNetworkTypesAndMissingSim() {
		ShadowTelephonyManager phone = shadowOf(context.getSystemService(TelephonyManager.class));
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setNetworkCountryIso("us");
		// NETWORK_TYPE_NR is a type the section has no name for, so it reads "Nicht verbunden". No
		// operator name is set, so the SIM operator line ends empty.
		phone.setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
		phone.setSimCountryIso("fr");
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		MainActivity main = AppUser.start();

		String text = AppUser.pick(main, 1);
		assertTrue(text, text.startsWith("Ein Anruf wird eingeleitet \n\n"
				+ "Sie sind mit keiner Funkzelle verbunden \n\n"
				+ "Ihr Netzwerkanbieter kommt aus den USA \n\n"));
		assertTrue(text, text.contains("Nicht verbunden \nIhr SIM-Betreiber ist: "));
		assertTrue(text, text.endsWith("Keine SIM-Karte gefunden \n\n\n"));
	}

	@Test
	public void netzwerkShowsNothingWithoutActiveNetwork() {
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		MainActivity main = AppUser.start();

		// With no active network the section adds no text. Only the newline AppUser.text adds for
		// the one TextView is left.
		assertEquals("\n", AppUser.pick(main, 6));
	}

	@Test
	public void kameraKeepsItsViewWhenThePhotoIsCancelled() {
		MainActivity main = AppUser.start();
		AppUser.pick(main, 0);

		// The answer is null. The resultCode check in KameraFragment means the null data is never
		// read, and the image view stays empty.
		AppUser.takePhoto(main, Activity.RESULT_CANCELED, null);
		assertNull(((ImageView) main.findViewById(R.id.kmImageView)).getDrawable());
	}

	/** Taps the action bar's home button and lets the drawer slide to its end. */
	private static void clickHome(MainActivity main) {
		shadowOf(main).clickMenuItem(android.R.id.home);
		settle(main);
	}

	/** Lets the drawer slide to its end, drawing frame by frame as the phone does. */
	private static void settle(MainActivity main) {
		// A 480 x 800 canvas to draw on. Drawing the decor view each frame is what drives the
		// drawer's slide forward.
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		// 20 frames of 50 ms move the looper's clock 1 s in all.
		for (int frame = 0; frame < 20; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			main.getWindow().getDecorView().draw(canvas);
		}
	}
}
