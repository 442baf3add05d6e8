/*
 * Shows one adapter page at a time. setCurrentItem destroys the old page before it builds the new
 * one, then reports the selection, so the pager keeps just one page object. A vertical move larger
 * than a tenth of the height is taken from the children. While the finger moves, the drag is
 * reported to the listener. On release, a drag larger than a fifth of the height turns one page
 * forward or back. currentItem stays -1 until an adapter with pages is set.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 上下翻页的页面容器：一次显示一页，向上滑到下一页，向下滑回上一页。
 */
public class VerticalViewPager extends FrameLayout {
	public static final int SCROLL_STATE_IDLE = 0;
	public static final int SCROLL_STATE_DRAGGING = 1;

	private ViewPagerAdapterBase adapter;
	private PageChangeListener listener;
	/**
	 * -1 means no page. setAdapter resets it so that setCurrentItem(0) is not skipped as the page
	 * already showing.
	 */
	private int currentItem = -1;
	private Object currentPage;
	private float downY;

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ViewPagerAdapterBase adapter) {
		this.adapter = adapter;
		currentItem = -1;
		removeAllViews();
		if (adapter.getCount() > 0) {
			setCurrentItem(0);
		}
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		// Targets outside the adapter's range are ignored, so swiping past the first or last page
		// leaves the current page in place.
		if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
			return;
		}
		if (currentPage != null) {
			adapter.destroyItem(this, currentItem, currentPage);
		}
		currentItem = item;
		currentPage = adapter.instantiateItem(this, item);
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}
		// Example: in an 800 px tall view, 800 / 10 gives 80, so a move of more than 80 px from
		// the down point takes the gesture from the child views.
		return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > getHeight() / 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (listener != null) {
				listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
				// offset is positive when the finger moves up. The fraction passed on is offset
				// divided by height, and it is 0 while the height is 0 to avoid dividing by zero.
				int offset = (int) (downY - event.getY());
				listener.onPageScrolled(currentItem, getHeight() == 0 ? 0 : (float) offset / getHeight(), offset);
			}
			return true;
		case MotionEvent.ACTION_UP:
			float distance = downY - event.getY();
			// Example: a height of 800 gives a threshold of 160. An upward drag of 200 px goes to
			// the next page, and a downward drag of 200 px goes to the previous one.
			if (distance > getHeight() / 5) {
				setCurrentItem(currentItem + 1);
			} else if (-distance > getHeight() / 5) {
				setCurrentItem(currentItem - 1);
			}
			if (listener != null) {
				listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
