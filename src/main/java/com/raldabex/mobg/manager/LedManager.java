/*
 * Loads every LED scene that ResourceLed reports into a list once, at construction, and hands that
 * same list out to callers.
 */
package com.raldabex.mobg.manager;

import android.util.Log;

import com.raldabex.mobg.model.LedScene;
import com.raldabex.mobg.resource.ResourceLed;

import java.util.ArrayList;

public class LedManager {
	
	/**
	 * Filled by init, so calling init again appends every scene a second time.
	 */
	ArrayList<LedScene> ledSceneList = new ArrayList<LedScene>();
	
	public LedManager() {
		super();
		init();
	}
	
	public void init(){
		ResourceLed resourceLed = new ResourceLed();
		for (int i = 0; i < resourceLed.getSceneCount(); i++) {
			ledSceneList.add( resourceLed.getScene(i) );
		}
		Log.d("mobg", "LedManager init() ledSceneList size : " + ledSceneList.size());
	}

	public ArrayList<LedScene> getLedSceneList() {
		return ledSceneList;
	}

}
