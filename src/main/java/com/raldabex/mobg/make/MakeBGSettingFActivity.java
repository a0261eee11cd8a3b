/*
 * Edits two wallpaper settings, background alpha and vertical position, kept in the private
 * preferences file under bg_alpha and bg_position. initPref reads the stored values, or the
 * service's defaults, into fields and the preview. init then starts both seek bars from those
 * fields, so initPref has to run first. Moving either bar only redraws the SampleSettingView
 * preview. Both values are written only when save is pressed, and leaving the screen any other way
 * discards the changes.
 */
package com.raldabex.mobg.make;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.raldabex.mobg.EveryBGWallpaperService;
import com.raldabex.mobg.MainActivity;
import com.raldabex.mobg.R;
import com.raldabex.mobg.util.log.TLog;

public class MakeBGSettingFActivity extends SherlockFragmentActivity {

    private Button saveButton;
    private SeekBar seekBarAlpha;
    private SeekBar seekBarY;
    
    private int alphaBg;
    private int position;
    
    /**
     * Opened in initPref and reused by the save listener, which is why initPref runs before init.
     */
    SharedPreferences pref;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(MainActivity.THEME);
        super.onCreate(savedInstanceState);
        TLog.d("In");
        setContentView(R.layout.ac_make_bg_setting);
        
        initPref();
        init();
        
    }
    
    public void initPref() {
        pref = getSharedPreferences("mobg.wallpaper.resource",MODE_PRIVATE);
        
        // The defaults apply only when nothing has been saved yet.
        alphaBg = pref.getInt("bg_alpha", EveryBGWallpaperService.I_SHARED_PREFS_BG_ALPHA_INIT);
        position = pref.getInt("bg_position", EveryBGWallpaperService.I_SHARED_PREFS_BG_POSITION_INIT);
        
        SampleSettingView ssv = (SampleSettingView) findViewById(R.id.make_bg_setting_sample);
        ssv.setAlphaBg(alphaBg);
        ssv.setPosition(position);
        ssv.invalidate();
    }
    
    public void init() {
        saveButton = (Button) findViewById(R.id.make_bg_setting_button_save);
        
        saveButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = pref.edit();
                // Stores the raw bar progress: alpha 0 to 255, and position as the 0 to 100 bar
                // value, not the pixel offset the preview derives from it.
                edit.putInt("bg_alpha", seekBarAlpha.getProgress());
                edit.putInt("bg_position", seekBarY.getProgress());
                // commit writes synchronously, so the values are on disk before finish closes the
                // screen.
                edit.commit();
                
                TLog.d("[SaveButton] seekBarAlpha.getProgress() " + seekBarAlpha.getProgress());
                
                finish();
            }
        });
        
        seekBarAlpha = (SeekBar) findViewById(R.id.make_bg_setting_seekbar_alpha);

        // A maximum of 255 matches the full range of Paint alpha, which the preview applies
        // directly.
        seekBarAlpha.setMax(255);
        // Progress is set before the listener is attached, so this does not call back into the
        // preview; initPref has already shown the same value.
        seekBarAlpha.setProgress(alphaBg);
        seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change updates only the preview. The stored value changes only on save.
                SampleSettingView ssv = (SampleSettingView) findViewById(R.id.make_bg_setting_sample);
                ssv.setAlphaBg(progress);
                ssv.invalidate();
            }
        });
        
        // anchor y bar.
        seekBarY = (SeekBar) findViewById(R.id.make_bg_setting_seekbar_y);
        
        // The bar gives a percentage, 0 to 100; SampleSettingView.setPosition turns it into a
        // pixel offset, with 50 meaning centred.
        seekBarY.setMax(100);
        seekBarY.setProgress(position);
        
        seekBarY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SampleSettingView ssv = (SampleSettingView) findViewById(R.id.make_bg_setting_sample);
                ssv.setPosition(progress);
                ssv.invalidate();
            }
        });

    }
    

}
