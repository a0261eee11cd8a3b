/*
 * Builds and parses package names of the form from_type_id_title: the first field picks the source
 * (server, internal or resource), the second names a ResourceType, and checkImgSrc checks a
 * comma-separated image list by that source's rule.
 */
package com.raldabex.mobg.util;

import com.raldabex.mobg.resource.ResourceType;
import com.raldabex.mobg.util.log.TLog;

public class ResourceUtil
{
	public static final String FROM_SERVER = "s";
	public static final String FROM_INTERNAL = "i";
	public static final String FROM_RESOURCE = "r";

	// from_type_id_title
	public static String setPackageRule(String from, String types, String id, String title) {
		// No escaping is done, so an underscore inside any argument adds fields when the name is
		// split again.
		return from + "_" + types + "_" + id + "_" + title;
	}

	public static String getFileNameByTime(String name) {

		// The int cast keeps the low 32 bits of the millisecond clock, so the number in the name
		// can be negative.
		int time = (int) (System.currentTimeMillis());
		return name + "_" + time + ".jpg";
	}

	public static String getFrom(String name) {
		String from = null;

		String[] con = name.split("_");
		if (con.length > 0) {
			// Any other first field counts as server, e.g. x_img_7_cat gives s.
			if (con[0].equalsIgnoreCase(ResourceUtil.FROM_RESOURCE)) {
				from = FROM_RESOURCE;
			} else if (con[0].equalsIgnoreCase(ResourceUtil.FROM_INTERNAL)) {
				from = FROM_INTERNAL;
			} else {
				from = FROM_SERVER;
			}
		}

		return from;
	}

	public static boolean checkImgSrc(String packageName, String imgSrc) {
		boolean isRight = false;

		if (packageName == null || imgSrc == null) {
			return isRight;
		}

		String[] con = packageName.split("_");
		TLog.d("packageName : " + packageName + " imgSrc : " + imgSrc
				+ " from[0] : " + con[0]);


		try {
			if (con.length > 0) {
				// Every entry must parse as an integer; one that does not throws
				// NumberFormatException, caught below as false.
				if (con[0].equalsIgnoreCase(ResourceUtil.FROM_RESOURCE)) {
					String[] nameList = imgSrc.split(",");

					Integer intValue;
					for (String name : nameList) {
						TLog.d("checkImgSrc intValue : "
								+ Integer.valueOf(name));
						intValue = Integer.valueOf(name);
					}
				} else if (con[0].equalsIgnoreCase(ResourceUtil.FROM_INTERNAL)) {
					String[] nameList = imgSrc.split(",");

					for (String name : nameList) {
						TLog.d("internalFile : " + name);

						// a file without an extension is not an image
						String[] imgFile = name.split("\\.");
						// One part means no dot: cat fails, cat.png passes.
						if (imgFile.length == 1) {
							TLog.d("not a imagefile, not a png, gif etc. : "
									+ imgFile[0]);
							return isRight;
						}
					}
				}

				// Other sources pass unchecked.
				isRight = true;
			} else {
				TLog.d("Not a package");
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return isRight;
		}

		return isRight;
	}

	public static boolean checkType(String type) {
		boolean isRight = false;

		for (ResourceType rtype : ResourceType.values()) {
			TLog.d("checkType r.getType() : " + rtype.getType() + " type : "
					+ type);
			// Matching ignores case; a null type matches none.
			if (rtype.getType().equalsIgnoreCase(type)) {
				isRight = true;
				break;
			}
		}

		return isRight;
	}

	public static boolean checkPakageName(String pakageName) {
		TLog.d("checkPakageName pakageName : " + pakageName);
		boolean isRight = true;

		return isRight;
	}

	public static String getType(String con) {
		String type = "";

		String[] packageIdTitle = con.split("_");

		// E.g. s_img_7_cat gives img; with no underscore the TRANS type is used.
		if (packageIdTitle != null && packageIdTitle.length > 1) {
			TLog.d("type : " + packageIdTitle[1]);
			type = packageIdTitle[1];
		} else {
			type = ResourceType.TRANS.getType();
		}

		return type;
	}
}
