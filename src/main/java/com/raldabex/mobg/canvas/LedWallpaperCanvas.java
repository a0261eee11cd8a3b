/*
 * Draws an LED-style wallpaper. The first background bitmap is scaled to the full screen. Then,
 * for the scene picked by threadCount modulo the number of scenes, the first foreground bitmap is
 * drawn into every grid cell whose Led is marked as a bitmap. The constructor fills the shared
 * CanvasUtil lists via setWallpaper and installs a fresh LedManager. Callers advance the animation
 * through setThreadCount, which writes the shared counter that drawImage reads.
 */
package com.raldabex.mobg.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.raldabex.mobg.draw.DrawRender;
import com.raldabex.mobg.manager.LedManager;
import com.raldabex.mobg.model.Led;
import com.raldabex.mobg.model.LedScene;

import java.util.ArrayList;

public class LedWallpaperCanvas implements WallpaperCanvas {

	private CanvasUtil cu = null;
	private RectF rectBack;
	private float widthGap;
	private float heightGap;
	private final float displayRate = 1f;

	/**
	 * The grid is 40x70 cells but cell size comes from 36x64, so 2 columns on each side and 3 rows
	 * at top and bottom fall off-screen when the scene offsets are 0.
	 */
	private final float widthCount = 40f;
	private final float heightCount = 70f;
	private float deviceWidthCount = 36f;
	private float deviceHeightCount = 64f;
	Paint paintMore;
	LedScene ledScene;
	ArrayList<LedScene> ledSceneList;
	ArrayList<ArrayList<Led>> ledListPerScene;

	public LedWallpaperCanvas() {
		paintMore = new Paint();
		cu = CanvasUtilImpl.getInstance();
		cu.setWallpaper();

		// With the default 480x800 screen this gives cells of about 13.33 by 12.5 pixels.
		widthGap = cu.getDeviceWidth() / deviceWidthCount;
		heightGap = cu.getDeviceHegith() / deviceHeightCount;

		Log.d("raldabex", "LedWallpaperCanvas init() Gap : W : " + widthGap + " H : " + heightGap);

		paintMore.setColor(Color.WHITE);
		paintMore.setAlpha(255); // integer 0~255
		LedManager ledManager = new LedManager();
		cu.setLedManager(ledManager);
	}

	@Override
	public void drawImage(Canvas c) {

		// With no background bitmap, nothing is drawn at all, not even the LEDs.
		if (cu.getBgBmList() != null && !cu.getBgBmList().isEmpty()) {
			DrawRender.DrawImageResize(c, cu.getBgBmList().get(0), cu.getDeviceWidth() / 2, cu.getDeviceHegith() / 2,
					255, cu.getDeviceWidth(), cu.getDeviceHegith());
		} else {
			return;
		}

		int i = 0;
		int j = 0;
		ledSceneList = cu.getLedManager().getLedSceneList();

		if (ledSceneList != null && ledSceneList.size() > 0) {

			// For example, threadCount 7 with 3 scenes shows scene 1. If the list is empty, the
			// field keeps the scene from the previous frame.
			ledScene = ledSceneList.get(cu.getThreadCount() % ledSceneList.size());
			Log.d("raldabex", "threadCount scenecount: " + cu.getThreadCount() % ledSceneList.size());
		}

		ledListPerScene = ledScene.getLedListPerScene();
		for (ArrayList<Led> ledListPerLine : ledListPerScene) {

			i = 0;
			for (Led led : ledListPerLine) {

				if (led.getIsBitmap()) {

					// Centres the 40-column grid, shifted by the scene's left offset; at width
					// 480, column 0 with offset 0 lands at 240 - 20*13.33 ≈ -26.7.
					float x = cu.getDeviceWidth() / 2 - (widthCount / 2 - i - ledScene.getLeftCount()) * widthGap;
					float y = cu.getDeviceHegith() / 2 - (heightCount / 2 - j - ledScene.getUpCount()) * heightGap;

					rectBack = new RectF(x, y, x + widthGap, y + heightGap);

					if (rectBack != null && paintMore != null) {
						c.drawBitmap(cu.getFgBmList().get(0), null, rectBack, paintMore);
					}
				}
				i++;
			}
			// j is the row index that drives y, reset only per drawImage call.
			j++;
		}

	}

	@Override
	public void setThreadCount(int threadCount) {
		Log.d("raldabex", "threadCount : " + threadCount);
		cu.setThreadCount(threadCount);
	}

}
