/*
 * Shows the images of one stored wallpaper resource and lets the user apply it. onCreate takes a
 * list index from the intent extras, loads the resource list from AppManager, splits the chosen
 * entry's comma-separated image sources and fills image views in a linear layout, loading each by
 * drawable id or by filename according to the entry's origin code. The Set button writes that
 * entry's fields to the "mobg.wallpaper.resource" preferences and then opens the system live
 * wallpaper screen for EveryBGWallpaperService.
 */
package com.raldabex.mobg.me.preview;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.raldabex.mobg.AppManager;
import com.raldabex.mobg.EveryBGWallpaperService;
import com.raldabex.mobg.MainActivity;
import com.raldabex.mobg.R;
import com.raldabex.mobg.resource.ResourceData;
import com.raldabex.mobg.resource.ResourceFrom;
import com.raldabex.mobg.util.BitmapUtil;
import com.raldabex.mobg.util.ResourceUtil;
import com.raldabex.mobg.util.log.TLog;

import java.util.ArrayList;

public class MePreviewFActivity extends SherlockFragmentActivity {

	private TableLayout tableLayout;
	private ImageView trImageView;
	AppManager dbManager;
	ArrayList<ResourceData> resourceDataList;
	private int position;

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean isUsed = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			isUsed = true;
			break;
		default:
			break;
		}
		return isUsed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// setTheme has to run before super.onCreate and setContentView, or the inflated views keep
		// the default theme.
		setTheme(MainActivity.THEME);

		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("Select");

		setContentView(R.layout.ac_me_info_table);

		// A launch without extras makes getExtras() return null and throws NullPointerException
		// here; a missing key reads as 0.
		position = getIntent().getExtras().getInt("com.raldabex.everybg.me.position");
		TLog.d("position : " + position);

		dbManager = AppManager.getInstance();

		resourceDataList = dbManager.selectResourceDataList();
		// position indexes the freshly loaded list, so a value outside it throws
		// IndexOutOfBoundsException.
		String resource = resourceDataList.get(position).getImgSrc();
		TLog.d("resource : " + resource);
		// A string with no comma yields one element, so only the layout's own view is filled;
		// split also drops trailing empty parts, so "12,34," gives two sources.
		String[] resourceList = resource.split(",");
		String from = ResourceUtil.getFrom(resourceDataList.get(position).getPakageName());

		if (resourceList.length > 0) {

			LinearLayout ll = (LinearLayout) findViewById(R.id.me_info_linear);
			ImageView imageView = (ImageView) findViewById(R.id.tablerow_me_info_image);

			// The first image fills the layout's own view; each further one gets a new view
			int i = 0;
			for (String res : resourceList) {
				if (i == 0) {
					// Origin codes compare case-insensitively: "r" entries hold drawable ids
					// parsed by Integer.parseInt, which throws on any non-numeric part, "i"
					// entries hold filenames, and a null or other origin leaves the view empty.
					if (from != null && from.equalsIgnoreCase(ResourceFrom.RESOUCE.getFrom())) {
						loadBitmapR(Integer.parseInt(res), imageView);
					} else if (from != null && from.equalsIgnoreCase(ResourceFrom.INTERNAL.getFrom())) {
						loadBitmapI(res, imageView);
					}

				} else {

					ImageView imageViewNew = new ImageView(this);

					// Each added view takes the first view's size with its own 5dp left margin, which
					// spaces the images apart.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
					params.setMargins(BitmapUtil.dpToPx(this, 5), 0, 0, 0);

					imageViewNew.setLayoutParams(params);
					imageViewNew.setScaleType(ImageView.ScaleType.CENTER_CROP);

					if (from != null && from.equalsIgnoreCase(ResourceFrom.RESOUCE.getFrom())) {
						loadBitmapR(Integer.parseInt(res), imageViewNew);
					} else if (from != null && from.equalsIgnoreCase(ResourceFrom.INTERNAL.getFrom())) {
						loadBitmapI(res, imageViewNew);
					}

					ll.addView(imageViewNew);
				}
				i++;
			}
		}

		Button buttonSet = (Button) findViewById(R.id.me_info_button_set);
		buttonSet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// commit() writes synchronously, so the stored values are in place before the
				// wallpaper screen opens.
				SharedPreferences pref = getSharedPreferences("mobg.wallpaper.resource", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();

				editor.putInt("row_id", resourceDataList.get(position).getRowId());
				editor.putString("package", resourceDataList.get(position).getPakageName());
				editor.putString("imgsrc", resourceDataList.get(position).getImgSrc());
				editor.putString("imgsrc_fg", resourceDataList.get(position).getImgSrcFg());
				// rgba is read as red, green, blue and alpha at indexes 0 to 3, so it must hold at
				// least four values.
				editor.putInt("bg_red", resourceDataList.get(position).getRgba()[0]);
				editor.putInt("bg_green", resourceDataList.get(position).getRgba()[1]);
				editor.putInt("bg_blue", resourceDataList.get(position).getRgba()[2]);
				editor.putInt("bg_alpha", resourceDataList.get(position).getRgba()[3]);
				editor.commit();


				startLiveWallpaper();
			}
		});
	}

	/**
	 * From API 16 the intent names EveryBGWallpaperService, so the system preview opens directly
	 * on it; older versions open only the generic chooser and show a short toast.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void startLiveWallpaper() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Intent live = new Intent(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			live.putExtra(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(this, EveryBGWallpaperService.class));
			startActivity(live);
		} else {
			Intent intent = new Intent();
			intent.setAction(android.app.WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivityForResult(intent, 1);
			Toast.makeText(this, "MoBG를 선택하세요", Toast.LENGTH_SHORT).show();
		}

		Log.d("mobg", "MainActivity onCrerate() startActivity");
	}

	/**
	 * loadBitmapR sets the view's image straight from a drawable id; loadBitmapI instead takes a
	 * Bitmap from BitmapUtil.getBitmapInternal for the given filename.
	 */
	public void loadBitmapR(int resId, ImageView imageView) {
		imageView.setImageResource(resId);
	}
	public void loadBitmapI(String filename, ImageView imageView) {
		imageView.setImageBitmap(BitmapUtil.getBitmapInternal(this,filename));
	}
}
