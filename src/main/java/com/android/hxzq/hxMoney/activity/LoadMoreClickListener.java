/*
 * On click, swaps the load button for the progress bar and posts LoadMoreResetRunnable to the
 * activity's handler to run two seconds later.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final MyBillActivity activity;

    LoadMoreClickListener(MyBillActivity mybillactivity) {
        activity = mybillactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.loadingButton.setVisibility(View.GONE);
        activity.handler.postDelayed(new LoadMoreResetRunnable(this), 2000L);
    }
}
