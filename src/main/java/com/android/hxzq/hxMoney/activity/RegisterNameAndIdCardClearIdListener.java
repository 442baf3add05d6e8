/*
 * Clears the ID card number field on the name and ID card registration screen when tapped, leaving
 * the name field as it is.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterNameAndIdCardClearIdListener implements View.OnClickListener {
    final RegisterNameAndIdCardActivity activity;

    RegisterNameAndIdCardClearIdListener(RegisterNameAndIdCardActivity registerNameAndIdCardActivity) {
        this.activity = registerNameAndIdCardActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.idCardEdit.setText("");
    }
}
