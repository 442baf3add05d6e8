/*
 * On click, this shows the progress dialog while refreshView reports refreshing, and otherwise
 * opens the transfer page, so no navigation starts mid-refresh.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreDetailListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreDetailListener(MyFixedStoreActivity activity){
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
