/*
 * A single no-argument callback for when scrolling stops.
 */
package com.android.hxzq.hxMoney.view;

/**
 * HXScrollView 停止滚动。
 */
public interface OnScrollEndListener {
	void onScrollEnd();
}
