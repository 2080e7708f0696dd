/*
 * Shows the drawer's list of eight section names and reports a tapped position to the hosting
 * activity through NavigationDrawerCallbacks. onAttach casts the activity to that interface, so an
 * activity that does not implement it fails there with a ClassCastException. The activity must
 * call setUp once the fragment's view exists, since taps, isDrawerOpen and menu handling use
 * fields only setUp fills. setUp ties the action bar's home button to the drawer through an
 * ActionBarDrawerToggle. The toggle's open and close callbacks rebuild the options menu, so
 * onCreateOptionsMenu can add the global menu while the drawer is open.
 */
package de.welraren.whoami;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the sections in the navigation drawer and hands the picked position to the activity.
 * Nothing is picked until the user picks.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public static interface NavigationDrawerCallbacks {
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onNavigationDrawerItemSelected(int position);
	}

	/**
	 * Set in onAttach and told the list index of every tapped entry.
	 */
	private NavigationDrawerCallbacks mCallbacks;

	/**
	 * Helper component that ties the action bar to the navigation drawer.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	private DrawerLayout mDrawerLayout;

	/**
	 * The drawer's own view, found by the id passed to setUp; closeDrawer and isDrawerOpen need it
	 * to name which drawer they mean.
	 */
	private View mFragmentContainerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Indicate that this fragment would like to influence the set of
		// actions in the action bar.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout's root is the ListView itself, so the cast holds and the list is returned as
		// the fragment's view.
		ListView drawerListView = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);

		// Same order as menuStrings in MainActivity
		drawerListView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, android.R.id.text1,
				new String[] { getString(R.string.kamera_text),
						getString(R.string.tel_connection),
						getString(R.string.display), getString(R.string.akku),
						getString(R.string.prozessor),
						getString(R.string.arbeitsspeicher),
						getString(R.string.netzwerk),
						getString(R.string.sensor) }));

		drawerListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The drawer closes before the activity is told. The position is the plain
						// list index, from 0 for Kamera to 7 for Sensor.
						mDrawerLayout.closeDrawer(mFragmentContainerView);
						mCallbacks.onNavigationDrawerItemSelected(position);
					}
				});
		return drawerListView;
	}

	public boolean isDrawerOpen() {
		// Answers false before setUp, while mDrawerLayout is still null.
		return mDrawerLayout != null
				&& mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	/**
	 * Users of this fragment must call this method to set up the navigation
	 * drawer interactions.
	 *
	 * @param fragmentId
	 *            The android:id of this fragment in its activity's layout.
	 * @param drawerLayout
	 *            The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		// set a custom shadow that overlays the main content when the drawer
		// opens
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);

		// The action bar's home button opens and closes the drawer
		getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
		getActivity().getActionBar().setHomeButtonEnabled(true);

		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
				R.drawable.ic_drawer, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				// calls onCreateOptionsMenu() again
				getActivity().invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				getActivity().invalidateOptionsMenu();
			}
		};

		// The toggle follows the drawer's slides to animate the home icon. syncState then matches
		// the icon to the drawer's current state, which matters if setUp runs with the drawer
		// already open.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// While the drawer is open, the drawer decides what the action bar
		// shows.
		if (isDrawerOpen()) {
			// When the drawer is closed, this fragment adds no items at all.
			inflater.inflate(R.menu.global, menu);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle claims taps on the home button and opens or closes the drawer; every other
		// item goes on to the default handling.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
