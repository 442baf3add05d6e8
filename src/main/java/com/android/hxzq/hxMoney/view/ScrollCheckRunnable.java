/*
 * Checks whether scrolling has stopped. If the vertical offset still equals the view's
 * lastScrollY, it calls onScrollEnd on the edge listener when one is set; otherwise it asks the
 * view to start another check.
 */
package com.android.hxzq.hxMoney.view;

/**
 * 300 毫秒后滚动位置未变则认为滚动已停止，否则继续检查。
 */
class ScrollCheckRunnable implements Runnable {
	final HXScrollView view;

	ScrollCheckRunnable(HXScrollView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.getScrollY() == view.lastScrollY) {
			if (view.edgeListener != null) {
				view.edgeListener.onScrollEnd();
			}
		} else {
			view.startScrollCheck();
		}
	}
}
