/*
 * Replaces the current dialog with a new one that shows the protocol layout and open-account
 * actions for the same product, then dismisses the current dialog unless the activity is
 * finishing.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ProductInfo;

class ShowDialogClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    final ProductInfo info;

    ShowDialogClickListener(PurchaseDialog purchasedialog, ProductInfo productinfo) {
        dialog = purchasedialog;
        info = productinfo;
    }

    @Override
    public void onClick(View v) {
        try {
            // The context is cast to the activity type. If the cast or the layout setup throws,
            // the error is printed and the current dialog stays open.
            PurchaseDialog sAFirstInstructionDialog = new PurchaseDialog(dialog.context, R.style.Theme_dialog,
                    (HXMoneyCommActivity) dialog.context);
            sAFirstInstructionDialog.setContentView(R.layout.activity_protocol_layout);
            sAFirstInstructionDialog.bindProductActions(info);
            sAFirstInstructionDialog.show();
            if (!dialog.activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
