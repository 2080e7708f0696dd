package de.welraren.whoami;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Hosts the navigation drawer and swaps one content fragment into R.id.container for each drawer
 * position.
 */
public class MainActivity extends Activity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks {

	// Inhaltstable Schublade
	private String[] menuStrings = new String[] { "Kamera", "Telefondaten",
			"Display", "Akku", "Prozessor", "Arbeitsspeicher", "Netzwerk",
			"Sensor" };

	// Kamera
	private Fragment mKameraFragment = new KameraFragment();

	/**
	 * Each fragment is created once with the activity and reused on every selection, so each
	 * replace runs onCreateView again and rebuilds its text.
	 */
	private Fragment mTelConnectionFragment = new TelefonConnectionFragment();

	private Fragment mDisplayFragment = new DisplayFragment();

	private Fragment mAkkuFragment = new AkkuFragment();

	private Fragment mProzessorFragment = new ProzessorFragment();

	private Fragment mArbeitsspeicher = new ArbeitsspeicherFragment();

	private Fragment mNetzwerkFragment = new NetzwerkFragment();

	private Fragment mSensorFragment = new SensorFragment();

	/**
	 * Fragment handling the navigation drawer drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title. For use in
	 * {@link #restoreActionBar()}.
	 */
	private CharSequence mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The drawer fragment comes from the layout, so this lookup only works after
		// setContentView.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager()
				.findFragmentById(R.id.navigation_drawer);

		// Until the first selection, the title is the activity's own title.
		mTitle = getTitle();

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {

		FragmentManager fragmentManager = getFragmentManager();

		// Positions 0 to 7 must match the order of menuStrings. Any other position replaces
		// nothing and then fails when indexing menuStrings below.
		switch (position) {
		case 0:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mKameraFragment).commit();
			break;

		case 1:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mTelConnectionFragment).commit();
			break;

		case 2:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mDisplayFragment).commit();
			break;

		case 3:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mAkkuFragment).commit();
			break;

		case 4:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mProzessorFragment).commit();
			break;

		case 5:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mArbeitsspeicher).commit();

			break;

		case 6:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mNetzwerkFragment).commit();
			break;

		case 7:
			fragmentManager.beginTransaction()
					.replace(R.id.container, mSensorFragment).commit();
			break;
		}

		mTitle = menuStrings[position];
		setTitle(mTitle);

		// Sicherstellen dass der Titel der ActionBar stimmt
		getActionBar().setTitle(mTitle);
	}

	/**
	 * Reapplies the stored section title. It is called while building the options menu with the
	 * drawer closed.
	 */
	public void restoreActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen
			// if the drawer is not showing. Otherwise, let the drawer
			// decide what to show in the action bar.
			getMenuInflater().inflate(R.menu.main, menu);
			restoreActionBar();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
