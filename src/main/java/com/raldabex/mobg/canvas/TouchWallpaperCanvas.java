/*
 * Fills the canvas with the wallpaper's colour and then draws the background bitmap chosen by the
 * shared bmCount, centred at its own size. The constructor loads the shared lists via
 * setWallpaper; setThreadCount does nothing, so this canvas does not animate by frame count.
 */
package com.raldabex.mobg.canvas;

import android.graphics.Canvas;

import com.raldabex.mobg.draw.DrawRender;

public class TouchWallpaperCanvas implements WallpaperCanvas {
	
	private CanvasUtil cu = null;

	public TouchWallpaperCanvas() {
		cu = CanvasUtilImpl.getInstance();
		cu.setWallpaper();
	}

	@Override
	public void drawImage(Canvas c) {
		// drawARGB takes alpha first, so index 3 of getRGBA is passed ahead of indices 0 to 2.
		c.drawARGB(cu.getWallpaperFactory().getWallpaper().getRGBA()[3],
				cu.getWallpaperFactory().getWallpaper().getRGBA()[0],
				cu.getWallpaperFactory().getWallpaper().getRGBA()[1],
				cu.getWallpaperFactory().getWallpaper().getRGBA()[2]);

		if (cu.getBgBmList() != null && !cu.getBgBmList().isEmpty()) {
			// getBmCount clamps an out-of-range index to 0, so the three lookups pick the same
			// bitmap and stay in bounds.
			DrawRender.DrawImageResize(c, cu.getBgBmList().get(cu.getBmCount()),
					cu.getDeviceWidth() / 2, cu.getDeviceHegith() / 2, 255,
					cu.getBgBmList().get(cu.getBmCount()).getWidth(),
					cu.getBgBmList().get(cu.getBmCount()).getHeight());
		}

	}

	@Override
	public void setThreadCount(int threadCount) {
		
	}

}
