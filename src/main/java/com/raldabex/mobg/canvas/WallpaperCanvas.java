/*
 * Contract for objects that paint one wallpaper frame onto a given Canvas.
 */
package com.raldabex.mobg.canvas;

import android.graphics.Canvas;

public interface WallpaperCanvas {
	void drawImage(Canvas canvas);
	void setThreadCount(int runCount);
}
