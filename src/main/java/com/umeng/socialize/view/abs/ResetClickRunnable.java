/*
 * Delayed task that makes the reset button of the listener's entity view clickable again.
 */
package com.umeng.socialize.view.abs;

class ResetClickRunnable implements Runnable {

    final ResetClickListener clickListener;

    ResetClickRunnable(ResetClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        this.clickListener.view.resetButton.setClickable(true);
    }
}
