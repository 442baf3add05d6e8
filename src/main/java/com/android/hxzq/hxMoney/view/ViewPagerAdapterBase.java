/*
 * Contract that VerticalViewPager relies on: it asks for the page count, builds a page at a
 * position, and later destroys that page, passing back the object that instantiateItem returned.
 */
package com.android.hxzq.hxMoney.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * VerticalViewPager 的页面适配器。
 */
public abstract class ViewPagerAdapterBase {

	public abstract int getCount();

	/** 建立第 position 页，加入 container，返回代表该页的对象。 */
	public abstract Object instantiateItem(ViewGroup container, int position);

	public abstract void destroyItem(ViewGroup container, int position, Object object);

	public abstract boolean isViewFromObject(View view, Object object);
}
