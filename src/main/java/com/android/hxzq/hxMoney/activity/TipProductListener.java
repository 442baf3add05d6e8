/*
 * On tap, calls loginOrOpenAccount on the tip activity and then closes the tip page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-产品按钮监听器，点击后调用 openProductWithCustomer 并关闭提示页 */
class TipProductListener implements View.OnClickListener {
    final TipActivity activity;

    TipProductListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is the same call the dispatch listener makes for tip type 28.
        activity.loginOrOpenAccount();
        activity.finish();
    }
}
