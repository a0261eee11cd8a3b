/*
 * Lists built-in wallpaper presets, each bundling a package name, a comma-separated string of
 * background drawable ids, an optional foreground drawable id and a red, green, blue, alpha
 * colour. The id strings come from concatenating R.drawable ints, so each part is a decimal number
 * that Integer.parseInt can read back. The constructor derives type from the package name and
 * writes the four colour values into the constant's own array, and the getters return the stored
 * values as they are.
 */
package com.raldabex.mobg.resource;

import com.raldabex.mobg.R;
import com.raldabex.mobg.util.log.TLog;

public enum ResourceR {

	TOUCH_BEAR(
			"r_touch_yoni_bear",
			R.drawable.bear1 + "," + R.drawable.bear1_2,
			null,
			199, 141, 48, 255
			),
	TOUCH_WHITEBEAR(
			"r_touch_yoni_whitebear",
			R.drawable.whitebear1 + "," + R.drawable.whitebear1_2,
			null,
			236, 234, 234, 255
			), TOUCH_GIRL(
			"r_touch_yoni_girl",
			R.drawable.girl1 + "," + R.drawable.girl1_2,
			null,
			254, 219, 187, 255
			), TOUCH_CAT(
			"r_touch_yoni_cat",
			R.drawable.cat1 + "," + R.drawable.cat1_2,
			null,
			255, 190, 195, 255
			), TOUCH_BLACKCAT(
			"r_touch_yoni_blackcat",
			R.drawable.blackcat1_1 + "," + R.drawable.blackcat1_2,
			null,
			88, 88, 88, 255
			), TOUCH_PANDA(
			"r_touch_yoni_panda",
			R.drawable.panda1 + "," + R.drawable.panda1_2,
			null,
			236, 234, 234, 255
			), TOUCH_PENGUIN(
			"r_touch_yoni_penguin",
			R.drawable.penguin1 + "," + R.drawable.penguin1_2,
			null,
			58, 191, 239, 255
			), TOUCH_PINKPENGUIN(
			"r_touch_yoni_pinkpenguin",
			R.drawable.pinkpenguin_1 + "," + R.drawable.pinkpenguin_2,
			null,
			255, 255, 216, 255
			),
			/**
			 * The only entry with a foreground image; its background string holds a single id, so
			 * it contains no comma.
			 */
			LED_PROPOSE(
					"r_led_yoni_propose",
					R.drawable.led_bg + "",
					R.drawable.led_point + "", 
					255, 255, 255, 255),
			TRANS_GOGH(
					"r_trans_classic_gogh",
					R.drawable.gogh_1 + "," + R.drawable.gogh_2 + "," + R.drawable.gogh_3 + "," 
							+ R.drawable.gogh_4 + "," + R.drawable.gogh_5 + "," + R.drawable.gogh_6 + ","
							+ R.drawable.gogh_7 + "," + R.drawable.gogh_8, 
					null, 255, 255, 255, 255
					),
			TRANS_ANIMAL(
					"r_trans_flickr_animal",
					R.drawable.animal_1 + "," + R.drawable.animal_2 + "," + R.drawable.animal_3 + "," 
					+ R.drawable.animal_4,
					null, 255, 255, 255, 255
					),
			/**
			 * Under String.split(","), as MePreviewFActivity applies to image lists, the trailing
			 * comma adds no empty entry, so this string still yields four ids.
			 */
			TRANS_BLACK(
					"r_trans_flickr_black",
					R.drawable.black_1 + "," + R.drawable.black_2 + "," + R.drawable.black_3 + "," 
					+ R.drawable.black_4 + ",",
					null, 255, 255, 255, 255
					),
			TRANS_FANTASY(
					"r_trans_flickr_fantasy",
					R.drawable.fantasy_1 + "," + R.drawable.fantasy_2 + "," + R.drawable.fantasy_3 + "," 
					+ R.drawable.fantasy_4 + "," + R.drawable.fantasy_5 + "," + R.drawable.fantasy_6 + ",",
					null, 255, 255, 255, 255
					),
			/**
			 * The last value is alpha: the trans entries from here on lower it to 180, 120 and 60,
			 * while the touch entries above use 255.
			 */
			TRANS_GIRL(
					"r_trans_flickr_girl",
					R.drawable.fgirl_1 + "," + R.drawable.fgirl_2 + "," + R.drawable.fgirl_3 + "," 
					+ R.drawable.fgirl_4 + ",",
					null, 255, 255, 255, 180
					),
			TRANS_PEOPLE(
					"r_trans_flickr_people",
					R.drawable.people_1 + "," + R.drawable.people_2 + "," + R.drawable.people_3 + ","
					,
					null, 255, 255, 255, 120
					),
			TRANS_ROAD(
					"r_trans_flickr_road",
					R.drawable.road_1 + "," + R.drawable.road_2 + "," + R.drawable.road_3 + "," 
					+ R.drawable.road_4 + ",",
					null, 255, 255, 255, 60
					);

	private static int[] rgba_bear = {255, 255, 255, 255};
	
	private String packageName;
	private String type;
	private String imgSrc;
	private String imgSrcFg;
	/**
	 * This is an instance field, so each constant fills its own array; getRGBA returns that array
	 * itself, so a caller writing into it changes the constant's colour.
	 */
	private int[] rgba = {255, 255, 255, 255};
	
	
	private ResourceR(String packageName, String imgSrc, String imgSrcFg,
			int red, int green, int blue, int alpha) {

		this.packageName = packageName;
		
		// The type is the second "_"-separated part of the package name
		String[] resource = packageName.split("_");
		// For "r_touch_yoni_bear" the split gives r, touch, yoni and bear, so type becomes
		// "touch". A name without "_" leaves type null and only logs an error.
		if (resource != null && resource.length > 1) {
			TLog.d("packageName : " + packageName + " Type : " + resource[1]);
			this.type = resource[1];
		} else {
			TLog.e("No Type");
		}
		
		this.imgSrc = imgSrc;
		this.imgSrcFg = imgSrcFg;
		this.rgba[0] = red;
		this.rgba[1] = green;
		this.rgba[2] = blue;
		this.rgba[3] = alpha;

	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public String getType() {
		return type;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public String getImgSrcFg() {
		return imgSrcFg;
	}
	
	public int[] getRGBA() {
		return rgba;
	}
}
