/*
 * Paints the bitmap chosen by the shared CanvasUtil's count twice on a black canvas: first scaled
 * to device height and centred as a backdrop, then scaled to device width, centred and raised by
 * the CanvasUtil position. Each drawImage call reruns getSize, so bitmap, position or device size
 * changes show on the next frame, while alphas are read once in the constructor.
 */
package com.raldabex.mobg.canvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.raldabex.mobg.util.log.TLog;

public class TransWallpaperCanvas implements WallpaperCanvas {
	private int bitmapWidth;
	private int bitmapHeight;
	private Rect rect;
	private Rect rectBg;
	/**
	 * Width and height of the foreground image after scaling the bitmap to the device width.
	 */
	Point bitmapSize;
	
	private int bitmapBgWidth;
	private int bitmapBgHeight;
	Point bitmapBgSize;
	
	private Rect rectBack;
	private final int sizeMoreFix = 1080;
	private final float sizeRate = 1.0f;
	private int sizeMore = 10;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint paintBg = new Paint();
	Paint paintMore = new Paint();
	private CanvasUtil cu = null;
	
	public static final float alphaRate = 0.0f;
	public static final float alphaMoreRate = 0.0f;
	/**
	 * setWallpaper runs before the alpha getters are read, and the paints keep these alphas for
	 * the object's lifetime.
	 */
	public TransWallpaperCanvas(){
		cu = CanvasUtilImpl.getInstance();
		cu.setWallpaper();
		paint.setAlpha(cu.getAlpha());
		paintBg.setAlpha(cu.getAlphaBg());
		paintMore.setColor(Color.WHITE);
		// alphaMoreRate is 0.0f, so the frame's alpha is 0 whatever getAlpha returns.
		paintMore.setAlpha((int)(cu.getAlpha() * alphaMoreRate));

	}
	
	@Override
	public void setThreadCount(int runCount) {
		
	}
	/**
	 * Recomputes all rectangles from the current bitmap and device size.
	 */
	public void getSize(){
		bitmapWidth = (int) (cu.getDeviceWidth() * sizeRate);
		// Height that keeps the aspect ratio at device width: a 500x1000 bitmap on a 1080-wide
		// device gives 1000*1080/500 = 2160.
		int  h = cu.getBgBmList().get(cu.getBmCount()).getHeight() * cu.getDeviceWidth() / cu.getBgBmList().get(cu.getBmCount()).getWidth();
		bitmapHeight = (int) (h * sizeRate);
		
		// Width at device height: the same bitmap on a 1920-high device gives 500*1920/1000 = 960,
		// leaving black bars at the sides.
		int w = cu.getBgBmList().get(cu.getBmCount()).getWidth() * cu.getDeviceHegith() / cu.getBgBmList().get(cu.getBmCount()).getHeight();
		bitmapBgWidth = (int) (w * sizeRate);
		bitmapBgHeight = (int) (cu.getDeviceHegith() * sizeRate);
		bitmapSize = new Point(bitmapWidth, bitmapHeight);
		bitmapBgSize = new Point(bitmapBgWidth, bitmapBgHeight);
		// Integer division runs first: device widths 1080 and 1440 both give 10, and any width
		// under 1080 gives 0.
		int frameMore = sizeMore * (cu.getDeviceWidth() / sizeMoreFix);
 		int cx = cu.getDeviceWidth()/2*1;
		int cy = cu.getDeviceHegith()/2;
		
		rect = new Rect(cx - bitmapSize.x / 2, cy - bitmapSize.y / 2 - cu.getPosition(), cx + bitmapSize.x / 2, cy + bitmapSize.y / 2- cu.getPosition());
		rectBg = new Rect(cx - bitmapBgSize.x / 2, cy - bitmapBgSize.y / 2, cx + bitmapBgSize.x / 2, cy + bitmapBgSize.y / 2);
		// frame drawn around the foreground image, frameMore pixels wider on each side
		rectBack = new Rect(cx - bitmapWidth / 2 - frameMore, cy - bitmapHeight / 2 - frameMore, cx + bitmapWidth / 2 + frameMore , cy + bitmapHeight / 2 + frameMore);
	}
	
	@Override
	public void drawImage(Canvas canvas) {
		// Returning here matters because getSize indexes the list.
		if(cu.getBgBmList() == null || cu.getBgBmList().isEmpty()){
			return;
		}
		this.getSize();
		
		canvas.drawColor(Color.BLACK);
		canvas.drawBitmap(cu.getBgBmList().get(cu.getBmCount()), null, rectBg, paintBg);
		canvas.drawRect(rectBack, paintMore);
		canvas.drawBitmap(cu.getBgBmList().get(cu.getBmCount()), null, rect, paint);
		
		TLog.d("width : " + bitmapWidth + " height : " + bitmapHeight);
	}

}
