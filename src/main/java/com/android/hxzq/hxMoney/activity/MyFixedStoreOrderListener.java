/*
 * A click opens the transfer page once refreshView has stopped refreshing, and during a refresh it
 * shows the progress dialog.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreOrderListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreOrderListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else
            activity.openTransferPage();
    }
}
