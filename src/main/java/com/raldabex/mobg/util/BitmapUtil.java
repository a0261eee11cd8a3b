/*
 * Static helpers for the wallpaper images: decoding drawables and picked content URIs at reduced
 * size, writing and reading JPEG files in the app's private files directory, and converting dp to
 * pixels. Both sampled decoding paths first read only the image bounds. They then pick a
 * power-of-two sample size with calculateInSampleSize and decode for real.
 */
package com.raldabex.mobg.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, scaling and internal storage of the wallpaper images.
 */
public class BitmapUtil {

	/**
	 * Decodes at full size with no sampling.
	 */
	public static Bitmap getResourceNameForR(Context context, int resourceId) {
		return BitmapFactory.decodeResource(context.getResources(), resourceId);
	}

	/**
	 * Decodes a drawable down-sampled by a power of two, to no less than reqWidth x reqHeight.
	 */
	public static Bitmap decodeBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		// Bounds are read first so the sample size can be chosen before any pixels are allocated.
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// Doubles the sample size while the next halving still meets both requested sizes. A 2000
		// x 1600 image for 320 x 470 gives 2, since 1000 x 800 fits and 500 x 400 is too short; a
		// 1000 x 800 image stays at 1.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/**
	 * Reads a picked image through the ContentResolver, scaled to fit within reqWidth x reqHeight.
	 */
	public static Bitmap getBitmapFromUri(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		in = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		// decodeStream returns null for data it cannot decode.
		if (bitmap == null) {
			throw new IOException("not an image : " + uri);
		}
		// The smaller ratio keeps the whole image inside the box: a 1000 x 800 bitmap for 320 x
		// 470 gives min(0.32, 0.5875) = 0.32 and becomes 320 x 256. A scale of 1 or more returns
		// the bitmap unchanged, so images are never enlarged.
		float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
		if (scale >= 1) {
			return bitmap;
		}
		// Math.max keeps each side at least 1 pixel.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
				Math.max(1, (int) (bitmap.getHeight() * scale)), true);
	}

	public static void writeBitmapInternal(Context context, String filename, Bitmap bitmap) throws IOException {
		FileOutputStream out = context.openFileOutput(filename, Context.MODE_PRIVATE);
		try {
			// Always JPEG at quality 90 whatever the file name says; finally closes the stream
			// even when compress throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}

	/**
	 * Returns null when the file is missing or not an image.
	 */
	public static Bitmap getBitmapInternal(Context context, String filename) {
		// Reads from the same private files directory that openFileOutput writes to.
		return BitmapFactory.decodeFile(new File(context.getFilesDir(), filename).getPath());
	}

	public static int dpToPx(Context context, int dp) {
		// 16 dp at density 1.5 gives 24 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
