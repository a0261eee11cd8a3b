/*
 * Carries one stored wallpaper resource: a row id, a package name, a type, a comma-separated
 * background image list, a foreground image source and an RGBA array. MePreviewFActivity splits
 * imgSrc on commas and reads rgba at indexes 0 to 3. The constructor and setters keep the given
 * array reference, so changes made through it show up here.
 */
package com.raldabex.mobg.resource;

public class ResourceData {

	private int rowId;
	private String pakageName;
	private String type;
	private String imgSrc;
	private String imgSrcFg;
	private int[] rgba;

	public ResourceData(int rowId, String pakageName, String type, String imgSrc, String imgSrcFg, int[] rgba) {
		this.rowId = rowId;
		this.pakageName = pakageName;
		this.type = type;
		this.imgSrc = imgSrc;
		this.imgSrcFg = imgSrcFg;
		this.rgba = rgba;
	}

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public String getPakageName() {
		return pakageName;
	}

	public void setPakageName(String pakageName) {
		this.pakageName = pakageName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String getImgSrcFg() {
		return imgSrcFg;
	}

	public void setImgSrcFg(String imgSrcFg) {
		this.imgSrcFg = imgSrcFg;
	}

	public int[] getRgba() {
		return rgba;
	}

	public void setRgba(int[] rgba) {
		this.rgba = rgba;
	}

}
