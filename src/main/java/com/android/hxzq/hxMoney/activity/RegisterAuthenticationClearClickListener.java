/*
 * Clears the SMS code field on the authentication screen when its clear button is tapped; nothing
 * else in the activity changes.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterAuthenticationClearClickListener implements View.OnClickListener {
    final RegisterAuthenticationActivity activity;

    RegisterAuthenticationClearClickListener(RegisterAuthenticationActivity registerAuthenticationActivity) {
        this.activity = registerAuthenticationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.smsCodeInput.setText("");
    }
}
