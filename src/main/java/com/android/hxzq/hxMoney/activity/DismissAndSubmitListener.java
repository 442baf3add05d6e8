/*
 * Dismisses the dialog if the activity is still alive, then always asks the dialog to send its
 * share request, even while the activity finishes.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class DismissAndSubmitListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    DismissAndSubmitListener(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.activity.isFinishing()) {
            dialog.dismiss();
        }
        dialog.shareWeChat();
    }
}
