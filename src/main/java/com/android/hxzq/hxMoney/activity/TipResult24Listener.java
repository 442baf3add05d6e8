/*
 * Sets result code 24 and finishes; the dispatch listener instead maps tip type 24 to result 25.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-按钮监听器，点击后设置结果码24并关闭提示页 */
class TipResult24Listener implements View.OnClickListener {
    final TipActivity activity;

    TipResult24Listener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // setResult must precede finish so that 24 is the code returned.
        activity.setResult(24);
        activity.finish();
    }
}
