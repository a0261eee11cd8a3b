/*
 * Plain mutable holder for a width, a height and a url, with no behaviour.
 */
package com.raldabex.mobg.adapter;

public class Item {
	public int width;
	public int height;
	public String url;
}
