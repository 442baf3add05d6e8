package com.umeng.socialize.view.wigets;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the umeng share SDK's panel of actions: a column of the adapter's views. */
public class ActionPanel extends LinearLayout {
	private ActionAdapter adapter;

	public ActionPanel(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setAdapter(ActionAdapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i));
		}
	}

	/** The height its actions take at this width. */
	public int computeHeight(int width) {
		measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return getMeasuredHeight();
	}
}
