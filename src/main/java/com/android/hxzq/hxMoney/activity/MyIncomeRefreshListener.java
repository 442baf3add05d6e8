/*
 * A click calls goBack() on the income screen and ignores the refresh state.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyIncomeRefreshListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeRefreshListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
