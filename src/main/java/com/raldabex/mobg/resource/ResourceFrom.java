/*
 * Names three resource origins, each with a one-letter code returned by getFrom.
 */
package com.raldabex.mobg.resource;

public enum ResourceFrom {

	INTERNAL("i"),
	RESOUCE("r"),
	SERVER("s");
	
	private String from;
	
	private ResourceFrom(String from) {
		this.from = from;
	}
	
	public String getFrom() {
		return from;
	}
	
}
