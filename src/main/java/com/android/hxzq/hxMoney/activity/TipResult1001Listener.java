/*
 * Sets result code 1001 and closes the tip page, so an activity that opened it for a result
 * receives 1001.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-按钮监听器，点击后设置结果码1001并关闭提示页 */
class TipResult1001Listener implements View.OnClickListener {
    final TipActivity activity;

    TipResult1001Listener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // setResult comes before finish so that the code is set when the page closes.
        activity.setResult(1001);
        activity.finish();
    }
}
