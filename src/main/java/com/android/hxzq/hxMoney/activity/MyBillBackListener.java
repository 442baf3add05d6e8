/*
 * On click, only the activity's requestData is called; nothing from the clicked view is used.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyBillBackListener implements View.OnClickListener {
    final MyBillActivity activity;

    MyBillBackListener(MyBillActivity mybillactivity) {
        activity = mybillactivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestData();
    }
}
