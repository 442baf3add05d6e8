/*
 * While refreshView reports refreshing, a click only shows the progress dialog, and otherwise it
 * opens the redeem page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreHistoryListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreHistoryListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        } else
            activity.openRedeemPage();
    }
}
