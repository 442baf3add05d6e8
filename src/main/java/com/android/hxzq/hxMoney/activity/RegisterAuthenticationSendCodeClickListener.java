/*
 * Forwards a tap to the authentication activity's showTip with code 27 and an empty message; what
 * appears depends on showTip.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterAuthenticationSendCodeClickListener implements View.OnClickListener {
    final RegisterAuthenticationActivity activity;

    RegisterAuthenticationSendCodeClickListener(RegisterAuthenticationActivity registerAuthenticationActivity) {
        this.activity = registerAuthenticationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showTip(27, "");
    }
}
