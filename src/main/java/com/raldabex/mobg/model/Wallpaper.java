/*
 * Declares the wallpaper model contract: a size, a package name, an RGBA colour array, and
 * background and foreground bitmap lists, each with a getter and a setter.
 */
package com.raldabex.mobg.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface Wallpaper {
	
	public abstract int getSize();
	public abstract void setSize(int value);
	
	public abstract String getPackageName();

	public abstract void setPackageName(String packageName);

	public abstract int[] getRGBA();

	public abstract void setRGBA(int[] rGBA);

	public abstract ArrayList<Bitmap> getBgBmList();
	public abstract void setBgBmList(ArrayList<Bitmap> bgBmList);

	public abstract ArrayList<Bitmap> getFgBmList();
	public abstract void setFgBmList(ArrayList<Bitmap> fgBmList);
}
