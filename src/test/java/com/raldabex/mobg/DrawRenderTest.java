/*
 * Checks that the DrawRender classes of two packages make identical drawBitmap calls for the same
 * five inputs. Each canvas history, as recorded by Robolectric's legacy canvas shadow, is compared
 * against one expected text.
 */
package com.raldabex.mobg;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DrawRenderTest {

	/**
	 * Each line is one recorded drawBitmap. The first centres the 21 x 11 bitmap on (50, 60): 50 -
	 * 21 / 2 = 40 and 60 - 11 / 2 = 55 in integer division. The resize calls centre a 40 x 30 box,
	 * so 50 - 20 = 30 and 60 - 15 = 45, and the rotated call is recorded with the same
	 * destination.
	 */
	private static final String DRAWN = "Bitmap (21 x 11) at (40,55) with height=11 and width=21\n"
			+ "Bitmap (21 x 11) at (30,45) with height=30 and width=40\n"
			+ "Bitmap (21 x 11) at (30,45) with height=30 and width=40\n"
			+ "Bitmap (21 x 11) at (40,55) with height=10 and width=20\n"
			+ "Bitmap (21 x 11) at (45,55) with height=10 and width=10";

	@Test
	public void bothRenderersDrawCentredResizedRotatedAndClipped() {
		Bitmap bm = Bitmap.createBitmap(21, 11, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas();
		com.raldabex.mobg.draw.DrawRender.DrawImage(canvas, bm, 50, 60, 255, 30);
		com.raldabex.mobg.draw.DrawRender.DrawImageResize(canvas, bm, 50, 60, 255, 40, 30);
		com.raldabex.mobg.draw.DrawRender.DrawImageResizeRotate(canvas, bm, 50, 60, 255, 40, 30, 90);
		com.raldabex.mobg.draw.DrawRender.DrawImageClip(canvas, bm, 50, 60, 255, 30, 5);
		com.raldabex.mobg.draw.DrawRender.DrawImageClipResize(canvas, bm, 50, 60, 255, 30, 5);
		assertEquals(DRAWN, ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription());

		// A fresh canvas for the second renderer so the two histories do not mix.
		canvas = new Canvas();
		com.raldabex.util.draw.DrawRender.DrawImage(canvas, bm, 50, 60, 255, 30);
		com.raldabex.util.draw.DrawRender.DrawImageResize(canvas, bm, 50, 60, 255, 40, 30);
		com.raldabex.util.draw.DrawRender.DrawImageResizeRotate(canvas, bm, 50, 60, 255, 40, 30, 90);
		com.raldabex.util.draw.DrawRender.DrawImageClip(canvas, bm, 50, 60, 255, 30, 5);
		com.raldabex.util.draw.DrawRender.DrawImageClipResize(canvas, bm, 50, 60, 255, 30, 5);
		assertEquals(DRAWN, ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription());
	}
}
