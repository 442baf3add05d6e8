/*
 * Each click flips contentLayout between VISIBLE and GONE, and any state other than VISIBLE,
 * including INVISIBLE, becomes VISIBLE.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreToggleListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreToggleListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.contentLayout.getVisibility() == View.VISIBLE)
            activity.contentLayout.setVisibility(View.GONE);
        else
            activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
