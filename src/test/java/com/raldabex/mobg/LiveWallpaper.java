package com.raldabex.mobg;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts EveryBGWallpaperService's engine as the system's picker would, on a surface that
 * Robolectric lets it draw on, and reads back what a frame drew.
 */
public class LiveWallpaper {

	public final EveryBGWallpaperService service = Robolectric.setupService(EveryBGWallpaperService.class);
	public final WallpaperService.Engine engine = service.onCreateEngine();
	private final Surface surface = engine.getSurfaceHolder().getSurface();

	public LiveWallpaper() {
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		ReflectionHelpers.setField(surface, "mNativeObject", 1L);
		engine.onCreate(engine.getSurfaceHolder());
	}

	/** Shows the wallpaper and returns what its first frame drew. */
	public String show() {
		engine.onVisibilityChanged(true);
		return lastFrame();
	}

	/** What the frames drew since the last call. */
	public String lastFrame() {
		Canvas canvas = ReflectionHelpers.getField(Shadow.extract(surface), "canvas");
		if (canvas == null) {
			return "";
		}
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		String description = shadow.getDescription();
		shadow.resetCanvasHistory();
		return description;
	}
}
