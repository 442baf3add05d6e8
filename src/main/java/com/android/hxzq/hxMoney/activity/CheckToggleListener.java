/*
 * Ties a button's enabled state to a check box: checking it enables the button and unchecking
 * disables it. The dialog uses this to gate its open-account button.
 */
package com.android.hxzq.hxMoney.activity;

import android.widget.Button;
import android.widget.CompoundButton;

class CheckToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final PurchaseDialog dialog;

    final Button button;

    CheckToggleListener(PurchaseDialog purchasedialog, Button button1) {
        dialog = purchasedialog;
        button = button1;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            button.setEnabled(true);
        }
        else {
            button.setEnabled(false);
        }
    }
}
