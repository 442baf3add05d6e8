/*
 * Listens for checked-state changes on the exchange password screen; the handler body is empty, so
 * toggling does nothing here.
 */
package com.android.hxzq.hxMoney.activity;

import android.widget.CompoundButton;

class RegisterExchangePasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordCheckedListener(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
