/*
 * Robolectric tests of the Friend tab: the staggered grid's two-column layout, its loading of a
 * further page when scrolled to the end, and its tap reporting. A second test covers
 * StaggeredAdapter's paging over the seeded preset images.
 */
package com.raldabex.mobg;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raldabex.mobg.friend.StaggeredAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendGridTest {

	@Test
	public void friendTabShowsHeaderTwoColumnsFooterLoadsMoreAtTheEndAndReportsTaps() {
		// Makes AsyncTasks run at once on the calling thread, so any loading the grid does
		// finishes within the test's own steps.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.getSupportActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();

		ScrollView grid = (ScrollView) activity.findViewById(R.id.staggeredGridView1);
		ViewGroup content = (ViewGroup) grid.getChildAt(0);
		// 12 children: the header button, the first page of 10 images and the footer text.
		assertEquals(12, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof Button);
		assertTrue(content.getChildAt(11) instanceof TextView);
		View first = content.getChildAt(1);
		View second = content.getChildAt(2);
		View third = content.getChildAt(3);
		assertTrue(first instanceof ImageView);
		// Two columns: the second image sits on the same row to the right of the first, and the
		// third goes below the first in the left column.
		assertEquals(first.getTop(), second.getTop());
		assertTrue(second.getLeft() > first.getRight());
		assertEquals(first.getLeft(), third.getLeft());
		assertTrue(third.getTop() > first.getBottom());
		// The touch images are 120 x 160.
		assertEquals(first.getWidth() * 160 / 120, first.getHeight());
		assertTrue(content.getChildAt(11).getTop() > content.getChildAt(10).getBottom());

		// Scrolling to the bottom loads the next page of 10, giving 22 children.
		grid.scrollTo(0, content.getHeight());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(22, content.getChildCount());

		// Child 4 is the fourth image; its position is 3 because child 0 is the header.
		content.getChildAt(4).performClick();
		assertTrue(ShadowLog.getLogsForTag("raldabex").stream()
				.anyMatch(log -> log.msg.equals("onItemClick() position : 3")));
	}

	@Test
	public void adapterPagesTenAtATimeUntilAllImagesAreShown() {
		AppManager.getInstance().initRecord(1);
		// The AppManager application serves as both the Context and the Application the adapter
		// reads rows from.
		StaggeredAdapter adapter = new StaggeredAdapter(AppManager.getInstance(), AppManager.getInstance());
		assertEquals(10, adapter.getCount());
		assertTrue(adapter.getItem(0).url.startsWith("android.resource://com.raldabex.mobg/"));
		// 10 at construction, then 10, 10, 10, 9 and 0 from these five calls.
		for (int i = 0; i < 5; i++) {
			adapter.getMoreItem();
		}
		// the 15 presets hold 49 images
		assertEquals(49, adapter.getCount());
	}
}
