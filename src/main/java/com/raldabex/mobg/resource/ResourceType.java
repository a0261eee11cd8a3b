package com.raldabex.mobg.resource;

/**
 * Wallpaper types; each code is the second "_"-separated field of a package name.
 */
public enum ResourceType {

	TOUCH("touch"),
	TRANS("trans"),
	LED("led"),
	LIVE("live");
	
	private String type;
	
	private ResourceType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	
}
