/*
 * Dismisses the popup on the verification code screen by calling hidePopup when tapped; the
 * entered code is left as it is.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterVerificationCodeRetryClickListener implements View.OnClickListener {
    final RegisterVerificationCodeActivity activity;

    RegisterVerificationCodeRetryClickListener(RegisterVerificationCodeActivity registerVerificationCodeActivity) {
        this.activity = registerVerificationCodeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.hidePopup();
    }
}
