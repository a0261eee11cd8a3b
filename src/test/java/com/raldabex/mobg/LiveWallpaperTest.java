/*
 * Robolectric tests that pick a preset from the Every list, then run the live wallpaper engine and
 * assert on the canvas calls its frames record. They cover the touch preset's image swap while
 * pressed and the trans preset's swipe stepping and wrap-around. They also cover the led preset's
 * timed scene changes, which stop when hidden, and the trans backdrop's alpha and offset from
 * saved settings. Each LiveWallpaper is created after chooseEveryRow so it starts with that row's
 * preset.
 */
package com.raldabex.mobg;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;

import com.raldabex.mobg.make.MakeBGSettingFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	/** Taps a row of the Every list on the launcher screen; returns the intent it started. */
	private static Intent chooseEveryRow(int row) {
		// A fresh MainActivity each call; performItemClick is given the row view, its position and
		// an id of 0.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.ac_every_listview);
		list.performItemClick(list.getChildAt(row), row, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int count(String text, String part) {
		// Counts occurrences of part; the -1 limit keeps trailing empty strings so a match at the
		// very end is still counted. part is read as a regular expression.
		return text.split(part, -1).length - 1;
	}

	private static void swipe(LiveWallpaper wallpaper, int fromX, int toX) {
		// Only x differs between down and up, so the pair is a horizontal swipe of toX - fromX
		// pixels.
		wallpaper.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		wallpaper.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void everyListRowsOpenThePickerAndTheWallpaperDrawsTheirPresets() {
		Intent intent = chooseEveryRow(0);
		// The row opens the system live-wallpaper picker with this app's wallpaper service as the
		// chosen component.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(EveryBGWallpaperService.class.getName(), ((ComponentName) intent
				.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
		String frame = new LiveWallpaper().show();
		// A frame starts by filling with the preset's colour, the same 199, 141, 48, 255 that
		// AppManagerTest reads for the bear row.
		assertTrue(frame, frame.startsWith("draw color " + Color.argb(255, 199, 141, 48)));
		assertTrue(frame, frame.contains("drawable/bear1 "));

		chooseEveryRow(1);
		// The trans preset draws its current image twice, as backdrop and as front image.
		assertEquals(2, count(new LiveWallpaper().show(), "drawable/gogh_1 "));

		chooseEveryRow(2);
		frame = new LiveWallpaper().show();
		assertTrue(frame, frame.contains("drawable/led_bg "));
		assertTrue(frame, frame.contains("drawable/led_point "));
	}

	@Test
	public void touchWallpaperShowsTheSecondImageWhileTheFingerIsDown() {
		chooseEveryRow(0);
		LiveWallpaper wallpaper = new LiveWallpaper();
		// Centred on the 320 x 470 surface: (320 - 120) / 2 = 100 and (470 - 160) / 2 = 155.
		assertTrue(wallpaper.show().contains("drawable/bear1 at (100,155) with height=160 and width=120"));
		wallpaper.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// While the finger is down each frame shows the second image; lifting it goes back to the
		// first.
		assertTrue(wallpaper.lastFrame().contains("drawable/bear1_2 "));
		wallpaper.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(wallpaper.lastFrame().contains("drawable/bear1 "));
	}

	@Test
	public void transWallpaperStepsOnSwipesWiderThanFivePercentAndWraps() {
		chooseEveryRow(1);
		LiveWallpaper wallpaper = new LiveWallpaper();
		String frame = wallpaper.show();
		// Backdrop fills the 470 px height, the front image the 320 px width.
		assertTrue(frame, frame.contains("drawable/gogh_1 at (-16,0) with height=470 and width=352"));
		assertTrue(frame, frame.contains("drawable/gogh_1 at (0,22) with height=426 and width=320"));

		swipe(wallpaper, 100, 116); // exactly 5% of 320 px: no step
		assertTrue(wallpaper.lastFrame().contains("drawable/gogh_1 "));
		// 17 px is over the 16 px threshold, so the image steps forward to gogh_2; a leftward
		// swipe of 17 px steps back.
		swipe(wallpaper, 100, 117);
		assertTrue(wallpaper.lastFrame().contains("drawable/gogh_2 "));
		swipe(wallpaper, 100, 83);
		assertTrue(wallpaper.lastFrame().contains("drawable/gogh_1 "));
		swipe(wallpaper, 100, 83);
		// Stepping back from the first image wraps to gogh_8, and stepping forward from there
		// wraps to gogh_1.
		assertTrue(wallpaper.lastFrame().contains("drawable/gogh_8 "));
		swipe(wallpaper, 100, 117);
		assertTrue(wallpaper.lastFrame().contains("drawable/gogh_1 "));
	}

	@Test
	public void ledWallpaperChangesSceneEvery200MsWhileVisibleOnly() {
		chooseEveryRow(2);
		LiveWallpaper wallpaper = new LiveWallpaper();
		String frame = wallpaper.show();
		// The led frame draws the backdrop first across the whole surface, then led_point images,
		// whose count is compared between frames to tell the scenes apart.
		assertTrue(frame, frame.startsWith("Bitmap for resource:com.raldabex.mobg:drawable/led_bg at (0,0) with height=470 and width=320"));
		int firstScene = count(frame, "drawable/led_point ");

		// A frame posted 200 ms on advances the scene once more than 200 ms have passed, so it has
		// changed by the second frame at the latest.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		int secondScene = count(wallpaper.lastFrame(), "drawable/led_point ");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		int thirdScene = count(wallpaper.lastFrame(), "drawable/led_point ");
		assertTrue(firstScene > 0 && secondScene > 0 && (firstScene != secondScene || firstScene != thirdScene));

		// Once hidden, the engine draws nothing for a whole second of looper time.
		wallpaper.engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("", wallpaper.lastFrame());
	}

	@Test
	public void transWallpaperUsesTheSavedBackdropAlphaAndPosition() {
		chooseEveryRow(1);
		// The settings saved here are what the new engine below picks up.
		MakeBGSettingFActivity settings = Robolectric.buildActivity(MakeBGSettingFActivity.class).setup().get();
		((SeekBar) settings.findViewById(R.id.make_bg_setting_seekbar_alpha)).setProgress(200);
		((SeekBar) settings.findViewById(R.id.make_bg_setting_seekbar_y)).setProgress(20);
		((Button) settings.findViewById(R.id.make_bg_setting_button_save)).performClick();

		LiveWallpaper wallpaper = new LiveWallpaper();
		String frame = wallpaper.show();
		// The service's wc field holds the paint used for the backdrop; its alpha is the saved
		// seek-bar value.
		Paint paintBg = ReflectionHelpers.getField(wallpaper.service.wc, "paintBg");
		assertEquals(200, paintBg.getAlpha());
		// Raised by (0.5 - 0.2) * 470 / 2 * 1.5 = 105 px from the centred top of 22.
		assertTrue(frame, frame.contains("drawable/gogh_1 at (0,-83) with height=426 and width=320"));
		// No image is left at the default centred position.
		assertFalse(frame.contains("at (0,22)"));
	}
}
