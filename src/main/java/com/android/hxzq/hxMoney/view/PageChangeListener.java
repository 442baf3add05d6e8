/*
 * Three page callbacks: the scroll state, the in-progress offset from a position, and the newly
 * selected position.
 */
package com.android.hxzq.hxMoney.view;

/**
 * VerticalViewPager 的翻页回调。
 */
public interface PageChangeListener {
	void onPageScrollStateChanged(int state);

	void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	void onPageSelected(int position);
}
