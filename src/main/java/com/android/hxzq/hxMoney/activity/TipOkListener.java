/*
 * Tapping this closes the tip page without running any step or setting a result.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-确定按钮监听器，点击后关闭提示页 */
class TipOkListener implements View.OnClickListener {
    final TipActivity activity;

    TipOkListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
