/*
 * Clears the phone number field on the phone registration screen when its clear button is tapped.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterPhoneNumClearClickListener implements View.OnClickListener {
    final RegisterPhoneNumActivity activity;

    RegisterPhoneNumClearClickListener(RegisterPhoneNumActivity registerPhoneNumActivity) {
        this.activity = registerPhoneNumActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.phoneEdit.setText("");
    }
}
