/*
 * On tap, calls goToOrder on the second tip activity and then closes it.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页(二)-按钮监听器，点击后调用 goToOrder 并关闭提示页 */
class TipTwoOrderListener implements View.OnClickListener {
    final TipTwoActivity activity;

    TipTwoOrderListener(TipTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same call the type dispatcher makes for tip type 28, followed by finish.
        activity.goToOrder();
        activity.finish();
    }
}
