/*
 * Click handler that resets the controller for the view's host, passing false, and schedules the
 * reset button to become clickable again one second later.
 */
package com.umeng.socialize.view.abs;

import android.os.Handler;
import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final EntityView view;
    private final Handler handler;

    ResetClickListener(EntityView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public void onClick(View v) {
        this.handler.postDelayed(new ResetClickRunnable(this), 1000);
        this.view.controller.reset(this.view.host, false);
    }
}
