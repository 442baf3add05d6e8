/*
 * A click opens the redeem page, unless refreshView is still refreshing, in which case it shows
 * the progress dialog instead.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreLatestListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreLatestListener(MyFixedStoreActivity activity){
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
