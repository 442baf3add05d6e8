/*
 * Passes each confirm-button click on the modify screen straight to the activity's submitBuy
 * method; the listener holds no state itself.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 确认按钮点击监听类
 */
class FixedStoreModifyClickListener implements View.OnClickListener {

    final FixedStoreModifyActivity activity;

    FixedStoreModifyClickListener(FixedStoreModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitBuy();
    }
}
