/*
 * On tap, empties the SMS code field first and then calls the activity's submitRegistration, so
 * each resubmission starts with a blank code.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterAuthenticationResetClickListener implements View.OnClickListener {
    final RegisterAuthenticationActivity activity;

    RegisterAuthenticationResetClickListener(RegisterAuthenticationActivity registerAuthenticationActivity) {
        this.activity = registerAuthenticationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.smsCodeInput.setText("");
        this.activity.submitRegistration();
    }
}
