/*
 * Robolectric tests for the "me" image grid, the item views of MainGridAdapter and the preview
 * screen. Image loads run as AsyncTasks, so each test first decides how those tasks execute and
 * then idles the main looper to deliver their results. All tests share the AppManager singleton's
 * records: the second test inserts a record, and the third calls initRecord(1) before opening the
 * preview for entry 8. The checks follow the user's path: open the grid, tap an entry, press set
 * to store it and start the live wallpaper chooser, then press home to close the preview.
 */
package com.raldabex.mobg;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldabex.mobg.adapter.MainGridAdapter;
import com.raldabex.mobg.me.MeGridFActivity;
import com.raldabex.mobg.me.preview.MePreviewFActivity;
import com.raldabex.mobg.resource.ResourceR;
import com.raldabex.mobg.util.BitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeGridTest {

	@Test
	public void gridLoadsEachEntrysFirstImageAndATapOpensItsPreview() {
		// Runs each background load at once on the calling thread, so the later idle() only has to
		// deliver the posted results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tab 1 is the one whose content holds the main_gridview checked below.
		activity.getSupportActionBar().setSelectedNavigationItem(1);
		shadowOf(Looper.getMainLooper()).idle();

		GridView grid = (GridView) activity.findViewById(R.id.main_gridview);
		assertEquals(15, grid.getAdapter().getCount());
		ImageView first = (ImageView) grid.getChildAt(0).findViewById(R.id.item_image);
		// A Robolectric bitmap's description names the resource it was decoded from, so this
		// checks which image was loaded, not only that one was.
		String bitmap = shadowOf(((BitmapDrawable) first.getDrawable()).getBitmap()).getDescription();
		assertTrue(bitmap, bitmap.contains("drawable/bear1"));

		// Calls the grid's item click listener directly with position 8 and id 0, with no touch
		// event; the resulting intent is recorded by the shadow instead of being launched.
		grid.performItemClick(grid.getChildAt(8), 8, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MePreviewFActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(8, intent.getIntExtra(MeGridFActivity.MESSAGE_POSITION, -1));

		// Builds the grid activity on its own to show that it fills the same 15 entries without
		// MainActivity.
		MeGridFActivity gridActivity = Robolectric.buildActivity(MeGridFActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(15, ((GridView) gridActivity.findViewById(R.id.main_gridview)).getAdapter().getCount());
	}

	@Test
	public void aRecycledCellShowsItsNewEntryWhenTheOldLoadEndsLast() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Writes a real bitmap to internal storage so that the load for the made entry has a file
		// to decode.
		BitmapUtil.writeBitmapInternal(activity, "made.jpg", BitmapFactory.decodeResource(activity.getResources(), R.drawable.road_1));
		// The image list "made.jpg," uses the trailing-comma form that checkImgSrc accepts for "i"
		// names.
		AppManager.getInstance().insertRecord(AppManager.TB_RESOURCE, "i_trans_raldabex_pic1", "trans", "made.jpg,", null);
		List<Runnable> loads = new ArrayList<Runnable>();
		// Queues each load without running it, so the test chooses the order in which the loads
		// finish.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		MainGridAdapter adapter = new MainGridAdapter(activity);
		GridView parent = new GridView(activity);

		// The made entry follows the 15 presets; the cell is then reused for the first preset.
		View cell = adapter.getView(15, null, parent);
		assertEquals(cell, adapter.getView(0, cell, parent));
		// Queue index 1 is the load started for position 0 and runs first; index 0 is the older
		// load for entry 15 and runs last. idle() then delivers them in that order, so the stale
		// result for entry 15 arrives last and must not replace bear1.
		loads.get(1).run();
		loads.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		ImageView image = (ImageView) cell.findViewById(R.id.item_image);
		String bitmap = shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription();
		assertTrue(bitmap, bitmap.contains("drawable/bear1"));
	}

	@Test
	public void previewShowsAllImagesSetStoresTheEntryAndHomeCloses() {
		AppManager.getInstance().initRecord(1);
		MePreviewFActivity preview = Robolectric.buildActivity(MePreviewFActivity.class,
				new Intent().putExtra(MeGridFActivity.MESSAGE_POSITION, 8)).setup().get();
		assertEquals(8, ((LinearLayout) preview.findViewById(R.id.me_info_linear)).getChildCount());

		((Button) preview.findViewById(R.id.me_info_button_set)).performClick();
		SharedPreferences prefs = preview.getSharedPreferences(EveryBGWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		assertEquals(ResourceR.TRANS_GOGH.getPackageName(), prefs.getString(EveryBGWallpaperService.SHARED_PREFS_PACKAGE, null));
		assertEquals(ResourceR.TRANS_GOGH.getImgSrc(), prefs.getString(EveryBGWallpaperService.SHARED_PREFS_IMGSRC, null));
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(preview).getNextStartedActivity().getAction());
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
		// matches. For example, "a drawable/gogh_1 b drawable/gogh_1 " splits into 3 pieces, which
		// gives 2.
		assertEquals(2, new LiveWallpaper().show().split("drawable/gogh_1 ", -1).length - 1);

		// The home item goes through the activity's options-menu handling, which is expected to
		// finish it.
		shadowOf(preview).clickMenuItem(android.R.id.home);
		assertTrue(preview.isFinishing());
	}
}
