/*
 * Shows a grid of items in a fragment and opens a preview screen for the tapped one. The activity
 * only hosts MeGridFragment; the fragment sets up MainGridAdapter and the click handler, and each
 * click sends the grid position to MePreviewFActivity as an int extra under MESSAGE_POSITION.
 */
package com.raldabex.mobg.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.raldabex.mobg.MainActivity;
import com.raldabex.mobg.R;
import com.raldabex.mobg.adapter.MainGridAdapter;
import com.raldabex.mobg.me.preview.MePreviewFActivity;
import com.raldabex.mobg.util.log.TLog;

public class MeGridFActivity extends SherlockFragmentActivity {

	/**
	 * Extra key that the preview screen has to read with the same string to get the tapped
	 * position.
	 */
	public static final String MESSAGE_POSITION = "com.raldabex.everybg.me.position";
    
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        // The theme is set before super.onCreate so that views created during creation use it.
	        setTheme(MainActivity.THEME);
	        super.onCreate(savedInstanceState);
	        TLog.d("In");
	        // On restore the fragment manager re-adds the saved fragment, so adding it again here
	        // would stack a second grid.
	        if (savedInstanceState == null) {
	            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeGridFragment()).commit();
	        }
	    }
	 
	public static class MeGridFragment extends SherlockFragment {

		private GridView gridView;

		private MainGridAdapter gridAdapter;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			TLog.d("onCreateView() ");
			View rootView = inflater.inflate(R.layout.ac_grid, container, false);
			// Kept so that onStart and onResume can attach the adapter after the view exists.
			gridView = (GridView) rootView.findViewById(R.id.main_gridview);
			return rootView;
		}

		@Override
		public void onStart() {
			TLog.d("In");
			gridAdapter = new MainGridAdapter(getActivity());
			gridView.setAdapter(gridAdapter);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					TLog.d("onItemClick() position : " + position);
					
					Intent intent = new Intent(MeGridFragment.this.getActivity(), MePreviewFActivity.class);
					intent.putExtra(MESSAGE_POSITION, position);
					startActivity(intent);
					
				}
			});
			super.onStart();
		}
		
		@Override
		public void onResume() {
			TLog.d("In");

			// Runs on every return to the foreground, so the grid gets a newly built adapter and
			// click handler each time.
			gridAdapter = new MainGridAdapter(getActivity());
			gridView.setAdapter(gridAdapter);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					TLog.d("onItemClick() position : " + position);
					
					Intent intent = new Intent(MeGridFragment.this.getActivity(), MePreviewFActivity.class);
					intent.putExtra(MESSAGE_POSITION, position);
					startActivity(intent);
					
				}
			});
			
			super.onResume();
		}
		
		@Override
		public void onPause() {
			TLog.d("In");
			super.onPause();
		}
		
		@Override
		public void onStop() {
			TLog.d("In");
			super.onStop();
		}
		
	}
	
}
