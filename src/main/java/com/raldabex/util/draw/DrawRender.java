/*
 * Static helpers that draw a bitmap centred on (x, y) with a given alpha, optionally rotated,
 * scaled to a given size or clipped to a circle. Each wraps its rotation and clip in save and
 * restore so the canvas state returns afterwards.
 */
package com.raldabex.util.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

public class DrawRender {

    /**
     * Added to both pivot coordinates in DrawImageResizeRotate, so it acts as a pixel offset of
     * the pivot rather than an angle.
     */
    static public int rotateDegree = 35;

    static public void DrawImage(Canvas canvas, Bitmap img, int x, int y, int alpha,
            int rotate) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setAlpha(alpha);

        canvas.save();
        canvas.rotate(rotate, x, y);
        // Right and bottom use size minus half size so odd sizes keep their width, e.g. width 5 at
        // x 10 spans 8 to 13.
        canvas.drawBitmap(
                img,
                null,
                new Rect(x - img.getWidth() / 2, y - img.getHeight() / 2, x
                        + img.getWidth() - img.getWidth() / 2, y
                        + img.getHeight() - img.getHeight() / 2), paint);
        canvas.restore();

        paint.setAlpha(255);
    }

    static public void DrawImageResizeRotate(Canvas canvas, Bitmap img, int x, int y, int alpha,
            int imgWidth, int imgHeight, int rotate) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setAlpha(alpha);

        canvas.save();
        canvas.rotate(rotate, x + rotateDegree, y + rotateDegree);
        // Halving both sides drops a pixel for odd sizes: imgWidth 5 at x 10 spans 8 to 12.
        canvas.drawBitmap(
                img,
                null,
                new Rect(x - imgWidth/2, y - imgHeight/2, x
                        + imgWidth/2, y
                        + imgHeight/2), paint);
        canvas.restore();

        paint.setAlpha(255);
    }

    static public void DrawImageResize(Canvas canvas, Bitmap img, int x, int y, int alpha,
            int imgWidth, int imgHeight) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setAlpha(alpha);

        canvas.save();
        canvas.drawBitmap(
                img,
                null,
                new Rect(x - imgWidth/2, y - imgHeight/2, x
                        + imgWidth/2, y
                        + imgHeight/2), paint);
        canvas.restore();

        paint.setAlpha(255);
    }

    static public void DrawImageClip(Canvas canvas, Bitmap img, int x, int y, int alpha,
            int rotate, int radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setAlpha(alpha);

        canvas.save();
        // Rotating about the circle's own centre leaves the clip circle in place, so only the
        // image turns inside it.
        canvas.rotate(rotate, x, y);
        Path path = new Path();
        path.addCircle(x, y, radius, Path.Direction.CCW);
        // REPLACE makes the circle the only clip, ignoring any earlier clip; restore brings the
        // earlier one back.
        canvas.clipPath(path, Region.Op.REPLACE);
        canvas.drawBitmap(
                img,
                null,
                new Rect(x - img.getWidth() / 2, y - img.getHeight() / 2, x
                        + img.getWidth() / 2, y + img.getHeight()
                        / 2), paint);
        canvas.restore();

        paint.setAlpha(255);
    }

    static public void DrawImageClipResize(Canvas canvas, Bitmap img, int x, int y, int alpha,
            int rotate, int radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setAlpha(alpha);

        canvas.save();
        canvas.rotate(rotate, x, y);
        Path path = new Path();
        path.addCircle(x, y, radius, Path.Direction.CCW);
        canvas.clipPath(path, Region.Op.REPLACE);
        // The whole bitmap is stretched into the circle's 2*radius square bounding box, whatever
        // its own size.
        canvas.drawBitmap(
                img,
                null,
                new Rect(x - radius, y - radius, x
                        + radius, y + radius), paint);
        canvas.restore();

        paint.setAlpha(255);
    }
}
