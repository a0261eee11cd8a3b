/*
 * Contract for holding and swapping the WallpaperCanvas that draws the wallpaper.
 */
package com.raldabex.mobg.canvas;

public interface  WallpaperCanvasFactory {
	WallpaperCanvas getWallpaperCanvas();
	void setWallpaperCanvas(WallpaperCanvas wc);
}
