/*
 * When the DismissListener fires, this shows the bill screen's filter layout again by setting it
 * to VISIBLE.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.view.DismissListener;

class MyBillShowListener implements DismissListener{
    final MyBillActivity activity;

    MyBillShowListener(MyBillActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.filterLayout.setVisibility(View.VISIBLE);
    }
}
