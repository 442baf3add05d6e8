/*
 * A click calls onAfterLoad() on the fixed-store screen, or shows the progress dialog if
 * refreshView is still refreshing.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreRecordListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreRecordListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        } else {
            activity.onAfterLoad();
        }
    }
}
