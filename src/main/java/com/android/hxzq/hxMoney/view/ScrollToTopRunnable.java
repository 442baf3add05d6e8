/*
 * When run, it jumps the given HXScrollView to its top edge.
 */
package com.android.hxzq.hxMoney.view;

class ScrollToTopRunnable implements Runnable {
	final HXScrollView view;

	ScrollToTopRunnable(HXScrollView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.fullScroll(HXScrollView.FOCUS_UP);
	}
}
