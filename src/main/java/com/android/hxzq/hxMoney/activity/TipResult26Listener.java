/*
 * Sets result code 26 and finishes; the dispatch listener instead maps tip type 26 to result 25.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-按钮监听器，点击后设置结果码26并关闭提示页 */
class TipResult26Listener implements View.OnClickListener {
    final TipActivity activity;

    TipResult26Listener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The code is set before finish so that 26 is what the caller gets.
        activity.setResult(26);
        activity.finish();
    }
}
