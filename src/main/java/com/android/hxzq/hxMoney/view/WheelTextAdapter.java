/*
 * Passes minValue and maxValue to AbstractWheelTextAdapter, starts currentItem at current, and
 * draws item text at size 15 in sans-serif.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.android.hxzq.hxMoney.view.wheel.AbstractWheelTextAdapter;

/**
 * 滚轮适配器
 */
class WheelTextAdapter extends AbstractWheelTextAdapter {

	final BottomPickerPopup owner;

	/**
	 * Constructor
	 */
	public WheelTextAdapter(BottomPickerPopup owner, Context context,
			int minValue, int maxValue, int current) {
		super(context, minValue, maxValue);
		this.owner = owner;
		this.currentItem = current;
		setTextSize(15);
	}

	/**
	 * Adapter method
	 */
	@Override
	public CharSequence getItemText(int index) {
		// Every text request overwrites currentItem, so it ends up as the last index asked for.
		this.currentItem = index;
		return super.getItemText(index);
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		view.setTypeface(Typeface.SANS_SERIF);
	}
}
