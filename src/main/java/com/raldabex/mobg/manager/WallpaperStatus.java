/*
 * Process-wide holder for the selected wallpaper's context, package name, type, image names and
 * colour, reached through getInstance. Its setters store what they are given as is, so the rgba
 * array is shared with the caller, and each getter returns null until its field has been set.
 */
package com.raldabex.mobg.manager;

import android.content.Context;

/**
 * The current wallpaper for the whole process: the service writes it, the canvas factory and the
 * resource managers read it.
 */
public class WallpaperStatus {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static WallpaperStatus instance = null;

	private Context context;
	private String packageName;
	private String type;
	private String imgSrc;
	private String imgSrcFg;
	private int[] rgba;

	public static WallpaperStatus getInstance() {
		if (instance == null) {
			instance = new WallpaperStatus();
		}
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String getImgSrcFg() {
		return imgSrcFg;
	}

	public void setImgSrcFg(String imgSrcFg) {
		this.imgSrcFg = imgSrcFg;
	}

	public int[] getRgba() {
		return rgba;
	}

	public void setRgba(int[] rgba) {
		this.rgba = rgba;
	}
}
