/*
 * Picks the WallpaperCanvas implementation matching the type held by the WallpaperStatus singleton
 * at construction, and lets callers read or swap it later.
 */
package com.raldabex.mobg.canvas;

import com.raldabex.mobg.manager.WallpaperStatus;
import com.raldabex.mobg.resource.ResourceType;

public class WallpaperCanvasFactoryImpl implements WallpaperCanvasFactory {

	private WallpaperCanvas wc;
	/**
	 * Field initializers run before the constructor body, so type is already set when it is
	 * compared.
	 */
	private String type = WallpaperStatus.getInstance().getType();
	@Override
	public WallpaperCanvas getWallpaperCanvas() {
		return wc;
	}

	@Override
	public void setWallpaperCanvas(WallpaperCanvas wc) {
		this.wc = wc;
	}
	
	public WallpaperCanvasFactoryImpl() {
		// Calling equals on the constant keeps a null type from throwing; a null type, like any
		// unmatched one, leaves wc null.
		if(ResourceType.TOUCH.getType().equals(type)){
			wc = new TouchWallpaperCanvas();
		} else if(ResourceType.TRANS.getType().equals(type)){
			wc = new TransWallpaperCanvas();
		} else if(ResourceType.LED.getType().equals(type)){
			wc = new LedWallpaperCanvas();
		} else if(ResourceType.LIVE.getType().equals(type)){
			// no canvas for this type; wc stays null
		}
	}

}
