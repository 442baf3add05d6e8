/*
 * On tap, calls buyAgain on the tip activity and then closes the tip page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-购买按钮监听器，点击后调用 openBuyPage 并关闭提示页 */
class TipBuyPageListener implements View.OnClickListener {
    final TipActivity activity;

    TipBuyPageListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // buyAgain runs first, so whatever it starts is issued before this page finishes.
        activity.buyAgain();
        activity.finish();
    }
}
