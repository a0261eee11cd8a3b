/*
 * Builds a Wallpaper at construction by copying the colour and both bitmap lists from a fresh
 * ResourceManagerImpl, and lets callers read or replace it.
 */
package com.raldabex.mobg.manager;

import com.raldabex.mobg.model.Wallpaper;
import com.raldabex.mobg.model.WallpaperImpl;

public class WallpaperFactoryImpl implements WallpaperFactory {
	
	private Wallpaper wallpaper;
	
	public WallpaperFactoryImpl() {
		super();
		setWallpaper();
	}

	@Override
	public void setWallpaper() {
		// Each call discards the previous wallpaper and reloads every bitmap; either list may come
		// back null.
		wallpaper = new WallpaperImpl();
		ResourceManager rm = new ResourceManagerImpl();
		wallpaper.setRGBA(rm.getRGBA());
		wallpaper.setBgBmList(rm.getBgBmList());
		wallpaper.setFgBmList(rm.getFgBmList());
	}

	@Override
	public Wallpaper getWallpaper() {
		return wallpaper;
	}
	
	@Override
	public void setWallpaper(Wallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}
	

}
