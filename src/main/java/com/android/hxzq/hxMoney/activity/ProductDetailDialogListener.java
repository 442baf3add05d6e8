/*
 * On click, this builds a PurchaseDialog with the dimmed dialog style and the purchase layout,
 * initialises its pager and shows it.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

class ProductDetailDialogListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    ProductDetailDialogListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is created on every click, and none is kept on the activity for reuse.
        PurchaseDialog purchaseDialog = new PurchaseDialog(activity.context, R.style.Dialog_WithDim, activity);
        purchaseDialog.setContentView(R.layout.purchaselayout);
        purchaseDialog.initPager();
        purchaseDialog.show();
    }
}
