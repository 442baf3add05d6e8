/*
 * Delayed task that makes the throttled button of the listener's entity view clickable again.
 */
package com.umeng.socialize.view.abs;

class ReenableButtonRunnable implements Runnable {

    final ThrottledClickListener clickListener;

    ReenableButtonRunnable(ThrottledClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        this.clickListener.view.throttledButton.setClickable(true);
    }
}
