/*
 * Shows a staggered grid screen: the activity applies the app theme and inflates ac_me, while the
 * nested EveryFragment sets up a StaggeredGridView with side margins, a button header, a loading
 * footer and a StaggeredAdapter. Reaching the grid's load-more point starts a LoadMoreTask, which
 * sleeps about a second on a background thread and then, on the UI thread, pulls more items into
 * the adapter and refreshes the grid.
 */
package com.raldabex.mobg.friend;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.origamilabs.library.views.StaggeredGridView;
import com.raldabex.mobg.MainActivity;
import com.raldabex.mobg.R;

public class FriendStaggeredFActivity extends SherlockFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so the inflated views
		// pick it up.
		setTheme(MainActivity.THEME);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_me);
	}
	
	public static class EveryFragment extends SherlockFragment {
		StaggeredGridView stgv;
		StaggeredAdapter mAdapter;

		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.ac_me, container, false);
			stgv = (StaggeredGridView) rootView.findViewById(R.id.staggeredGridView1);

			int margin = getResources().getDimensionPixelSize(R.dimen.margin);

			stgv.setItemMargin(margin); // set the GridView margin

			stgv.setPadding(margin, 0, margin, 0); // have the margin on the sides as well 

			stgv.setHeaderView(new Button(getActivity()));
			
			// Inflated with a null parent, so the layout root's layout parameters are not applied
			// by the inflater.
			LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			View footerView = inflater1.inflate(R.layout.me_loading_footer, null, false);

			stgv.setFooterView(footerView);
			
			mAdapter = new StaggeredAdapter(getActivity(), getActivity().getApplication());
			stgv.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
			stgv.setOnItemClickListener(new StaggeredGridView.OnItemClickListener() {
				@Override
				public void onItemClick(StaggeredGridView parent, View view,
						int position, long id) {
					Log.d("raldabex", "onItemClick() position : " + position);
					System.out.println("onItemClick()");
				}
			});
			
			stgv.setOnLoadmoreListener(new StaggeredGridView.OnLoadmoreListener() {
				
				@Override
				public void onLoadmore() {
					// A fresh task per call, since an AsyncTask instance can execute only once.
					new LoadMoreTask().execute();
				}
			});
			return rootView;
		}
		/**
		 * Non-static inner class so it can reach the enclosing fragment's mAdapter.
		 */
		public class LoadMoreTask extends AsyncTask<Void, Void, Void> {
			  @Override
			  protected void onPreExecute() {
			    super.onPreExecute();
			   }
			  
			  @Override
			  protected Void doInBackground(Void... params) {
			    // An interrupt is swallowed and the task still completes normally.
			    try {Thread.sleep(1000);} 
			    catch (InterruptedException e) {}
			    return null;
			   }
			  
			  @Override
			  protected void onPostExecute(Void result) {
			    mAdapter.getMoreItem();
			    mAdapter.notifyDataSetChanged();
			    super.onPostExecute(result);
			   }	
			 }
	}
}
