/*
 * Touch handler that drives the primary button's pressed look from touches on whatever view it is
 * attached to.
 */
package com.umeng.socialize.view.abs;

import android.view.MotionEvent;
import android.view.View;

/**
 * Mirrors touch down and up on the primary button's pressed state.
 */
class PrimaryButtonTouchListener implements View.OnTouchListener {

    final EntityView view;

    PrimaryButtonTouchListener(EntityView view) {
        this.view = view;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Only down and up change the pressed state; moves and other actions leave it as is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.view.primaryButton.setPressed(true);
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.view.primaryButton.setPressed(false);
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the touched view still runs its own
        // click handling.
        return false;
    }
}
