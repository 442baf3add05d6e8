/*
 * Closes the tip page on tap, without setting a result or running any other step.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-返回按钮监听器，点击后关闭提示页 */
class TipBackListener implements View.OnClickListener {
    final TipActivity activity;

    TipBackListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
