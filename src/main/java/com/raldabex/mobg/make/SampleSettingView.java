/*
 * Draws a small mock screen, 180 by 320 dp, holding the same drawable twice: a background copy
 * scaled to the mock's height and drawn with adjustable alpha, and an opaque foreground copy
 * scaled to its width and shifted up or down by position. init loads the bitmap and computes both
 * scaled sizes once. setBitmap rebuilds the two rectangles and the paint alphas from the current
 * fields. onDraw calls setBitmap on every draw, so the setters take effect on the next invalidate.
 */
package com.raldabex.mobg.make;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.raldabex.mobg.R;
import com.raldabex.mobg.util.BitmapUtil;
import com.raldabex.mobg.util.log.TLog;

/**
 * Preview of the background alpha and position settings.
 */
public class SampleSettingView extends View {

    private Bitmap bitmap;

    private int position = 0;

    private int bitmapWidth;
    private int bitmapHegith;

    private int deviceWidth;
    private int deviceHeight;

    private Rect rectBg;
    private Rect rect;

    /**
     * With a rate of 1 the scaled sizes are used as computed.
     */
    private final float sizeRate = 1; // standard size * rate

    Point bitmapSize;
    Point bitmapBgSize;

    int deviceX;
    int deviceY;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint paintBg = new Paint();

    private int alphaBg = 50;

    private android.content.Context context;

    private Paint mShadowPaint;

    public SampleSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        
        bitmap = BitmapUtil.getResourceNameForR(context, R.drawable.fgirl_1);
        mShadowPaint = new Paint(0);
        mShadowPaint.setColor(0xff101010);
        mShadowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        deviceWidth = BitmapUtil.dpToPx(context, 180);
        deviceHeight = BitmapUtil.dpToPx(context, 320);

        // foreground fits the width, background fits the height
        int w = (int) (deviceWidth * sizeRate);
        // Integer math, height times width divided by bitmap width. For a 400 by 600 bitmap and
        // deviceWidth 360: 600*360/400 = 540.
        int h = (int) (bitmap.getHeight() * deviceWidth / bitmap.getWidth() * sizeRate);
        // Same example with deviceHeight 640: 400*640/600 = 256000/600, which truncates to 426.
        int w2 = (int) (bitmap.getWidth() * deviceHeight / bitmap.getHeight() * sizeRate);
        int h2 = (int) (deviceHeight * sizeRate);

        bitmapSize = new Point(w, h);
        bitmapBgSize = new Point(w2, h2);

        // Both rectangles are centred on this point before the position shift.
        deviceX = deviceWidth / 2;
        deviceY = deviceHeight / 2;

        
        setBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The black fill shows wherever the background copy does not cover the mock screen.
        canvas.drawColor(Color.BLACK);
        TLog.d("deviceWidth : " + deviceWidth + "   deviceHeight : " + deviceHeight + " width : " + BitmapUtil.dpToPx(context, 180) + "  height : " + BitmapUtil.dpToPx(context, 320));
        setBitmap();
        // A null source rect scales the whole bitmap into the target. The background is drawn
        // first so the foreground lies on top of it.
        canvas.drawBitmap(bitmap, null, rectBg, paintBg);

        canvas.drawBitmap(bitmap, null, rect, paint);
    }

    public void setBitmap() {
        
        // Example: w2 426 and deviceX 180 give left -33 and right 393, so a background wider than
        // the mock spills past both sides.
        rectBg  = new Rect(deviceX - bitmapBgSize.x / 2, deviceY - bitmapBgSize.y / 2, deviceX + bitmapBgSize.x / 2, deviceY + bitmapBgSize.y / 2);
        // Subtracting position means a positive value moves the foreground up and a negative one
        // moves it down.
        rect = new Rect(deviceX - bitmapSize.x / 2, deviceY - bitmapSize.y / 2 - position, deviceX + bitmapSize.x / 2, deviceY + bitmapSize.y / 2 - position);
        
        paintBg.setAlpha(alphaBg);
        paint.setAlpha(255);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void getDevice() {
        Display display = ((WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The 480 by 800 starting values are overwritten by getSize.
            Point size = new Point(480, 800);
            display.getSize(size);
            deviceWidth = size.x;
            deviceHeight = size.y;
        } else {
            // Before API 13, the older Display width and height getters are used.
            deviceWidth = display.getWidth();
            deviceHeight = display.getHeight();
        }
    }

    /**
     * @return the alphaBg
     */
    public int getAlphaBg() {
        return alphaBg;
    }

    /**
     * @param alphaBg the alphaBg to set
     */
    public void setAlphaBg(int alphaBg) {
        // Takes effect when onDraw next runs setBitmap, which sets paintBg's alpha to this value.
        this.alphaBg = alphaBg;
    }
    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * @param position the bar progress (0~100) to derive the position from
     */
    public void setPosition(int position) {
        // half(0.5) - bar progress(0~100)%
        this.position = (int)(((deviceHeight/2) * (0.5f-((float)position/100) )*1.5f ));
        // Example with deviceHeight 640: half is 320. Progress 0 gives 320*0.5*1.5 = 240 (shifted
        // up), 50 gives 0, and 100 gives -240 (shifted down). The offset spans plus or minus 0.75
        // of half the height.
        TLog.d("position Y : " + this.position + "percent : " + position);
    }
    
}
