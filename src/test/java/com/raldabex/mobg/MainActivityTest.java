/*
 * Robolectric tests of the launcher screen: three tabs whose selection swaps in the Me grid and
 * the Friend grid, and preset seeding that happens only on the first launch. A second test checks
 * the two menu items that start the make and settings screens.
 */
package com.raldabex.mobg;

import android.os.Looper;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.raldabex.mobg.make.MakeBGFActivity;
import com.raldabex.mobg.make.MakeBGSettingFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheThreeTabsAndSeedsThePresetsOnce() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar actionBar = activity.getSupportActionBar();
		assertEquals(3, actionBar.getTabCount());
		// The Every tab is shown first, with 5 of its rows laid out.
		assertEquals(5, ((ListView) activity.findViewById(R.id.ac_every_listview)).getChildCount());

		actionBar.setSelectedNavigationItem(1);
		// Idling runs the fragment transaction, so the new tab's view can be found.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.findViewById(R.id.main_gridview));
		actionBar.setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.findViewById(R.id.staggeredGridView1));

		assertEquals(15, AppManager.getInstance().selectResourceDataList().size());
		// A second launch sees a non-empty table and seeds nothing, so the count stays at 15.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(15, AppManager.getInstance().selectResourceDataList().size());
	}

	@Test
	public void menuOpensTheMakeAndSettingsScreens() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Ids 1 and 2 are MainActivity's make and setting menu items.
		shadowOf(activity).clickMenuItem(1);
		assertEquals(MakeBGFActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(2);
		assertEquals(MakeBGSettingFActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
