/*
 * Implements Wallpaper as a plain holder; each setter stores the reference it is given, so arrays
 * and lists are shared with the caller rather than copied.
 */
package com.raldabex.mobg.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class WallpaperImpl implements Wallpaper {

	private String packageName;
	private ArrayList<Bitmap> bgBmList;
	private ArrayList<Bitmap> fgBmList;
	private int[] rgba;
	/**
	 * size starts at 1 until setSize changes it, and no range check applies to the new value.
	 */
	private int size = 1;

	public int getSize() {
		return size;
	}

	public void setSize(int value) {
		this.size = value;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int[] getRGBA() {
		return rgba;
	}

	public void setRGBA(int[] rGBA) {
		this.rgba = rGBA;
	}

	public ArrayList<Bitmap> getBgBmList() {
		return bgBmList;
	}

	public void setBgBmList(ArrayList<Bitmap> bgBmList) {
		this.bgBmList = bgBmList;
	}

	public ArrayList<Bitmap> getFgBmList() {
		return fgBmList;
	}

	public void setFgBmList(ArrayList<Bitmap> fgBmList) {
		this.fgBmList = fgBmList;
	}

}
