/*
 * Wraps one horizontal LinearLayout inside the scroll view and rebuilds it from the adapter. The
 * observer calls fill on both change and invalidation, so the row tracks the adapter's current
 * count.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向排列适配器各项的列表，可左右滚动；数据改变时重新排列。
 */
public class HorizontalListView extends HorizontalScrollView {
	private final LinearLayout row;
	private ListAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// The old adapter is unregistered first, so a swapped-out adapter no longer triggers
		// fills; passing null throws here.
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	private void fill() {
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passes null as convertView, so every row view is recreated on each change and
			// nothing is recycled.
			row.addView(adapter.getView(i, null, row));
		}
	}
}
