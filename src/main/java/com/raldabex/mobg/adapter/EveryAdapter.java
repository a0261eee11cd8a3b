/*
 * Feeds a list of exactly five fixed rows, one per category. getView reuses the recycled row or
 * inflates a cell_every layout. It then picks the title and subtitle text from position % 5 and
 * the thumbnail from mThumbIds by the raw position. getItem and getItemId carry no data, so
 * callers can rely only on the position.
 */
package com.raldabex.mobg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldabex.mobg.R;

public class EveryAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater layoutInflater;

	/**
	 * Row count returned by getCount; getView indexes the 36-entry mThumbIds by raw position, so
	 * this must stay at or below 36.
	 */
	private int brandCount = 5;

	/**
	 * Overwritten on every getView call, so these hold only the most recently bound row and keep
	 * no per-row state.
	 */
	private LinearLayout row;
	private TextView textViewTitle;
	private TextView textViewSub;
	private ImageView rowImg;

	private String[] menu = { "Touch1", "Trans2", "Led3", "Touch4", "Trans5", "Led6", "Touch7", "Trans8", "Led9",
			"Touch10", "Trans11", "Led12", "Touch13", "Trans", "Led" };

	private Integer[] mThumbIds = { R.drawable.bear1, R.drawable.blackcat1_1, R.drawable.whitebear1, R.drawable.girl1,
			R.drawable.bear1, R.drawable.blackcat1_1, R.drawable.bear1, R.drawable.blackcat1_1, R.drawable.whitebear1,
			R.drawable.girl1, R.drawable.bear1, R.drawable.blackcat1_1, R.drawable.bear1, R.drawable.blackcat1_1,
			R.drawable.whitebear1, R.drawable.girl1, R.drawable.bear1, R.drawable.blackcat1_1, R.drawable.bear1,
			R.drawable.blackcat1_1, R.drawable.whitebear1, R.drawable.girl1, R.drawable.bear1, R.drawable.blackcat1_1,
			R.drawable.bear1, R.drawable.blackcat1_1, R.drawable.whitebear1, R.drawable.girl1, R.drawable.bear1,
			R.drawable.blackcat1_1, R.drawable.bear1, R.drawable.blackcat1_1, R.drawable.whitebear1, R.drawable.girl1,
			R.drawable.bear1, R.drawable.blackcat1_1 };

	public EveryAdapter(Context mContext) {

		context = mContext;
	}

	@Override
	public int getCount() {
		return brandCount;
	}

	@Override
	public Object getItem(int position) {
		// Rows have no backing objects: item lookup yields null and every id is 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// A non-null view is a row this adapter inflated earlier, so it is cast back and rebound;
		// inflating with attachToRoot false lets the parent's layout params apply while leaving
		// the adding to the list.
		if (view == null) {
			layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = (LinearLayout) layoutInflater.inflate(R.layout.cell_every, parent, false);

		} else {
			row = (LinearLayout) view;
		}

		textViewTitle = (TextView) row.findViewById(R.id.catetory_item_textview_profile);
		textViewSub = (TextView) row.findViewById(R.id.catetory_item_textview_profile2);

		// With five rows each case runs once; a higher position would wrap, e.g. position 7 gives
		// case 2.
		switch (position % 5) {
		case 0:
			textViewTitle.setText("Me");
			textViewSub.setText("내가 만든 배경화면을 한자리에");
			break;
		case 1:
			textViewTitle.setText("귀요니");
			textViewSub.setText("깜박깜박 귀여운 동물 캐릭터들을 만나보세요");
			break;
		case 2:
			textViewTitle.setText("Led롤리팝");
			textViewSub.setText("");
			break;
		case 3:
			textViewTitle.setText("명작배경");
			textViewSub.setText("");
			break;
		case 4:
			textViewTitle.setText("브랜드제휴");
			textViewSub.setText("");
			break;

		}
		textViewSub = (TextView) row.findViewById(R.id.catetory_item_textview_profile2);

		rowImg = (ImageView) row.findViewById(R.id.catetory_item_image);
		// Not taken modulo 5: position 4 shows mThumbIds[4], a bear1 image.
		rowImg.setImageResource(mThumbIds[position]);

		return row;
	}

}
