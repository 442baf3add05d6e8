/*
 * Dismisses the dialog on click unless the owning activity is already finishing, in which case the
 * click is ignored.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    DismissClickListener(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
