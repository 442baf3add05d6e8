/*
 * A one-method callback that fills a row view with its data item.
 */
package com.android.hxzq.hxMoney.view;

import android.view.View;

/**
 * 把一项数据填到下拉列表的一行视图上。
 */
public interface ItemBinder {
	void bindItem(View view, Object item);
}
