/*
 * Turns a comma-separated image source from the shared WallpaperStatus into bitmap lists, choosing
 * by package whether each entry is a resource id or an internal bitmap name. The constructor
 * copies the context, package name and image source once, so later changes to WallpaperStatus are
 * not seen by an existing instance. The colour is not taken from the status and stays at its
 * default until setRGBA replaces it.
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

public class LedResourceManagerImpl implements ResourceManager{
	
	/**
	 * Four components, each 255, returned as is by getRGBA until setRGBA swaps the array.
	 */
	private int[] rgba= new int[] { 255, 255, 255, 255 };
	private Context context;
	private String packageName;
	private String imgSrc;
	private String packageFGName;
	
	
	public LedResourceManagerImpl() {
		super();
		context = WallpaperStatus.getInstance().getContext();
		packageName = WallpaperStatus.getInstance().getPackageName();
		imgSrc = WallpaperStatus.getInstance().getImgSrc();
		Log.d("mobg", "ResourceManagerImpl packageName : " + packageName);
	}

	/**
	 * imgSrc is split on commas, so "12,34" gives two entries. Source "r" parses each entry as a
	 * resource id, and a non-numeric entry throws NumberFormatException. Source "i" passes each
	 * entry to BitmapUtil as a name. Any other source, or no imgSrc, gives an empty list.
	 */
	@Override
	public ArrayList<Bitmap> getBgBmList() {
		ArrayList<Bitmap> bmlist = new ArrayList<Bitmap>();
		
		String[] strList = imgSrc != null ? imgSrc.split(",") : null;
		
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
		return bmlist;
	}

	@Override
	public ArrayList<Bitmap> getFgBmList() {
		// Unlike getBgBmList, a null package name gives null rather than an empty list; entries
		// are read from imgSrc with the same r and i rules.
		ArrayList<Bitmap> bmlist = null;
		if( packageName != null ){
			bmlist = new ArrayList<Bitmap>();
			
			String[] strList = imgSrc != null ? imgSrc.split(",") : null;
			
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
		// The id is looked up in this app's own Resources, so it has to name a decodable image
		// there.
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
		// Keeps the caller's array itself, so later edits to that array change what getRGBA
		// returns.
		this.rgba = rgba;
	}

}
