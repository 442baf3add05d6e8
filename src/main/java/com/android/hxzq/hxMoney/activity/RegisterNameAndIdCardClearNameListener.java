/*
 * Clears the name field on the name and ID card registration screen when tapped, leaving the ID
 * card field as it is.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterNameAndIdCardClearNameListener implements View.OnClickListener {
    final RegisterNameAndIdCardActivity activity;

    RegisterNameAndIdCardClearNameListener(RegisterNameAndIdCardActivity registerNameAndIdCardActivity) {
        this.activity = registerNameAndIdCardActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.nameEdit.setText("");
    }
}
