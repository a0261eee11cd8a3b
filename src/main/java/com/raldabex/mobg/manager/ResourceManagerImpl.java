/*
 * Builds background and foreground bitmap lists from two comma-separated sources held in the
 * shared WallpaperStatus, which also supplies the colour. Values are copied in the constructor, so
 * the status has to be set before an instance is made. ResourceUtil.getFrom maps the package name
 * to a source: "r" treats each entry as a resource id for BitmapFactory, "i" asks BitmapUtil for a
 * stored bitmap by name, and any other result yields an empty list.
 */
package com.raldabex.mobg.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.raldabex.mobg.util.BitmapUtil;
import com.raldabex.mobg.util.ResourceUtil;
import com.raldabex.mobg.util.log.TLog;

import java.util.ArrayList;

public class ResourceManagerImpl implements ResourceManager{
	
	/**
	 * Overwritten in the constructor by the status colour, so this initial value is never read.
	 */
	private int[] rgba= new int[] { 255, 255, 255, 255 };
	private Context context;
	private String packageName;
	private String imgSrc;
	private String imgSrcFg;
	
	
	public ResourceManagerImpl() {
		super();
		context = WallpaperStatus.getInstance().getContext();
		packageName = WallpaperStatus.getInstance().getPackageName();
		imgSrc = WallpaperStatus.getInstance().getImgSrc();
		imgSrcFg = WallpaperStatus.getInstance().getImgSrcFg();
		rgba = WallpaperStatus.getInstance().getRgba();
		TLog.d("packageName : " + packageName + " imgSrc : " + imgSrc + " imgSrcFg :" + imgSrcFg);
	}

	@Override
	public ArrayList<Bitmap> getBgBmList() {
		ArrayList<Bitmap> bmlist = null;
		// Null is returned, not an empty list, when either the package name or imgSrc is missing,
		// and callers have to allow for that.
		if( packageName != null && imgSrc != null ){
			bmlist = new ArrayList<Bitmap>();
			
			String[] strList = imgSrc.split(",");
			
			String from = ResourceUtil.getFrom(packageName);
			if( strList != null && strList.length > 0 ){
				for( String str : strList ){
					TLog.d("for() " + bmlist.size());
					if( from != null && from.equalsIgnoreCase("r") ){
						// For imgSrc "12,34" and source "r" this decodes ids 12 and 34 in order;
						// an entry with a space, such as " 34", makes parseInt throw
						// NumberFormatException.
						bmlist.add( getBitMapFromResouce( Integer.parseInt(str) ) );
					}else if( from != null && from.equalsIgnoreCase("i") ){
						bmlist.add( BitmapUtil.getBitmapInternal(context, str) );
					}
				}
			}
			TLog.d("bmlist size: " + bmlist.size());
		}
		return bmlist;
	}

	@Override
	public ArrayList<Bitmap> getFgBmList() {
		ArrayList<Bitmap> bmlist = null;
		if( packageName != null && imgSrcFg != null ){
			bmlist = new ArrayList<Bitmap>();
			
			String[] strList = imgSrcFg.split(",");
			
			String from = ResourceUtil.getFrom(packageName);
			if( strList != null && strList.length > 0 ){
				for( String str : strList ){
					TLog.d("for() " + bmlist.size());
					if( from != null && from.equalsIgnoreCase("r") ){
						bmlist.add( getBitMapFromResouce( Integer.parseInt(str) ) );
					}else if( from != null && from.equalsIgnoreCase("i") ){
						bmlist.add( BitmapUtil.getBitmapInternal(context, str) );
					}
				}
			}
			TLog.d("bmlist size: " + bmlist.size());
		}
		return bmlist;
	}
	
	private Bitmap getBitMapFromResouce(Integer name){
		return getResourceNameForR(name);
	}
	
	private Bitmap getResourceNameForR(Integer resourceId){
		Bitmap bm = BitmapFactory.decodeResource( context.getResources(), resourceId );
		Log.d("mobg", "ResourceManager getResourceNameForR() bm getWidth : " + bm.getWidth());
		return bm;
	}

	@Override
	public int[] getRGBA() {
		return rgba;
	}

	@Override
	public void setRGBA(int[] rgba) {
		this.rgba = rgba;
	}

}
