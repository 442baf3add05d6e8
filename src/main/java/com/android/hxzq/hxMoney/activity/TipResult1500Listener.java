/*
 * Sets result code 1500 and closes the tip page, so an activity that opened it for a result
 * receives 1500.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-按钮监听器，点击后设置结果码1500并关闭提示页 */
class TipResult1500Listener implements View.OnClickListener {
    final TipActivity activity;

    TipResult1500Listener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result is set before finish so that it is the code delivered on close.
        activity.setResult(1500);
        activity.finish();
    }
}
