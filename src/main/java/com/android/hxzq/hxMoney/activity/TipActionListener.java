/*
 * Tapping this runs findSnClearTop on the tip activity, then finishes the page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-按钮监听器，点击后执行 performTipAction 并关闭提示页 */
class TipActionListener implements View.OnClickListener {
    final TipActivity activity;

    TipActionListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same two steps, in the same order, as the tip type 17 branch of the dispatch listener.
        activity.findSnClearTop();
        activity.finish();
    }
}
