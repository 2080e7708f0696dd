/*
 * Checks each section's job end to end. Every test first sets faked device state through
 * Robolectric shadows, then starts the app through Startseite with AppUser and picks one drawer
 * entry, so the section reads the fake state as it is built. Positions follow the drawer order
 * asserted in the second test, 0 Kamera through 7 Sensor. Expected strings copy each section's
 * text exactly, including the newline AppUser.text adds after every TextView.
 */
package de.welraren.whoami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.Menu;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

/** One test for each job of the app, each from Startseite's tap through the drawer. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * The Robolectric application; the shadows below change its system services and package
	 * manager.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startseiteShowsIntroAndItsButtonOpensMainActivity() {
		Startseite startseite = Robolectric.buildActivity(Startseite.class).setup().get();
		assertEquals(context.getString(R.string.einleitung),
				((TextView) startseite.findViewById(R.id.sEinleitung)).getText().toString());
		TextView button = (TextView) startseite.findViewById(R.id.sSpielstarten);
		assertEquals("App starten", button.getText().toString());

		button.performClick();
		Intent started = shadowOf(startseite).getNextStartedActivity();
		// Only the target class is checked here; MainActivity itself is not built.
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void drawerPutsThePickedSectionIntoTheContainer() {
		MainActivity main = AppUser.start();
		assertEquals("WhoAmI", main.getActionBar().getTitle());
		ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer);
		StringBuilder entries = new StringBuilder();
		for (int i = 0; i < drawer.getCount(); i++) {
			entries.append(drawer.getItemAtPosition(i)).append(' ');
		}
		assertEquals("Kamera Telefondaten Display Akku Prozessor Arbeitsspeicher Netzwerk Sensor ",
				entries.toString());

		AppUser.pick(main, 1);
		// Position 1 must put a TelefonConnectionFragment into the container and set the title.
		assertTrue(main.getFragmentManager().findFragmentById(R.id.container)
				instanceof TelefonConnectionFragment);
		assertEquals("Telefondaten", main.getActionBar().getTitle());

		AppUser.pick(main, 6);
		assertTrue(main.getFragmentManager().findFragmentById(R.id.container)
				instanceof NetzwerkFragment);
		assertEquals("Netzwerk", main.getActionBar().getTitle());

		Menu menu = new RoboMenu(main);
		// onCreatePanelMenu has the activity and its fragments fill a RoboMenu, which needs no
		// real menu panel. With the drawer closed, only the settings item appears.
		main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals(1, menu.size());
		assertEquals(R.id.action_settings, menu.getItem(0).getItemId());
		assertTrue(main.onOptionsItemSelected(menu.getItem(0)));
	}

	@Test
	public void kameraListsCamerasAndShowsThePhotoTaken() {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Registered before start, so KameraFragment counts 2 cameras, index 0 back and index 1
		// front.
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		MainActivity main = AppUser.start();

		String text = AppUser.pick(main, 0);
		assertTrue(text, text.contains("Anzahl der Kameras: 2 \n\n"
				+ "Kamera 1 ist die Hauptkamera \n\nKamera 2 ist die Frontkamera"));

		Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		Intent request = AppUser.takePhoto(main, Activity.RESULT_OK,
				new Intent().putExtra("data", photo));
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
		ImageView image = (ImageView) main.findViewById(R.id.kmImageView);
		// assertSame shows that the very bitmap from the answer's "data" extra is displayed.
		assertSame(photo, ((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	@Test
	public void telefondatenShowCallCellOperatorNetworkAndSim() {
		ShadowTelephonyManager phone = shadowOf(context.getSystemService(TelephonyManager.class));
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(12, 34);
		phone.setCellLocation(cell);
		phone.setNetworkCountryIso("de");
		phone.setNetworkOperatorName("Telekom");
		phone.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		phone.setSimCountryIso("de");
		phone.setSimOperatorName("congstar");
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		MainActivity main = AppUser.start();

		// Each phone state set above maps to one sentence. The cell line holds the
		// GsmCellLocation's own toString, so it is built from cell rather than spelled out, and
		// the country code "de" reads as Deutschland.
		assertEquals("Sie sind am telefonieren \n\n"
				+ "Sie sind mit einer Funkzelle verbunden \n\n"
				+ "Koordinaten lauten: " + cell + "\n\n"
				+ "Ihr Netzwerkanbieter kommt aus Deutschland \n\n"
				+ "Ihr Netzanbieter ist: Telekom\n\n"
				+ "Sie sind über LTE verbunden \n"
				+ "\n Ihre SIM-Karte kommt aus Deutschland \n\n"
				+ "Ihr SIM-Betreiber ist: congstar\n\n"
				+ "SIM-Karte ist bereit \n\n\n", AppUser.pick(main, 1));
	}

	@Test
	public void displayShowsResolutionDensitySizeAndRefreshRate() {
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		display.setWidth(1080);
		display.setHeight(1920);
		display.setXdpi(441);
		display.setYdpi(443);
		display.setRefreshRate(60);
		MainActivity main = AppUser.start();

		// The expected text gives height before width, 1920 x 1080, and one density of 442.0 for
		// xdpi 441 and ydpi 443.
		assertEquals("Bildschirmauflösung : 1920 x 1080 Pixel \n\n"
				+ "Pixeldichte: 442.0 dpi \n\n"
				+ "Bildschirmgröße :4.98 Zoll (12.65 cm) \n\n"
				+ "60.0 Frames/Sekunde \n\n\n", AppUser.pick(main, 2));
	}

	@Test
	public void akkuShowsLevelVoltsAndTemperature() {
		AppUser.sendBattery(73, BatteryManager.BATTERY_HEALTH_GOOD,
				BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING, 4185, 287);
		MainActivity main = AppUser.start();

		String text = AppUser.pick(main, 3);
		// Batteriegröße depends on the device's capacity, so only its prefix and the text after it
		// are checked. Voltage 4185 shows as 4 Volt and 287 tenths show as 28°C, as whole numbers.
		assertTrue(text, text.startsWith("Batteriegröße: "));
		assertTrue(text, text.contains("mah \n\nBatterie: 73% \n\n"
				+ "Die Batterie befindet sich in einem guten Zustand \n\n"
				+ "Batterie ist per USB angeschlossen \n\n"
				+ "Batterie wird aufgeladen \n\n"
				+ "Batterie: 4 Volt \n\n"
				+ "EXTRA_TEMPERATURE: 28°C \n\n"));
	}

	@Test
	public void prozessorShowsCpuinfoReadThroughCat() throws Exception {
		// The same file read directly: the first line must match and the line counts must agree.
		List<String> cpuinfo = Files.readAllLines(Paths.get("/proc/cpuinfo"));
		MainActivity main = AppUser.start();

		// A limit of -1 keeps trailing empty strings. So n lines, each ending in a newline, plus
		// AppUser.text's own newline split into n + 2 pieces.
		String[] shown = AppUser.pick(main, 4).split("\n", -1);
		assertEquals(cpuinfo.get(0), shown[0]);
		// the section's text and the line that AppUser.text ends it with
		assertEquals(cpuinfo.size() + 2, shown.length);
	}

	@Test
	public void arbeitsspeicherShowsHeapInMegabytes() {
		MainActivity main = AppUser.start();

		String text = AppUser.pick(main, 5);
		// Integer division by 1000000; for example, 268435456 bytes read as 268 MB. Free memory
		// changes as the test runs, so it is checked only by its suffix.
		assertTrue(text, text.startsWith("Maximaler Arbeitsspeicher: "
				+ Runtime.getRuntime().maxMemory() / 1000000 + " MB\n\n"
				+ "Freier Arbeitsspeicher: "));
		assertTrue(text, text.endsWith(" MB\n\n\n"));
	}

	@Test
	public void netzwerkDescribesTheActiveNetwork() {
		ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
		// A connected Wi-Fi network is made the active one before start.
		NetworkInfo wlan = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(wlan);
		MainActivity main = AppUser.start();
		String wlanText = "Es sind Netzwerke sind verfügbar \n\n"
				+ "Ausländische Netzdienste werden nicht in Anspruch genommen (Roaming) \n\n"
				+ "Keine Failover-Verbindung \n\n"
				+ "Sie sind gerade mit einem Netzwerk verbunden \n\n"
				+ "Sie sind über Wlan angemeldet\n\n\n";
		assertEquals(wlanText, AppUser.pick(main, 6));

		// the network drops while the section is being built: it shows what it read at the start
		NetworkInfo dropping = new NetworkInfo(wlan) {
			@Override
			public boolean isAvailable() {
				shadowOf(cm).setActiveNetworkInfo(null);
				return true;
			}
		};
		shadowOf(dropping).setConnectionType(ConnectivityManager.TYPE_WIFI);
		shadowOf(dropping).setConnectionStatus(NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(dropping);
		// Switching to Sensor makes the next pick of position 6 a new selection.
		AppUser.pick(main, 7);
		assertEquals(wlanText, AppUser.pick(main, 6));
	}

	@Test
	public void sensorSaysYesOrNoForSdCardAndEachFeature() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, false);
		MainActivity main = AppUser.start();

		String text = AppUser.pick(main, 7);
		assertTrue(text, text.startsWith("Das Gerät: \n\n- hat eine Schnittstelle für eine SD-Karte \n"
				+ "- unterstützt kein GPS \n"));
		assertTrue(text, text.contains("- unterstützt NFC \n"));
		// The intro line's "\n\n" before the first "- " also matches, so every feature line splits
		// off one piece: 22 pieces means 21 feature lines.
		assertEquals(22, text.split("\n- ").length);
	}
}
