/*
 * Callback that WheelView calls with the old and new index after its current item has changed.
 */
package com.android.hxzq.hxMoney.view.wheel;

/**
 * 滚轮当前项改变。
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
