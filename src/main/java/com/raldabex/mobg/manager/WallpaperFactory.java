package com.raldabex.mobg.manager;

import com.raldabex.mobg.model.Wallpaper;

/**
 * Produces a Wallpaper, either built by the factory or supplied by the caller.
 */
public interface WallpaperFactory {
	public void setWallpaper();
	public void setWallpaper(Wallpaper wallpaper);
	public Wallpaper getWallpaper();
}
