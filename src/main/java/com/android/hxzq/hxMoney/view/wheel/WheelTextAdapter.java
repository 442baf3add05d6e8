/*
 * Lets subclasses supply the item count and texts in place of the integer range. It also recolors
 * the item at currentItem when a selected color has been set.
 */
package com.android.hxzq.hxMoney.view.wheel;

import android.content.Context;
import android.widget.TextView;

/**
 * 由子类给出各项文字的滚轮适配器；选中项可用另一种文字颜色。
 */
public abstract class WheelTextAdapter extends AbstractWheelTextAdapter {
	/**
	 * 0 means no separate selected color, so the selected item keeps the base text color.
	 */
	private int selectedTextColor = 0;

	protected WheelTextAdapter(Context context) {
		super(context);
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	public float getItemAmount(int index) {
		return 0;
	}

	public int getItemId(int index) {
		return index;
	}

	public void setSelectedTextColor(int color) {
		selectedTextColor = color;
	}

	@Override
	TextView createItemView(int index) {
		TextView view = super.createItemView(index);
		if (selectedTextColor != 0 && index == currentItem) {
			view.setTextColor(selectedTextColor);
		}
		return view;
	}
}
