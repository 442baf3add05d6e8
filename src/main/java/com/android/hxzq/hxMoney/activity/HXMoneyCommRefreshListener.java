/*
 * On a refresh click, removes the overlay first and then calls onPostPrepare on the activity, in
 * that order.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 刷新按钮的点击监听类
 */
class HXMoneyCommRefreshListener implements View.OnClickListener {

    final HXMoneyCommActivity activity;

    HXMoneyCommRefreshListener(HXMoneyCommActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeOverlay();
        activity.onPostPrepare();
    }
}
