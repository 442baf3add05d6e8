/*
 * Shows the bank picker when clicked, provided the activity's bankItems list exists and is not
 * empty; otherwise the click has no effect.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class BankCardSelectListener implements View.OnClickListener {
    final HXSelectBankCardActivity activity;

    BankCardSelectListener(HXSelectBankCardActivity hxselectbankcardactivity) {
        activity = hxselectbankcardactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bankItems != null && activity.bankItems.size() > 0) {
            activity.showPicker();
        }
    }
}
