/*
 * On click, unless the owning activity is finishing, runs the activity's onPostPrepare and then
 * dismisses the dialog; while the activity finishes the click does nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    CloseClickListener(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.activity.isFinishing()) {
            dialog.activity.onPostPrepare();
            dialog.dismiss();
        }
    }
}
