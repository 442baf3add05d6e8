/*
 * Click handler that calls the controller's show with the view's context and an empty int array,
 * keeping the throttled button unclickable for one second so taps during that second do nothing.
 */
package com.umeng.socialize.view.abs;

import android.os.Handler;
import android.view.View;

class ThrottledClickListener implements View.OnClickListener {

    final EntityView view;
    private final Handler handler;

    ThrottledClickListener(EntityView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public void onClick(View v) {
        // Disabled before show runs; ReenableButtonRunnable turns it back on after 1000 ms.
        this.view.throttledButton.setClickable(false);
        this.handler.postDelayed(new ReenableButtonRunnable(this), 1000);
        this.view.controller.show(this.view.getContext(), new int[0]);
    }
}
