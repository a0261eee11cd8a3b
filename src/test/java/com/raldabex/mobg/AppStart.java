/*
 * Console walk-through run as a test. It launches MainActivity and prints its tabs with the
 * selected one marked, the two text fields of each row the Every list has laid out, the Me grid's
 * item count and the Friend grid's view count. It then prints the calls the live wallpaper's first
 * frame made on its canvas. Each tab switch is followed by idling the main looper so the fragment
 * swap runs before its views are looked up.
 */
package com.raldabex.mobg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * The README's start command: opens MainActivity as the launcher would and prints what its screen
 * shows, then shows the live wallpaper as the system's picker would and prints what its frame
 * draws. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		// visible() attaches the window so the list lays out its rows and getChildCount is
		// non-zero.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		System.out.println("== MainActivity: " + activity.getTitle());
		for (int i = 0; i < activity.getSupportActionBar().getTabCount(); i++) {
			System.out.println("tab " + i + ": " + activity.getSupportActionBar().getTabAt(i).getText()
					+ (i == activity.getSupportActionBar().getSelectedNavigationIndex() ? " (selected)" : ""));
		}
		ListView list = (ListView) activity.findViewById(R.id.ac_every_listview);
		// Only rows the ListView has laid out as children are printed, not every adapter item.
		for (int i = 0; i < list.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			System.out.println("  row " + i + ": "
					+ ((TextView) row.findViewById(R.id.catetory_item_textview_profile)).getText() + " / "
					+ ((TextView) row.findViewById(R.id.catetory_item_textview_profile2)).getText());
		}
		activity.getSupportActionBar().setSelectedNavigationItem(1);
		// Runs the pending fragment transaction so the Me fragment's grid exists.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) activity.findViewById(R.id.main_gridview);
		System.out.println("tab Me: " + grid.getAdapter().getCount() + " wallpapers in the grid");
		activity.getSupportActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		View friend = activity.findViewById(R.id.staggeredGridView1);
		// The staggered grid is a ScrollView; its single child holds the header, the image views
		// and the footer.
		System.out.println("tab Friend: " + ((ViewGroup) ((ViewGroup) friend).getChildAt(0)).getChildCount()
				+ " views (header, images, footer)");

		System.out.println("== Live wallpaper, frame drawn:");
		// LiveWallpaper runs the wallpaper engine on a drawable surface and returns the recorded
		// canvas calls.
		System.out.println(new LiveWallpaper().show());
	}
}
