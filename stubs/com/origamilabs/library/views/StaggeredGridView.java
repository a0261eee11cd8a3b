/*
 * Stand-in for the StaggeredGridView library (its fork with header, footer and load-more), which no
 * registry serves: a small working replacement with only the members that this app calls. The
 * header on top, the adapter's views in two columns, each into the shorter one, the footer below;
 * built again on every data change; scrolling to the end asks for more.
 */
package com.origamilabs.library.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.util.ArrayList;

public class StaggeredGridView extends ScrollView {

	public interface OnItemClickListener {
		void onItemClick(StaggeredGridView parent, View view, int position, long id);
	}

	public interface OnLoadmoreListener {
		void onLoadmore();
	}

	private final Columns content;
	private ListAdapter adapter;
	private View headerView;
	private View footerView;
	private int itemMargin;
	private OnItemClickListener onItemClickListener;
	private OnLoadmoreListener onLoadmoreListener;
	/** Set once the end was reached, until the data changes. */
	private boolean loadmoreCalled;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			populate();
		}

		@Override
		public void onInvalidated() {
			populate();
		}
	};

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		content = new Columns(context);
		addView(content);
	}

	public void setItemMargin(int margin) {
		itemMargin = margin;
		content.requestLayout();
	}

	public void setHeaderView(View view) {
		headerView = view;
		populate();
	}

	public void setFooterView(View view) {
		footerView = view;
		populate();
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		populate();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnLoadmoreListener(OnLoadmoreListener listener) {
		onLoadmoreListener = listener;
	}

	private void populate() {
		content.removeAllViews();
		if (headerView != null) {
			content.addView(headerView);
		}
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			final int position = i;
			// Every rebuild asks the adapter for a new view with a null convertView, so no item
			// view is reused. The library's grid instead passes scrapped views back to the adapter
			// for reuse.
			View view = adapter.getView(position, null, content);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(StaggeredGridView.this, v, position, adapter.getItemId(position));
					}
				}
			});
			content.addView(view);
		}
		if (footerView != null) {
			content.addView(footerView);
		}
		loadmoreCalled = false;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (!loadmoreCalled && !canScrollVertically(1) && onLoadmoreListener != null) {
			loadmoreCalled = true;
			onLoadmoreListener.onLoadmore();
		}
	}

	/** The scrolled content: header, two columns of items, footer. */
	private class Columns extends ViewGroup {
		private final ArrayList<Rect> frames = new ArrayList<Rect>();

		Columns(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int columnWidth = (width - itemMargin) / 2;
			int[] bottoms = new int[2];
			frames.clear();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				boolean item = child != headerView && child != footerView;
				int childWidth = item ? columnWidth : width;
				child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				int column = bottoms[1] < bottoms[0] ? 1 : 0;
				int top = item ? bottoms[column] : Math.max(bottoms[0], bottoms[1]);
				int left = item ? column * (columnWidth + itemMargin) : 0;
				frames.add(new Rect(left, top, left + childWidth, top + child.getMeasuredHeight()));
				if (item) {
					bottoms[column] = top + child.getMeasuredHeight() + itemMargin;
				} else {
					bottoms[0] = bottoms[1] = top + child.getMeasuredHeight() + itemMargin;
				}
			}
			setMeasuredDimension(width, Math.max(bottoms[0], bottoms[1]));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			for (int i = 0; i < getChildCount() && i < frames.size(); i++) {
				Rect frame = frames.get(i);
				getChildAt(i).layout(frame.left, frame.top, frame.right, frame.bottom);
			}
		}
	}
}
