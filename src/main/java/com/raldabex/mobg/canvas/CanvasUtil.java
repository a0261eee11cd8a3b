/*
 * Contract for the shared drawing state that the wallpaper canvases read and write. It covers the
 * device size, the background and foreground bitmap lists, the current background index (bmCount),
 * a frame counter (threadCount), the touch point, alpha values, a vertical position, and the LED
 * manager and scene. setWallpaper fills the bitmap lists, which the bmCount methods in the
 * implementation depend on.
 */
package com.raldabex.mobg.canvas;

import android.graphics.Bitmap;

import com.raldabex.mobg.manager.LedManager;
import com.raldabex.mobg.manager.WallpaperFactoryImpl;
import com.raldabex.mobg.model.LedScene;

import java.util.ArrayList;

public interface CanvasUtil {

	public void init();

	public void setWallpaper();

	public int getBmCount();

	public void setBmCount(int bmCount);

	public void increaseBmCount();

	public void decreaseBmCount();

	public int getTouchX();

	public void setTouchX(int touchX);

	public int getTouchY();

	public void setTouchY(int touchY);

	public int getThreadCount();

	public void setThreadCount(int threadCount);

	public WallpaperFactoryImpl getWallpaperFactory();

	public void setWallpaperFactory(WallpaperFactoryImpl wallpaperFactory);

	public int getDeviceWidth();

	public void setDeviceWidth(int width);

	public int getDeviceHegith();

	public void setDeviceHegith(int hegith);

	public ArrayList<Bitmap> getBgBmList();

	public void setBgBmList(ArrayList<Bitmap> bmList);

	public ArrayList<Bitmap> getFgBmList();

	public void setFgBmList(ArrayList<Bitmap> bmList);

	public LedManager getLedManager();

	public void setLedManager(LedManager ledManager);

	public LedScene getLedScene();

	public void setLedScene(LedScene ledScene);

	public int getAlpha();

	public void setAlpha(int alpha);

	public int getAlphaBg();

	public void setAlphaBg(int alphaBg);

	public int getPosition();

	/**
	 * Takes a percentage; getPosition in CanvasUtilImpl returns a derived pixel offset, not the
	 * percent passed here.
	 */
	public void setPosition(int percent);
}
