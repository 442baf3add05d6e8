/*
 * Hands the product to the dialog's buy flow, which resets the order info and sends the
 * open-account request. The dialog is then dismissed unless the activity is finishing; the buy
 * runs either way.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.beans.ProductInfo;

class ProductBuyClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    final ProductInfo info;

    ProductBuyClickListener(PurchaseDialog purchasedialog, ProductInfo productinfo) {
        dialog = purchasedialog;
        info = productinfo;
    }

    @Override
    public void onClick(View v) {
        dialog.buyProduct(info);
        if (!dialog.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
