/*
 * Supplies the items of a WheelView. Index i shows the integer minValue + i, optionally formatted
 * through a string resource. createItemView puts that text in a centered, single-line TextView
 * styled with the current size and color. WheelView writes currentItem before it builds views, so
 * subclasses can style the selected item.
 */
package com.android.hxzq.hxMoney.view.wheel;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 滚轮的文字适配器：默认显示 minValue 到 maxValue 的整数，可用一个带 %d 的字符串资源格式化。
 */
public abstract class AbstractWheelTextAdapter {
	protected Context context;
	protected int currentItem = 0;
	private int minValue;
	private int maxValue;
	private int textSize = 18;
	private int textColor = 0xFF585858;
	private int itemTextResource = 0;

	protected AbstractWheelTextAdapter(Context context) {
		// The range 0 to -1 makes getItemsCount() return -1 - 0 + 1 = 0, so a wheel using this
		// constructor shows no items unless the count is overridden.
		this(context, 0, -1);
	}

	protected AbstractWheelTextAdapter(Context context, int minValue, int maxValue) {
		this.context = context;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		// Example: minValue 1 and maxValue 31 give 31 items, with index 0 showing 1 and index 30
		// showing 31.
		return maxValue - minValue + 1;
	}

	public CharSequence getItemText(int index) {
		int value = minValue + index;
		if (itemTextResource != 0) {
			// value fills the resource's format argument. A resource id of 0 means no format is
			// used, and the plain number is shown instead.
			return context.getString(itemTextResource, value);
		}
		return String.valueOf(value);
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	/** 每一项的文字格式，例如“每月%d日”。 */
	public void setItemTextResource(int resId) {
		itemTextResource = resId;
	}

	protected void configureTextView(TextView view) {
		view.setTextColor(textColor);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
		view.setLines(1);
	}

	/** 为第 index 项建一个文字视图。 */
	TextView createItemView(int index) {
		TextView view = new TextView(context);
		configureTextView(view);
		view.setText(getItemText(index));
		return view;
	}
}
