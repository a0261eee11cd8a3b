/*
 * Robolectric tests of the make flow and the settings screen. The make test answers each image
 * pick with a drawable's bytes through a registered content URI, and checks that every pick adds a
 * thumbnail and a private file. It also checks that saving with no images is refused, that saving
 * with two stores one trans row naming those files, and that the preview screen shows them. The
 * settings test checks the live sample, the saved preference and its reload.
 */
package com.raldabex.mobg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.raldabex.mobg.make.MakeBGFActivity;
import com.raldabex.mobg.make.MakeBGSettingFActivity;
import com.raldabex.mobg.make.SampleSettingView;
import com.raldabex.mobg.me.MeGridFActivity;
import com.raldabex.mobg.me.preview.MePreviewFActivity;
import com.raldabex.mobg.resource.ResourceData;
import com.raldabex.mobg.resource.ResourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeTest {

	/** Taps Add and answers the picker with a drawable's bytes as the picked image. */
	private static void pick(final MakeBGFActivity make, final int drawable) {
		((Button) make.findViewById(R.id.make_bg_button_add)).performClick();
		// Add must have started a GET_CONTENT request for images; the test replies to that same
		// intent.
		ShadowActivity.IntentForResult request = shadowOf(make).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
		assertEquals("image/*", request.intent.getType());
		Uri uri = Uri.parse("content://picker/" + drawable);
		// Reading the content URI through the ContentResolver yields the drawable's raw bytes.
		shadowOf(make.getContentResolver()).registerInputStreamSupplier(uri,
				() -> make.getResources().openRawResource(drawable));
		shadowOf(make).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)); // the next file gets another name
	}

	@Test
	public void makeKeepsPickedImagesAndSaveStoresOneTransEntry() {
		MakeBGFActivity make = Robolectric.buildActivity(MakeBGFActivity.class).setup().get();
		// Registers an activity for image GET_CONTENT intents so the package manager can resolve
		// the Add button's request.
		ResolveInfo picker = new ResolveInfo();
		picker.activityInfo = new ActivityInfo();
		picker.activityInfo.packageName = "picker";
		picker.activityInfo.name = "Picker";
		shadowOf(make.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), picker);

		((Button) make.findViewById(R.id.make_bg_button_save)).performClick();
		// Saving before any image is picked neither finishes the screen nor writes a row.
		assertFalse(make.isFinishing());
		assertTrue(AppManager.getInstance().selectResourceDataList().isEmpty());

		pick(make, R.drawable.gogh_1);
		pick(make, R.drawable.road_1);
		LinearLayout thumbnails = (LinearLayout) make.findViewById(R.id.make_bg_linear);
		// Three children after two picks, one per picked image plus one other view; the last holds
		// a decoded image.
		assertEquals(3, thumbnails.getChildCount());
		assertNotNull(((ImageView) thumbnails.getChildAt(2)).getDrawable());
		String[] files = make.getFilesDir().list();
		// Each pick writes one file to the private files directory.
		assertEquals(2, files.length);

		((Button) make.findViewById(R.id.make_bg_button_save)).performClick();
		assertTrue(make.isFinishing());
		List<ResourceData> entries = AppManager.getInstance().selectResourceDataList();
		assertEquals(1, entries.size());
		assertEquals(ResourceType.TRANS.getType(), entries.get(0).getType());
		// Every name stored in imgSrc is a file that exists in that directory.
		for (String file : entries.get(0).getImgSrc().split(",")) {
			assertTrue(file, new File(make.getFilesDir(), file).isFile());
		}

		// The preview opened at grid position 0 shows the saved entry's two images.
		MePreviewFActivity preview = Robolectric.buildActivity(MePreviewFActivity.class,
				new Intent().putExtra(MeGridFActivity.MESSAGE_POSITION, 0)).setup().get();
		LinearLayout images = (LinearLayout) preview.findViewById(R.id.me_info_linear);
		assertEquals(2, images.getChildCount());
		assertNotNull(((ImageView) images.getChildAt(1)).getDrawable());
	}

	@Test
	public void settingsPreviewSaveAndReload() {
		MakeBGSettingFActivity settings = Robolectric.buildActivity(MakeBGSettingFActivity.class).setup().get();
		SeekBar alpha = (SeekBar) settings.findViewById(R.id.make_bg_setting_seekbar_alpha);
		SeekBar y = (SeekBar) settings.findViewById(R.id.make_bg_setting_seekbar_y);
		SampleSettingView sample = (SampleSettingView) settings.findViewById(R.id.make_bg_setting_sample);
		// A new settings screen starts with alpha 50 and the sample at position 0.
		assertEquals(50, alpha.getProgress());
		assertEquals(0, sample.getPosition());

		alpha.setProgress(200);
		y.setProgress(20);
		// The sample view follows the seek bars as they change, before anything is saved.
		assertEquals(200, sample.getAlphaBg());
		// (0.5 - 0.2) of half the 320 px preview, times 1.5
		assertEquals(72, sample.getPosition());
		((Button) settings.findViewById(R.id.make_bg_setting_button_save)).performClick();
		assertTrue(settings.isFinishing());
		// Save writes the alpha to the shared preferences named by the wallpaper service's
		// constants, then finishes.
		assertEquals(200, settings.getSharedPreferences(EveryBGWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
				.getInt(EveryBGWallpaperService.SHARED_PREFS_BG_ALPHA, 0));

		// A new settings screen loads both saved values back into its seek bars.
		settings = Robolectric.buildActivity(MakeBGSettingFActivity.class).setup().get();
		assertEquals(200, ((SeekBar) settings.findViewById(R.id.make_bg_setting_seekbar_alpha)).getProgress());
		assertEquals(20, ((SeekBar) settings.findViewById(R.id.make_bg_setting_seekbar_y)).getProgress());
	}
}
