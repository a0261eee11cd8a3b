/*
 * Launcher activity that seeds the preset wallpaper rows on a first run, then builds three
 * action-bar tabs and a two-item options menu. Each tab swaps one fragment into the activity's
 * content area. The menu items start the make screen and the settings screen. The seeding check
 * reads the resource table through the AppManager singleton before any tab is added, so the Every
 * tab's list already has rows when it is first shown.
 */
package com.raldabex.mobg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.raldabex.mobg.friend.FriendStaggeredFActivity;
import com.raldabex.mobg.make.MakeBGFActivity;
import com.raldabex.mobg.make.MakeBGSettingFActivity;
import com.raldabex.mobg.me.MeGridFActivity;

/**
 * Launcher screen: action-bar tabs with the wallpaper list, my wallpapers and the friend grid, and
 * a menu that opens the make and settings screens.
 */
public class MainActivity extends SherlockFragmentActivity {

	/**
	 * Set by every screen before super.onCreate().
	 */
	public static final int THEME = R.style.Theme_Sherlock_Light;

	/**
	 * Item ids for the options menu; onOptionsItemSelected switches on them, and the tests click
	 * items 1 and 2 by these values.
	 */
	private static final int MENU_MAKE = 1;
	private static final int MENU_SETTING = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be in place before super.onCreate() builds the window and the action
		// bar from it.
		setTheme(THEME);
		super.onCreate(savedInstanceState);

		// First run: the resource table is still empty, so the presets are seeded once.
		AppManager appManager = AppManager.getInstance();
		if (appManager.selectResourceDataList().isEmpty()) {
			appManager.initRecord(1);
		}

		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// The first tab added becomes the selected one, so its list is what the screen shows after
		// onCreate.
		addTab(actionBar, "Every", EveryFActivity.CountingFragment.newInstance(1));
		addTab(actionBar, "Me", new MeGridFActivity.MeGridFragment());
		addTab(actionBar, "Friend", new FriendStaggeredFActivity.EveryFragment());
	}

	private void addTab(ActionBar actionBar, String title, final Fragment fragment) {
		actionBar.addTab(actionBar.newTab().setText(title).setTabListener(new ActionBar.TabListener() {
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Each tab keeps one fragment instance for the activity's life. Replace swaps out
				// whatever fragment the previous tab put in the content view, which is why the
				// unselected callback needs no work.
				ft.replace(android.R.id.content, fragment);
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		}));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_MAKE, Menu.NONE, "Make");
		menu.add(Menu.NONE, MENU_SETTING, Menu.NONE, "Setting");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_MAKE:
			startActivity(new Intent(this, MakeBGFActivity.class));
			return true;
		case MENU_SETTING:
			startActivity(new Intent(this, MakeBGSettingFActivity.class));
			return true;
		default:
			// Any other item, such as home, goes to the base class.
			return super.onOptionsItemSelected(item);
		}
	}
}
