package com.raldabex.mobg.model;

/**
 * One LED cell of a scene; a lit cell shows the dot image.
 */
public class Led {

	private boolean isBitmap;

	public Led(boolean isBitmap) {
		this.isBitmap = isBitmap;
	}

	public boolean getIsBitmap() {
		return isBitmap;
	}
}
