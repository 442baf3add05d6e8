/*
 * Touch listener that always returns false, so it never consumes an event and the view's normal
 * touch and click handling still runs.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.MotionEvent;
import android.view.View;

class CunQianJiHuaTouchListener implements View.OnTouchListener{
    final CunQianJiHuaActivity activity;

    CunQianJiHuaTouchListener(CunQianJiHuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
