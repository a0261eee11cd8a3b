/*
 * Holds one LED scene: two counts and a list of Led lists, with plain getters and setters. Nothing
 * ties the counts to the list sizes, and the no-argument constructor leaves the counts at 0 and
 * the list null.
 */
package com.raldabex.mobg.model;

import java.util.ArrayList;

public class LedScene {

	private int leftCount;
	private int upCount;
	private ArrayList<ArrayList<Led>> ledListPerScene;
	public LedScene() {}
	public LedScene (int leftCount, int upCount, ArrayList<ArrayList<Led>> ledListPerScene) {
		this.leftCount = leftCount;
		this.upCount = upCount;
		this.ledListPerScene = ledListPerScene;
	}
	public ArrayList<ArrayList<Led>> getLedListPerScene() {
		return ledListPerScene;
	}
	public void setLedListPerScene(ArrayList<ArrayList<Led>> ledListPerScene) {
		this.ledListPerScene = ledListPerScene;
	}
	public int getLeftCount() {
		return leftCount;
	}
	public void setLeftCount(int leftCount) {
		this.leftCount = leftCount;
	}
	public int getUpCount() {
		return upCount;
	}
	public void setUpCount(int upCount) {
		this.upCount = upCount;
	}
}
