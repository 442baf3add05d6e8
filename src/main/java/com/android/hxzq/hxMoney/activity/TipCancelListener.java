/*
 * Finishes the tip page when tapped; no result is set and nothing else runs.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-取消按钮监听器，点击后关闭提示页 */
class TipCancelListener implements View.OnClickListener {
    final TipActivity activity;

    TipCancelListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
