/*
 * While refreshView reports refreshing, a click shows the progress dialog, and otherwise it calls
 * the activity's onAfterLoad().
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreQueryListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreQueryListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else{
            activity.onAfterLoad();
        }
    }
}
