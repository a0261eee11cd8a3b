/*
 * Mutable public holder for a width, a height and a url string.
 */
package com.raldabex.mobg.friend;

public class Item {

	public int width, height;
	public String url;
}
