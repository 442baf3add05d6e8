/*
 * Sends a title-bar back click to the no-plan activity's goBack method rather than onBackPressed;
 * the listener keeps no state of its own.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 标题栏返回的点击监听类
 */
class FixedStoreNoPlanActionListener implements View.OnClickListener {

    final FixedStoreNoPlanActivity activity;

    FixedStoreNoPlanActionListener(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
