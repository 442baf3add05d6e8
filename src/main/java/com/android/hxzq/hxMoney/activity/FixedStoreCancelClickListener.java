/*
 * Passes each confirm-button click to the cancel activity's submitCancel; the listener holds only
 * the activity reference and keeps no state.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 确认按钮点击监听类
 */
class FixedStoreCancelClickListener implements View.OnClickListener {

    final FixedStoreCancelActivity activity;

    FixedStoreCancelClickListener(FixedStoreCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCancel();
    }
}
