/*
 * Reports a clicked row of the drop-down list with its view and position.
 */
package com.android.hxzq.hxMoney.view;

import android.view.View;

/**
 * 下拉列表中某一项被点击。
 */
public interface ItemSelectListener {
	void onItemSelected(View view, int position);
}
