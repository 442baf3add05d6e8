/*
 * On click, closes the dialog, but only while its activity is not finishing; otherwise nothing
 * happens.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final PurchaseDialog dialog;

    DismissClickListener2(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
