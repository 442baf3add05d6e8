/*
 * Passes each resend-code button click straight to the owning activity's startVerify method; the
 * listener holds no state of its own.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 重发验证码
 */
class FindSecretNumTwoClickListener implements View.OnClickListener {

    final FindSecretNumTwoActivity activity;

    FindSecretNumTwoClickListener(FindSecretNumTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startVerify();
    }
}
