/*
 * Holds one process-wide CanvasUtil state object that each canvas reaches through getInstance.
 * Every getInstance call also runs init, which zeroes bmCount and threadCount. setWallpaper has to
 * run before the bmCount methods, because they read bgBmList.size() and bgBmList starts as null.
 * The index methods wrap or clamp against that list's size.
 */
package com.raldabex.mobg.canvas;

import android.graphics.Bitmap;
import android.util.Log;

import com.raldabex.mobg.manager.LedManager;
import com.raldabex.mobg.manager.WallpaperFactoryImpl;
import com.raldabex.mobg.model.LedScene;
import com.raldabex.mobg.util.log.TLog;

import java.util.ArrayList;

public class CanvasUtilImpl implements CanvasUtil {

	private static CanvasUtilImpl cu = null;
	private int deviceWidth;
	private int deviceHegith;
	WallpaperFactoryImpl wallpaperFactory;
	private int bmCount;
	private int touchX;
	private int touchY;
	private int threadCount;
	ArrayList<Bitmap> bgBmList;
	ArrayList<Bitmap> fgBmList;
	LedManager ledManager;
	LedScene ledScene;
	public int alpha;
	public int alphaBg;
	public int position;

	/**
	 * init runs on every call, not only on creation, so each new canvas constructor resets the
	 * shared counters.
	 */
	public static CanvasUtilImpl getInstance() {
		if (cu == null) {
			cu = new CanvasUtilImpl();
		}
		cu.init();
		return cu;
	}

	/**
	 * Defaults of 480x800 stand until setDeviceWidth and setDeviceHegith are called; touch
	 * coordinates start at -1.
	 */
	public CanvasUtilImpl() {
		deviceWidth = 480;
		deviceHegith = 800;
		bmCount = 0;
		touchX = -1;
		touchY = -1;
		threadCount = 0;
		alpha = 255;
		alphaBg = 50;
		position = 50;

	}

	@Override
	public void init() {
		Log.d("raldabex", "CanvasUtilImpl init() ");
		bmCount = 0;
		threadCount = 0;
	}

	@Override
	public void setWallpaper() {
		// A new factory is built on every call, and both lists are replaced from its wallpaper.
		wallpaperFactory = new WallpaperFactoryImpl();
		bgBmList = wallpaperFactory.getWallpaper().getBgBmList();
		fgBmList = wallpaperFactory.getWallpaper().getFgBmList();
	}

	@Override
	public int getBmCount() {
		// Out-of-range reads become 0, e.g. with 3 backgrounds a stored 5 reads as 0; negative
		// values are not clamped.
		return bmCount > bgBmList.size() - 1 ? 0 : bmCount;
	}

	@Override
	public void setBmCount(int bmCount) {
		this.bmCount = bmCount > bgBmList.size() - 1 ? 0 : bmCount;
	}

	@Override
	public void increaseBmCount() {
		// Wraps forward: with 3 backgrounds, 2 becomes 0.
		bmCount = bmCount == bgBmList.size() - 1 ? 0 : bmCount + 1;
		TLog.d("bmCount : " + bmCount + " of size : " + bgBmList.size());
	}

	@Override
	public void decreaseBmCount() {
		// Wraps backward: with 3 backgrounds, 0 becomes 2.
		bmCount = bmCount == 0 ? bgBmList.size() - 1 : bmCount - 1;
		TLog.d("bmCount : " + bmCount + " of size : " + bgBmList.size());
	}

	@Override
	public int getTouchX() {
		return touchX;
	}

	@Override
	public void setTouchX(int touchX) {
		this.touchX = touchX;
	}

	@Override
	public int getTouchY() {
		return touchY;
	}

	@Override
	public void setTouchY(int touchY) {
		this.touchY = touchY;
	}

	@Override
	public int getThreadCount() {
		// Negative values read as 0, and setThreadCount stores them as 0.
		return threadCount < 0 ? 0 : threadCount;
	}

	@Override
	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount < 0 ? 0 : threadCount;
	}

	@Override
	public WallpaperFactoryImpl getWallpaperFactory() {
		return wallpaperFactory;
	}

	@Override
	public void setWallpaperFactory(WallpaperFactoryImpl wallpaperFactory) {
		this.wallpaperFactory = wallpaperFactory;
	}

	@Override
	public int getDeviceWidth() {
		return deviceWidth;
	}

	@Override
	public void setDeviceWidth(int width) {
		deviceWidth = width;
	}

	@Override
	public int getDeviceHegith() {
		return deviceHegith;
	}

	@Override
	public void setDeviceHegith(int hegith) {
		deviceHegith = hegith;
	}

	@Override
	public ArrayList<Bitmap> getBgBmList() {
		return bgBmList;
	}

	@Override
	public void setBgBmList(ArrayList<Bitmap> bmList) {
		this.bgBmList = null;
		this.bgBmList = bmList;
	}

	@Override
	public ArrayList<Bitmap> getFgBmList() {
		return fgBmList;
	}

	@Override
	public void setFgBmList(ArrayList<Bitmap> bmList) {
		this.fgBmList = null;
		this.fgBmList = bmList;
	}

	@Override
	public LedManager getLedManager() {
		return ledManager;
	}

	@Override
	public void setLedManager(LedManager ledManager) {
		this.ledManager = ledManager;
	}

	@Override
	public LedScene getLedScene() {
		return ledScene;
	}

	@Override
	public void setLedScene(LedScene ledScene) {
		this.ledScene = ledScene;
	}

	@Override
	public int getAlpha() {
		return alpha;
	}

	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	@Override
	public int getAlphaBg() {
		return alphaBg;
	}

	@Override
	public void setAlphaBg(int alphaBg) {
		this.alphaBg = alphaBg;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public void setPosition(int percent) {
		// deviceHegith / 2 is integer division before the float math. With a height of 800,
		// percent 50 gives 0, percent 0 gives 0.5*400*1.5 = 300, and percent 100 gives -300.
		this.position = (int) (((0.5f - percent / 100f)) * (getDeviceHegith() / 2) * 1.5f);
		TLog.d("position Y : " + position + "percent : " + percent);
	}

}
