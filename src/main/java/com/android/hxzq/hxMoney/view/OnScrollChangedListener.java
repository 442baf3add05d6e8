/*
 * Passes the new and old scroll offsets, left then top, in that order.
 */
package com.android.hxzq.hxMoney.view;

/**
 * HXScrollView 的滚动位置改变。
 */
public interface OnScrollChangedListener {
	void onScrollChanged(int l, int t, int oldl, int oldt);
}
