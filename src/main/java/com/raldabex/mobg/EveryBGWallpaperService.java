/*
 * Runs a live wallpaper whose look comes from a shared preferences file, redrawing it on
 * visibility changes, touches and, for the LED type, a timed loop. The service's onCreate prepares
 * the CanvasUtil singleton cu and WallpaperStatus, and each engine later reads the screen size and
 * settings into them. Settings live in fields of the outer service, so every engine shares them
 * and the latest preference change wins. drawFrame locks the surface, adjusts per-type state and
 * lets the WallpaperCanvas draw. The LED type reposts wallpaperRunnable every timeInterval while
 * visible, and hiding, surface loss or destruction cancels it.
 */
package com.raldabex.mobg;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.raldabex.mobg.canvas.CanvasUtil;
import com.raldabex.mobg.canvas.CanvasUtilImpl;
import com.raldabex.mobg.canvas.WallpaperCanvas;
import com.raldabex.mobg.canvas.WallpaperCanvasFactory;
import com.raldabex.mobg.canvas.WallpaperCanvasFactoryImpl;
import com.raldabex.mobg.manager.WallpaperStatus;
import com.raldabex.mobg.resource.ResourceR;
import com.raldabex.mobg.resource.ResourceType;
import com.raldabex.mobg.util.ResourceUtil;
import com.raldabex.mobg.util.log.TLog;

/**
 * Actual implementation of a live wallpaper.  This simply extends the Wallpaper Service's engine and renders our background to it. 
 *
 */
public class EveryBGWallpaperService extends WallpaperService {

	/**
	 * Preferences file shared with EveryFActivity, which writes the chosen preset here. Engines
	 * listen to this file for changes.
	 */
	public static final String SHARED_PREFS_NAME = "mobg.wallpaper.resource";
	
	/**
	 * Keys inside SHARED_PREFS_NAME; the engine reads every one of them on each change
	 * notification.
	 */
	public static final String SHARED_PREFS_PACKAGE = "package";
	public static final String SHARED_PREFS_ROWID = "row_id";
	
	public static final String SHARED_PREFS_IMGSRC = "imgsrc";
	public static final String SHARED_PREFS_IMGSRC_FG = "imgsrc_fg";
	
	public static final String SHARED_PREFS_BG_POSITION   = "bg_position";	
	public static final String SHARED_PREFS_BG_ALPHA   = "bg_alpha";
	public static final String SHARED_PREFS_BG_RED     = "bg_red";
	public static final String SHARED_PREFS_BG_GREEN   = "bg_green";
	public static final String SHARED_PREFS_BG_BLUE    = "bg_blue";
	
	/**
	 * Defaults for the values handed to cu; with the alpha key absent, rgba[3] falls back to 255
	 * while cu.setAlphaBg gets 50.
	 */
	public static final int I_SHARED_PREFS_BG_ALPHA_INIT = 50;
	public static final int I_SHARED_PREFS_BG_POSITION_INIT = 50;
	
	String charactorStr;
	
	private int rowId;
	private String packageName;
	private String type;
	private String imgSrc;
	private String imgSrcFg;
	
	/**
	 * Milliseconds between LED frames, and also the minimum elapsed time before runnableCount
	 * advances in drawFrame.
	 */
	private final int timeInterval = 200;
	/**
	 * For the TOUCH type, 1 while a finger is down and 0 after it lifts; drawFrame copies it into
	 * cu.
	 */
	private int bmCount = 0; 
	/**
	 * Order is red, green, blue, alpha; the same array is overwritten on every preference change.
	 */
	private int[] rgba = new int[]{255,255,255,255};
	/**
	 * Start x of a TRANS swipe, set on ACTION_DOWN and compared on ACTION_UP.
	 */
	private int touchX;
	private int touchY;
	
	/**
	 * Fraction of the device width a TRANS swipe must exceed; on a 720 px wide screen that is 36
	 * px.
	 */
	private final float transGap = 0.05f;
	
	private CanvasUtil cu = null;
	
	/**
	 * Replaced with a new canvas from the factory on every setWallpaper call.
	 */
	WallpaperCanvas wc;
	
	@Override
	public void onCreate() {
		super.onCreate();
		TLog.d("In");
		
		// Initialize context for the wallpaper status
		WallpaperStatus.getInstance().setContext(getApplicationContext());
		
		// Must be set here because every engine constructor calls getDeviceSize, which writes into
		// cu.
		cu = CanvasUtilImpl.getInstance();
		// cu is initialised before any engine is created, since engine constructors write the
		// device size into it.
		cu.init();
	}
	

	/**
	 * Get DeviceSize
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public void getDeviceSize(){
		// Stores the default display's size in cu; later readers such as the TRANS swipe threshold
		// use these values.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			// The 480x800 start values are overwritten by getSize.
			Point size = new Point(480, 800);
			display.getSize(size);
			
			cu.setDeviceWidth(size.x);
			cu.setDeviceHegith(size.y);
			
			Log.d("WallpaperLog", "getDisplay Target > 13 = " + cu.getDeviceWidth() + "  h = " + cu.getDeviceHegith());
		}else{
			cu.setDeviceWidth(display.getWidth());
			cu.setDeviceHegith(display.getHeight());	
			
			Log.d("WallpaperLog", "getDisplay Target < 13 = " + cu.getDeviceWidth() + "  h = " + cu.getDeviceHegith());
		}
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		TLog.d("In");
		
	}

	@Override
	public Engine onCreateEngine() {
		TLog.d("In");
		
		// A new engine per request; each one registers its own preference listener.
		return new ClassicEngine();
	}
	
	class ClassicEngine extends Engine implements OnSharedPreferenceChangeListener{
		/**
		 * The LED frame loop runs through this Handler's posts.
		 */
		private final Handler mHandler = new Handler();
		
		/**
		 * Time of the last runnableCount advance, not of engine start, once LED frames run.
		 */
		private long mStartTime;
		/**
		 * Frame counter passed to the canvas for the LED type; it wraps from 100000 back to 0.
		 */
		private int runnableCount = 0;
		private float mOffset;
		/**
		 * drawFrame checks this before scheduling the next LED frame.
		 */
		private boolean mVisible;
		private SharedPreferences mPrefs;
		WallpaperCanvasFactory wcf;
		
		
		ClassicEngine(){
			TLog.d("Start Engine()");
			// Relies on cu already existing from the service's onCreate.
			getDeviceSize();   // deviceHeight = w, h 
			
	        mStartTime = SystemClock.elapsedRealtime();
			
			// Preference to Get Package Name
	        mPrefs = EveryBGWallpaperService.this.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	        mPrefs.registerOnSharedPreferenceChangeListener(this);
	        // Registering and then calling once with a null key fills type and the other fields
	        // before onCreate(SurfaceHolder) runs setWallpaper.
	        onSharedPreferenceChanged(mPrefs, null);	//Get Values First. 
	        
		}
		
		
		/**
		 * Retrieve the wallpaper settings from the shared preferences
		 * and publish them to the wallpaper status.
		 */
		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String arg1) {
			TLog.d("In onSharedPreferenceChanged");
			
			// The changed key is ignored; every call re-reads all keys, so the constructor's
			// null-key call behaves like a real change.
			rowId		= prefs.getInt(SHARED_PREFS_ROWID, 1);
			//Default Package is TOUCH_BEAR
			packageName = prefs.getString(SHARED_PREFS_PACKAGE, ResourceR.TOUCH_BEAR.getPackageName() );
			
			//Get Type & ImgSrc
			type = ResourceUtil.getType(packageName);
			imgSrc	= prefs.getString(SHARED_PREFS_IMGSRC, ResourceR.TOUCH_BEAR.getImgSrc());
			imgSrcFg = prefs.getString(SHARED_PREFS_IMGSRC_FG, ResourceR.TOUCH_BEAR.getImgSrcFg());
			
			// Default RGBA is White & Opaque
			rgba[0] = prefs.getInt(SHARED_PREFS_BG_RED, 255);
			rgba[1] = prefs.getInt(SHARED_PREFS_BG_GREEN, 255);
			rgba[2] = prefs.getInt(SHARED_PREFS_BG_BLUE, 255);
			rgba[3] = prefs.getInt(SHARED_PREFS_BG_ALPHA, 255);
			
			WallpaperStatus.getInstance().setPackageName(packageName);
			WallpaperStatus.getInstance().setType(type);
			WallpaperStatus.getInstance().setImgSrc(imgSrc);
			WallpaperStatus.getInstance().setImgSrcFg(imgSrcFg);		
			WallpaperStatus.getInstance().setRgba(rgba);
			
			// Alpha is read a second time with a different default, so cu and rgba can disagree
			// when the key is missing.
			cu.setAlphaBg(prefs.getInt(SHARED_PREFS_BG_ALPHA, I_SHARED_PREFS_BG_ALPHA_INIT));
			cu.setPosition(prefs.getInt(SHARED_PREFS_BG_POSITION, I_SHARED_PREFS_BG_POSITION_INIT));
		}
		
		/**
		 * When our engine is created, enable touch events and
		 * set up the wallpaper canvas.
		 */
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			Log.d("WallpaperLog", "ClassicEngine onCrerate() ");
			
			// Without this the engine receives no onTouchEvent calls.
			setTouchEventsEnabled(true);
			setWallpaper();
		}
		
		/* Set Wallpaper */
        Runnable wallpaperRunnable = null;
        /**
         * Builds a fresh factory and canvas each time, which also happens on every visibility
         * gain; only the LED type creates wallpaperRunnable.
         */
        public void setWallpaper(){
    		
        	wcf = new WallpaperCanvasFactoryImpl();
        	wc = wcf.getWallpaperCanvas();
        	TLog.d("packageName : " + packageName + " type : " + type);
			if (type != null && type.equals(ResourceType.TOUCH.getType())){
        		
        	} else if(type != null && type.equals(ResourceType.LED.getType())){
        		// The runnable calls drawFrame, which posts this same runnable again, forming the
        		// loop.
        		wallpaperRunnable = new Runnable() {
					@Override
					public void run() {
						drawFrame();
				        
				        TLog.d("run()");
				        
					}
				};
        	} else if (type!=null && type.equals(ResourceType.TRANS.getType())){
        		
        		
        	} else if (type!=null && type.equals(ResourceType.LIVE.getType())){
        		
        	}
        }
        
        
		@Override
		public void onDestroy() {
			super.onDestroy();
			Log.d("WallpaperLog", "ClassicEngine onDestroy() ");
			// Stops further preference changes from updating the shared fields through this
			// engine.
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		
			if (type !=null && type.equals(ResourceType.LED.getType())){					// Default Case Terminate Loop
				// Drops any pending LED frame so none runs after destruction.
				mHandler.removeCallbacks(wallpaperRunnable);
			}
		}
		
		/**
		 * When we become visible, start drawing. Otherwise,
		 * stop the LED redraw loop.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			// Set before drawing, because drawFrame reads it to decide whether to reschedule.
			mVisible = visible;
			if(visible){
				Log.d("WallpaperLog", "ClassicEngine onVisibilityChanged() true");
				
				getDeviceSize();
				// Refreshes the size in cu and rebuilds the canvas, then draws once; for LED that
				// draw starts the timed loop.
				setWallpaper();
				drawFrame();
			}else{
				Log.d("WallpaperLog", "ClassicEngine onVisibilityChanged() false");
				

				if (type !=null && type.equals(ResourceType.LED.getType())){					// Default Case Terminate Loop
					mHandler.removeCallbacks(wallpaperRunnable);
				}
			}
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);		
			Log.d("WallpaperLog", "ClassicEngine onSurfaceChanged() ");
		}
		
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			Log.d("WallpaperLog", "ClassicEngine onSurfaceCreated() ");
		}


		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			Log.d("WallpaperLog", "ClassicEngine onSurfaceDestroyed() ");
			// Cleared so a frame already running does not post another one.
			mVisible = false;
			
			if (type !=null && type.equals(ResourceType.LED.getType())){					// Default Case Terminate Loop
				mHandler.removeCallbacks(wallpaperRunnable);
			}
		}
		
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			if(type !=null && type.equals(ResourceType.TOUCH.getType())){
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					TLog.d("ACTION_DOWN touchX, Y : " + event.getX() + "   " + event.getY());
					// The TOUCH image follows the finger: 1 on press, 0 on release, each drawn at
					// once.
					bmCount = 1;
					drawFrame();
				}else if (event.getAction() == MotionEvent.ACTION_UP){
					TLog.d("ACTION_UP touchX, Y : " + event.getX() + "   " + event.getY());
					bmCount = 0;
					drawFrame();
				}

			}else if(type !=null && type.equals(ResourceType.LED.getType())){				
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					TLog.d("ACTION_DOWN touchX, Y : " + event.getX() + "   " + event.getY());
					// For LED no frame is drawn here; the point is only stored in cu.
					cu.setTouchX((int)event.getX());
					cu.setTouchY((int)event.getY());
				}else if (event.getAction() == MotionEvent.ACTION_UP){
					TLog.d("ACTION_UP touchX, Y : " + event.getX() + "   " + event.getY());
					cu.setTouchX((int)event.getX());
					cu.setTouchY((int)event.getY());
				}
			}else if (type !=null && type.equals(ResourceType.TRANS.getType())){
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					TLog.d("ACTION_DOWN touchX, Y : " + event.getX() + "   " + event.getY());
					touchX = (int)event.getX();
				}else if (event.getAction() == MotionEvent.ACTION_UP){
					TLog.d("ACTION_UP touchX, Y : " + event.getX() + "   " + event.getY() + "Gap : " + ((int)event.getX() - touchX));
					
					// A horizontal swipe wider than transGap of the screen width changes the image
					if( (int)event.getX() - touchX > transGap * cu.getDeviceWidth() ){
						cu.increaseBmCount();
					}else if ((int)event.getX() - touchX < -transGap * cu.getDeviceWidth() ){
						cu.decreaseBmCount();
					}
										
					drawFrame();
				}
			} else if (type != null && type.equals(ResourceType.LIVE.getType())){
				// LIVE returns early, so super.onTouchEvent is skipped for it.
				return ;
			}
			
			super.onTouchEvent(event);
		}

		
		

		/**
		 * Draws the current wallpaper frame. For the LED type, the next
		 * frame is scheduled while the wallpaper is visible.
		 */
		void drawFrame() {
		
			final SurfaceHolder holder = getSurfaceHolder();	
			Canvas c = null;
			
			try {
				// lockCanvas can return null when no surface is available; then nothing is drawn
				// and an LED loop is not rescheduled.
				c = holder.lockCanvas();
				if (c != null){
					long now = SystemClock.elapsedRealtime();

					//If Wallpaper is Touch Bear 
					if ( type != null && type.equals(ResourceType.TOUCH.getType())){
						cu.setBmCount(bmCount);
					}else if (type != null && type.equals(ResourceType.LED.getType())){
						Log.d("WallpaperLog", "now : " + now + "mStartTitme : " + mStartTime + " timeInterval : " + timeInterval);
						// Example: mStartTime 1000 and now 1250 gives 250 > 200, so the counter
						// advances and mStartTime becomes 1250; now 1150 would leave both
						// unchanged.
						if(now-mStartTime > timeInterval){
							
							mStartTime = now;
							
							runnableCount++;
							if (runnableCount > 99999){
								runnableCount = 0;
							}
						}	
						
						wc.setThreadCount(runnableCount);
						
						// Removing before posting keeps at most one pending LED frame.
						mHandler.removeCallbacks(wallpaperRunnable);
						
						if (mVisible){	// Schedule the next frame while visible
							mHandler.postDelayed(wallpaperRunnable, timeInterval);
						}
						
					}else if (type!=null && type.equals(ResourceType.TRANS.getType())){
										
						
					} else if (type != null && type.equals(ResourceType.LIVE.getType())){
						
					}
					
					// Every type ends here; the per-type branches above only update counters and
					// scheduling.
					wc.drawImage(c);
				}
			} finally {
				// In finally so the canvas is posted back even if drawing throws, and only when it
				// was actually locked.
				if (c != null){
					holder.unlockCanvasAndPost(c);
				}
			}
			
		}

	}
	
}
