/*
 * Lists the wallpapers and, on a tap, stores a preset in the wallpaper service's preferences file
 * and opens the system live wallpaper screen. The tapped position modulo 3 picks the preset, and
 * its package, images and RGBA values are written together. Running engines pick up the change
 * through their preference listener.
 */
package com.raldabex.mobg;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.raldabex.mobg.adapter.EveryAdapter;
import com.raldabex.mobg.resource.ResourceR;

/**
 * Shows the list of wallpapers and applies the selected one as the live wallpaper.
 *
 */
public class EveryFActivity extends SherlockFragmentActivity {

	/**
	 * Passed as num to the first fragment; on recreation it is read back from the saved key
	 * "level".
	 */
	int mStackLevel = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(MainActivity.THEME);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_every);
		
		// The fragment is added only on first creation; after recreation the fragment manager
		// restores it.
		if (savedInstanceState == null) {
			//start the first fragment!
			Fragment newFragment = CountingFragment.newInstance(mStackLevel);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.simple_fragment, newFragment).commit();
        } else{
        	mStackLevel = savedInstanceState.getInt("level");
        }
		
	}
	
	public static class CountingFragment extends SherlockFragment{
		
		int mNum;
		private ListView listView;
		private EveryAdapter listAdapter;
				
		/**
		 * Create a new instance of CountingFragment, providing "num"
		 * as an argument.
		 */
		static CountingFragment newInstance(int num){
			// num travels in the arguments Bundle, so it survives fragment recreation.
			CountingFragment f = new CountingFragment();
			
			//Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);
			
			return f;
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			// Falls back to 1 when no arguments were set.
			mNum = (getArguments() != null ? getArguments().getInt("num") : 1);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.ac_every, container, false);
			listView = (ListView)rootView.findViewById(R.id.ac_every_listview);
			// Zero removes the gap between list rows.
			listView.setDividerHeight(0);
			
			listAdapter= new EveryAdapter(this.getActivity());
			listView.setAdapter(listAdapter);
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View v, int position, long id) {
					
					
					Toast.makeText(getActivity(), position+"", Toast.LENGTH_SHORT).show();
					
					SharedPreferences pref = getActivity().getSharedPreferences(EveryBGWallpaperService.SHARED_PREFS_NAME,
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					ResourceR preset;
					// Example: position 4 gives 4 % 3 = 1, TRANS_GOGH; position 5 gives 2,
					// LED_PROPOSE; position 6 gives 0, TOUCH_BEAR.
					if(position % 3 == 0){
						preset = ResourceR.TOUCH_BEAR;
					}else if (position % 3 == 1){
						preset = ResourceR.TRANS_GOGH;
					}else if (position % 3 == 2){
						preset = ResourceR.LED_PROPOSE;
					}else{
						preset = ResourceR.TRANS_GOGH;
					}
					// The preset's images and colour go with it, as the preview's Set button stores an entry.
					editor.putString(EveryBGWallpaperService.SHARED_PREFS_PACKAGE, preset.getPackageName() );
					editor.putString(EveryBGWallpaperService.SHARED_PREFS_IMGSRC, preset.getImgSrc());
					editor.putString(EveryBGWallpaperService.SHARED_PREFS_IMGSRC_FG, preset.getImgSrcFg());
					editor.putInt(EveryBGWallpaperService.SHARED_PREFS_BG_RED, preset.getRGBA()[0]);
					editor.putInt(EveryBGWallpaperService.SHARED_PREFS_BG_GREEN, preset.getRGBA()[1]);
					editor.putInt(EveryBGWallpaperService.SHARED_PREFS_BG_BLUE, preset.getRGBA()[2]);
					editor.putInt(EveryBGWallpaperService.SHARED_PREFS_BG_ALPHA, preset.getRGBA()[3]);
					// commit writes synchronously, so registered engines are notified and re-read
					// the settings.
					editor.commit();
					
					startLiveWallpaper();
					Log.d("WallpaperLog", "MainFragment onListItemClick() after wallpoaper");
					
				}
		        
		    });

			
			return rootView;
		}
		
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public void startLiveWallpaper(){
			// From API 16 the intent names this service so its preview opens directly; older
			// versions open the general live wallpaper chooser with request code 1.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this.getActivity(), EveryBGWallpaperService.class));
				startActivity(intent);	
			} else {
				Intent intent = new Intent();
		        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				
				startActivityForResult(intent, 1);
				Toast.makeText(this.getActivity(), "toast test", Toast.LENGTH_SHORT).show();
			}
			Log.d("WallpaperLog", "MainActivity onCrerate() startActivity");
		}
	}

}
