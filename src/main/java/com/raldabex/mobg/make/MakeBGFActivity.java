/*
 * Lets the user pick images one at a time through the system content picker, writes a resized copy
 * of each to internal storage under a time-based name, and adds a thumbnail of that copy to the
 * screen. Each written name is appended to filenameList, and packageName is set as each pick is
 * handled. The save button stores the whole list with packageName as one record and closes the
 * screen. It does nothing until at least one pick has been written.
 */
package com.raldabex.mobg.make;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.raldabex.mobg.AppManager;
import com.raldabex.mobg.MainActivity;
import com.raldabex.mobg.R;
import com.raldabex.mobg.resource.ResourceFrom;
import com.raldabex.mobg.resource.ResourceType;
import com.raldabex.mobg.util.BitmapUtil;
import com.raldabex.mobg.util.ResourceUtil;
import com.raldabex.mobg.util.log.TLog;

import java.io.FileNotFoundException;
import java.io.IOException;

public class MakeBGFActivity extends SherlockFragmentActivity{
    
    /**
     * Request code shared by selectImage, which launches the picker, and onActivityResult, which
     * only handles results carrying it.
     */
    static final int REQUEST_IMAGE_GET = 1;
    
    private Button addButton;
    private Button saveButton;
    
    private AppManager dbManager;
    
    private ImageView imageView;

    /**
     * Null until a pick returns OK; after that it is reassigned on every pick from the same
     * constant arguments.
     */
    private String packageName;
    
    private StringBuilder filenameList = new StringBuilder();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(MainActivity.THEME);
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.ac_make_bg);
        
        dbManager = AppManager.getInstance();
        
        addButton = (Button) findViewById(R.id.make_bg_button_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                selectImage();
                
            }
        });
        
        saveButton = (Button) findViewById(R.id.make_bg_button_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                TLog.d("filenameList : " + filenameList.toString());
                
                
                // An empty list means no image was written yet, so the click does nothing and the
                // screen stays open. When the list is not empty, packageName has already been set,
                // because it is assigned before the write.
                if(filenameList.toString().length()>=1) {
                    dbManager.insertRecord("tabletest", packageName, ResourceType.TRANS.getType(), filenameList.toString(), null);
                    finish();
                }
            }
        });
        
        imageView = (ImageView) findViewById(R.id.make_bg_image);
    }
    
    @Override
    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {

        // Cancelled picks and results for any other request code are ignored.
        if (aRequestCode == REQUEST_IMAGE_GET && aResultCode == RESULT_OK) {
            Uri fullPhotoUri = aData.getData();
            TLog.d("requestCode : " + aRequestCode + " resultCode : " + aResultCode + "  data.getData() : " + fullPhotoUri);
            try {

                packageName = ResourceUtil.setPackageRule(ResourceFrom.INTERNAL.getFrom(), ResourceType.TRANS.getType(), "raldabex", "pic1");
                String filename = ResourceUtil.getFileNameByTime(packageName);
                
                // Decodes the picked image through BitmapUtil, passing 480 and 800 as the size
                // arguments, and then writes that bitmap internally under the new name.
                Bitmap resizeBitmap = BitmapUtil.getBitmapFromUri(this, fullPhotoUri, 480, 800); 
                BitmapUtil.writeBitmapInternal(this, filename, resizeBitmap);
                // Listed only once written. Each name is followed by a comma, so two picks give
                // "a,b,"; this whole string is what the save button stores.
                filenameList.append(filename+",");
                
                TLog.d("filename : " + filename + " filenameList : " + filenameList.toString());
                
                LinearLayout ll = (LinearLayout) findViewById(R.id.make_bg_linear);
                ImageView iv = new ImageView(this);
                // The new thumbnail copies the width and height of the layout's own image view, so
                // every added thumbnail has the same size.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
                params.setMargins(BitmapUtil.dpToPx(this, 5), 0, 0, 0); //substitute parameters for left, top, right, bottom
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Reads the file back from internal storage, so the thumbnail shows what was
                // actually written.
                iv.setImageBitmap(BitmapUtil.getBitmapInternal(this, filename));
                ll.addView(iv);
                
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void selectImage() {
        TLog.d("start");
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");

        // If no app can handle the picker intent, nothing is launched, and startActivityForResult
        // never gets an intent it cannot resolve.
        if (pickIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickIntent, REQUEST_IMAGE_GET);
        }
    }
    
    /**
     * Shows a file stored internally under the given name in the given view.
     */
    public void loadBitmapI(String filename, ImageView imageView) {
        imageView.setImageBitmap(BitmapUtil.getBitmapInternal(this, filename));
    }
    
}
