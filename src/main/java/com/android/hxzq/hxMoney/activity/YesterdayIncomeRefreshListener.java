/*
 * Calls requestIncome on the yesterday-income activity when tapped, and leaves the page open.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 昨日收益页-按钮监听器，点击后调用 requestIncome */
class YesterdayIncomeRefreshListener implements View.OnClickListener {
    final YesterdayIncomeActivity activity;

    YesterdayIncomeRefreshListener(YesterdayIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike the tip listeners, there is no finish call, so the page stays on screen while
        // requestIncome runs.
        activity.requestIncome();
    }
}
