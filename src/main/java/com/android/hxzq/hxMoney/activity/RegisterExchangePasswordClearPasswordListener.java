/*
 * Clears the first password field on the exchange password screen when tapped; the
 * confirm-password field keeps its text.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterExchangePasswordClearPasswordListener implements View.OnClickListener {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordClearPasswordListener(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.passwordInput.setText("");
    }
}
