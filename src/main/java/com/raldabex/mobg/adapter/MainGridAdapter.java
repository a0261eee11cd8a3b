/*
 * Backs a grid with the resource entries that AppManager returns when the adapter is built. Each
 * cell shows the first image named in the entry's comma-separated source. The image loads off the
 * main thread, either as a bundled resource id or as a file in internal storage, chosen by a code
 * derived from the package name. While it loads, the cell shows a placeholder drawable that holds
 * a weak link to its AsyncTask. A recycled cell can therefore cancel a load meant for its old
 * position, and a finished task can check it still owns the view before setting its bitmap.
 */
package com.raldabex.mobg.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldabex.mobg.AppManager;
import com.raldabex.mobg.R;
import com.raldabex.mobg.resource.ResourceData;
import com.raldabex.mobg.util.BitmapUtil;
import com.raldabex.mobg.util.ResourceUtil;
import com.raldabex.mobg.util.log.TLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MainGridAdapter extends BaseAdapter {
	/**
	 * Bitmaps wrapped by the placeholder drawables shown while a load runs.
	 */
	Bitmap mPlaceHolderBitmapInternal;
	Bitmap mPlaceHolderBitmapResource;
	Context context;
	ArrayList<ResourceData> resourceDataList;
	AppManager dbManager;
	/**
	 * Target size passed to the resource decoder; the internal-storage path does not use it.
	 */
	private int rowWidth = 120;
	private int rowHeight = 160;

	public MainGridAdapter(Context mContext) {
		context = mContext;
		dbManager = AppManager.getInstance();
		// Read once here, so getCount and getView see a fixed snapshot of the list.
		resourceDataList = dbManager.selectResourceDataList();
		
	}

	@Override
	public int getCount() {
		return resourceDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LinearLayout row;
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = (LinearLayout) layoutInflater.inflate(R.layout.cell_grid, parent, false);

		} else {
			row = (LinearLayout) view;
		}

		ImageView rowImg = (ImageView) row.findViewById(R.id.item_image);
		// Only element 0 is used: a source of "12,34" loads 12, and on the "r" path
		// Integer.valueOf throws NumberFormatException for non-numeric text.
		String[] resourceList = resourceDataList.get(position).getImgSrc().split(",");

		// If the code is null or neither letter, no load starts and a recycled view keeps whatever
		// image it showed before.
		String from = ResourceUtil.getFrom(resourceDataList.get(position).getPakageName());

		// "r": bundled resource id, "i": file in internal storage
		if (from != null && from.equalsIgnoreCase("r")) {
			loadBitmapR(Integer.valueOf(resourceList[0]), rowImg);
		} else if (from != null && from.equalsIgnoreCase("i")) {
			loadBitmapI(resourceList[0], rowImg);
		}

		return row;
	}

	/**
	 * The placeholder is set before execute so that when the task finishes,
	 * getBitmapResourceWorkerTask on the view finds this same task and the bitmap is applied.
	 */
	public void loadBitmapR(int resId, ImageView imageView) {

		TLog.d("resId : " + resId);

		if (cancelResourcePotentialWork(resId, imageView)) {
			final BitmapResourceWorkerTask task = new BitmapResourceWorkerTask(imageView);
			final AsyncResourceDrawable asyncDrawable = new AsyncResourceDrawable(context.getResources(),
					mPlaceHolderBitmapResource, task);

			imageView.setImageDrawable(asyncDrawable);
			task.execute(resId);
		}
	}

	/**
	 * Same sequence as loadBitmapR, keyed by file name instead of resource id.
	 */
	public void loadBitmapI(String filename, ImageView imageView) {
		TLog.d("filename : " + filename);

		if (cancelInternalPotentialWork(filename, imageView)) {
			final BitmapInternalWorkerTask task = new BitmapInternalWorkerTask(imageView);
			final AsyncInternalDrawable asyncDrawable = new AsyncInternalDrawable(context.getResources(),
					mPlaceHolderBitmapInternal, task);

			imageView.setImageDrawable(asyncDrawable);
			task.execute(filename);
		}
	}

	/**
	 * Returns false when the view already has a task for the same id, so no duplicate load starts.
	 * A task for another id is cancelled and true is returned; for example, a view loading 7 that
	 * is asked for 9 cancels the 7 load. True is also returned when no task is attached.
	 */
	public static boolean cancelResourcePotentialWork(int data, ImageView imageView) {

		final BitmapResourceWorkerTask bitmapWorkerTask = getBitmapResourceWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			final int bitmapData = bitmapWorkerTask.data;
			if (bitmapData != data) {
				bitmapWorkerTask.cancel(true);
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * A pending task whose filename is still null has not reached doInBackground yet, and it
	 * counts as a mismatch and is cancelled.
	 */
	public static boolean cancelInternalPotentialWork(String filename, ImageView imageView) {
		final BitmapInternalWorkerTask bitmapWorkerTask = getBitmapInternalWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			final String bitmapData = bitmapWorkerTask.filename;
			if (bitmapData == null || !bitmapData.equals(filename)) {
				bitmapWorkerTask.cancel(true);
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Inner, not static, so doInBackground can read the adapter's context and target size.
	 */
	class BitmapResourceWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
		private int data = 0;
		/**
		 * Weak, so a pending load does not keep a scrolled-away view alive.
		 */
		private final WeakReference<ImageView> imageViewReference;

		public BitmapResourceWorkerTask(ImageView imageView) {

			imageViewReference = new WeakReference<ImageView>(imageView);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			// Recorded so cancelResourcePotentialWork can compare the id this task is loading.
			data = params[0];
			return BitmapUtil.decodeBitmapFromResource(context.getResources(), data, rowWidth, rowHeight);
		}

		/**
		 * A cancelled task gets onCancelled instead, and a task that the view's placeholder no
		 * longer links to leaves the view alone, so a stale load does not reach it; a null bitmap
		 * leaves the placeholder.
		 */
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (imageViewReference != null && bitmap != null) {
				final ImageView imageView = imageViewReference.get();
				if (imageView != null && getBitmapResourceWorkerTask(imageView) == this) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	class BitmapInternalWorkerTask extends AsyncTask<String, Void, Bitmap> {
		private String filename = null;
		private final WeakReference<ImageView> imageViewReference;

		public BitmapInternalWorkerTask(ImageView imageView) {
			imageViewReference = new WeakReference<ImageView>(imageView);
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			// Recorded for the name comparison in cancelInternalPotentialWork.
			filename = params[0];
			return BitmapUtil.getBitmapInternal(context, filename);
		}

		/**
		 * Same guards as the resource task: cancelled tasks, null bitmaps and views now owned by
		 * another task are left alone.
		 */
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (imageViewReference != null && bitmap != null) {
				final ImageView imageView = imageViewReference.get();
				if (imageView != null && getBitmapInternalWorkerTask(imageView) == this) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	/**
	 * Placeholder drawable that lets a view find its own pending task; the weak link means the
	 * drawable does not keep a finished task alive.
	 */
	static class AsyncResourceDrawable extends BitmapDrawable {
		private final WeakReference<BitmapResourceWorkerTask> bitmapWorkerTaskReference;

		public AsyncResourceDrawable(Resources res, Bitmap bitmap, BitmapResourceWorkerTask bitmapWorkerTask) {
			super(res, bitmap);
			bitmapWorkerTaskReference = new WeakReference<BitmapResourceWorkerTask>(bitmapWorkerTask);
		}

		public BitmapResourceWorkerTask getBitmapWorkerTask() {
			return bitmapWorkerTaskReference.get();
		}
	}

	/**
	 * Returns null once the real bitmap replaces the placeholder, so a later load on that view
	 * starts without cancelling anything.
	 */
	private static BitmapResourceWorkerTask getBitmapResourceWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncResourceDrawable) {
				final AsyncResourceDrawable asyncDrawable = (AsyncResourceDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}
		return null;
	}

	static class AsyncInternalDrawable extends BitmapDrawable {
		private final WeakReference<BitmapInternalWorkerTask> bitmapWorkerTaskReference;

		public AsyncInternalDrawable(Resources res, Bitmap bitmap, BitmapInternalWorkerTask bitmapWorkerTask) {
			super(res, bitmap);
			bitmapWorkerTaskReference = new WeakReference<BitmapInternalWorkerTask>(bitmapWorkerTask);
		}

		public BitmapInternalWorkerTask getBitmapWorkerTask() {
			return bitmapWorkerTaskReference.get();
		}
	}

	/**
	 * Internal-storage twin of getBitmapResourceWorkerTask, matching only AsyncInternalDrawable.
	 */
	private static BitmapInternalWorkerTask getBitmapInternalWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncInternalDrawable) {
				final AsyncInternalDrawable asyncDrawable = (AsyncInternalDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}
		return null;
	}
}
