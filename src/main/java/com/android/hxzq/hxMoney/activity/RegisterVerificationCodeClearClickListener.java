/*
 * Clears the verification code field on the verification code screen when tapped; the popup and
 * keyboard state are left alone.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterVerificationCodeClearClickListener implements View.OnClickListener {
    final RegisterVerificationCodeActivity activity;

    RegisterVerificationCodeClearClickListener(RegisterVerificationCodeActivity registerVerificationCodeActivity) {
        this.activity = registerVerificationCodeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.codeEdit.setText("");
    }
}
