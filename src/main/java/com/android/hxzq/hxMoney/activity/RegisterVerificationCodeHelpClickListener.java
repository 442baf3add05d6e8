/*
 * Forwards a tap on the help control to the verification code activity's sendCode method; this
 * listener does nothing else.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterVerificationCodeHelpClickListener implements View.OnClickListener {
    final RegisterVerificationCodeActivity activity;

    RegisterVerificationCodeHelpClickListener(RegisterVerificationCodeActivity registerVerificationCodeActivity) {
        this.activity = registerVerificationCodeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sendCode();
    }
}
