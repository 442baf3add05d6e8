/*
 * When run, it jumps the given HXScrollView to its bottom edge.
 */
package com.android.hxzq.hxMoney.view;

class ScrollToBottomRunnable implements Runnable {
	final HXScrollView view;

	ScrollToBottomRunnable(HXScrollView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.fullScroll(HXScrollView.FOCUS_DOWN);
	}
}
