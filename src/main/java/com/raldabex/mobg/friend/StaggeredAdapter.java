/*
 * Adapter for the friend grid that, when constructed, reads every stored wallpaper row and turns
 * each comma-separated image name into an Item. Each Item holds a URI and the image's pixel size.
 * The Items are then exposed a page at a time: getMoreItem copies the next slice of the private
 * full list into the adapter's own list. getView sizes each cell from the Item's width and height.
 */
package com.raldabex.mobg.friend;

import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.raldabex.mobg.AppManager;
import com.raldabex.mobg.resource.ResourceData;
import com.raldabex.mobg.util.ResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * One Item per image of the stored wallpapers, shown 10 at a time; each cell keeps its image's
 * aspect ratio.
 */
public class StaggeredAdapter extends ArrayAdapter<Item> {

	private static final int PAGE_SIZE = 10;

	private ArrayList<Item> allItems = new ArrayList<Item>();

	public StaggeredAdapter(Context context, Application application) {
		// Resource id 0 because getView builds its own view instead of inflating one.
		super(context, 0);
		for (ResourceData resourceData : ((AppManager) application).selectResourceDataList()) {
			String from = ResourceUtil.getFrom(resourceData.getPakageName());
			// split drops trailing empty strings, so a stored value like "a.jpg,b.jpg," yields two
			// names.
			for (String src : resourceData.getImgSrc().split(",")) {
				Item item = new Item();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Only the bounds are decoded, filling outWidth and outHeight without allocating
				// pixels.
				options.inJustDecodeBounds = true;
				if (ResourceUtil.FROM_RESOURCE.equalsIgnoreCase(from)) {
					item.url = "android.resource://" + context.getPackageName() + "/" + src;
					// Drawable rows store the numeric resource id as the name; a non-numeric name
					// makes parseInt throw NumberFormatException here.
					BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(src), options);
				} else if (ResourceUtil.FROM_INTERNAL.equalsIgnoreCase(from)) {
					File file = new File(context.getFilesDir(), src);
					item.url = Uri.fromFile(file).toString();
					BitmapFactory.decodeFile(file.getPath(), options);
				}
				item.width = options.outWidth;
				item.height = options.outHeight;
				// Images that cannot be read, or from elsewhere, are left out.
				if (item.width > 0) {
					allItems.add(item);
				}
			}
		}
		// Starts with the first page, so a new adapter holds up to 10 items.
		getMoreItem();
	}

	/**
	 * Appends the next PAGE_SIZE items, while any are left.
	 */
	public void getMoreItem() {
		// The adapter's current count is the offset into allItems. With 49 images, the calls after
		// construction add items 10-19, 20-29, 30-39, then 40-48, and any further call adds
		// nothing.
		int start = getCount();
		for (int i = start; i < start + PAGE_SIZE && i < allItems.size(); i++) {
			add(allItems.get(i));
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Item item = getItem(position);
		// A new ImageView on each call; its measured height keeps the image's ratio, so a 120 x
		// 160 image in a 300 px wide column gets 300 * 160 / 120 = 400 px. item.width is never 0
		// here because the constructor keeps only items with a positive width.
		ImageView imageView = new ImageView(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				int width = MeasureSpec.getSize(widthMeasureSpec);
				setMeasuredDimension(width, width * item.height / item.width);
			}
		};
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageURI(Uri.parse(item.url));
		return imageView;
	}
}
