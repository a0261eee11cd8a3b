/*
 * Contract for supplying background and foreground bitmap lists plus an RGBA colour array that
 * callers can replace.
 */
package com.raldabex.mobg.manager;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface ResourceManager {
	public ArrayList<Bitmap> getBgBmList();
	public ArrayList<Bitmap> getFgBmList();
	public int[] getRGBA();
	public void setRGBA( int[] rgba );
}
