/*
 * Static helpers that draw a bitmap centred on (cx, cy) with a given alpha, optionally rotated,
 * resized or clipped to a circle. Each call makes a fresh anti-aliased Paint and brackets its
 * canvas work with save and restore, so rotation and clipping do not carry over into later drawing
 * on the same canvas.
 */
package com.raldabex.mobg.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

public class DrawRender {

	/**
	 * Not an angle: DrawImageResizeRotate adds it to both pivot coordinates, and as a mutable
	 * static it affects every caller.
	 */
	public static int rotateDegree = 35;
	
	public static void DrawImage(Canvas canvas, Bitmap bm, int cx, int cy,
			int alpha, int angleRotate) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAlpha(alpha);
		canvas.save();
		canvas.rotate(angleRotate, cx, cy);
		// The right edge is width + cx - width/2, so odd widths keep every column: width 101 at cx
		// 200 spans 150 to 251 and is drawn unscaled.
		canvas.drawBitmap(bm, null, new Rect(cx - bm.getWidth() / 2, cy
				- bm.getHeight() / 2, bm.getWidth() + cx - bm.getWidth() / 2, bm
				.getHeight() + cy - bm.getHeight() / 2), paint);
		canvas.restore();
		paint.setAlpha(255);
	}

	public static void DrawImageResizeRotate(Canvas canvas, Bitmap bm, int cx,
			int cy, int alpha, int w, int h, int angleRotate) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAlpha(alpha);
		canvas.save();
		// The pivot sits rotateDegree past the centre on both axes: with cx 100 and cy 200 the
		// rotation turns about (135, 235).
		canvas.rotate(angleRotate, rotateDegree + cx, rotateDegree + cy);
		canvas.drawBitmap(bm, null, new Rect(cx - w / 2, cy - h / 2, w / 2 + cx,
				h / 2 + cy), paint);
		canvas.restore();
		paint.setAlpha(255);
	}
	public static void DrawImageResize(Canvas canvas, Bitmap bm, int cx,
			int cy, int alpha, int w, int h) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAlpha(alpha);
		canvas.save();
		canvas.drawBitmap(bm, null, new Rect(cx - w / 2, cy - h / 2, w / 2 + cx,
				h / 2 + cy), paint);
		canvas.restore();
		paint.setAlpha(255);
	}
	
	/**
	 * Draws bm at its own size, clipped to a circle of the given radius around (cx, cy).
	 */
	public static void DrawImageClip(Canvas canvas, Bitmap bm, int cx, int cy,
			int alpha, int angleRotate, int radius) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAlpha(alpha);
		canvas.save();
		canvas.rotate(angleRotate, cx, cy);

		Path path = new Path();
		path.addCircle(cx, cy, radius, Path.Direction.CCW);
		// REPLACE discards any clip already on the canvas, so only the circle bounds the drawing
		// until restore.
		canvas.clipPath(path, Region.Op.REPLACE);

		canvas.drawBitmap(bm, null, new Rect(cx - bm.getWidth() / 2, cy
				- bm.getHeight() / 2, bm.getWidth() / 2 + cx, bm.getHeight() / 2
				+ cy), paint);

		canvas.restore();
		paint.setAlpha(255);
	}

	/**
	 * Scales bm into the circle's bounding square, of side 2 * radius, then clips it to the
	 * circle.
	 */
	public static void DrawImageClipResize(Canvas canvas, Bitmap bm, int cx, int cy,
			int alpha, int angleRotate, int radius) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAlpha(alpha);
		canvas.save();
		canvas.rotate(angleRotate, cx, cy);

		Path path = new Path();
		path.addCircle(cx, cy, radius, Path.Direction.CCW);
		canvas.clipPath(path, Region.Op.REPLACE);
		// Square of side 2*radius: radius 50 at (100, 100) fills 50..150 on both axes, stretching
		// non-square bitmaps.
		canvas.drawBitmap(bm, null, new Rect(cx - radius, cy - radius, cx
				+ radius, cy + radius), paint);
		canvas.restore();
		paint.setAlpha(255);
	}
}
