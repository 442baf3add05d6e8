/*
 * A click calls goBack() on the fixed-store screen, with no check on the refresh state.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreRefreshListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreRefreshListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
