/*
 * Clears the confirm-password field on the exchange password screen when tapped, leaving the first
 * password field untouched.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterExchangePasswordClearConfirmListener implements View.OnClickListener {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordClearConfirmListener(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmPasswordInput.setText("");
    }
}
