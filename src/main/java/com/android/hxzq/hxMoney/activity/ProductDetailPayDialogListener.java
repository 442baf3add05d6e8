/*
 * On click, this builds a PurchaseDialog with the pressed dimmed style and the buypressinputs
 * layout, binds its inputs to the product code and shows it.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

class ProductDetailPayDialogListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailPayDialogListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PurchaseDialog purchasePress = new PurchaseDialog(activity.context, R.style.Dialog_WithDim_Press, activity);
        purchasePress.setContentView(R.layout.buypressinputs);
        // The product code is read from productInfo at click time, so each new dialog is bound to
        // the current product.
        purchasePress.bindInputs(activity.productInfo.productCode);
        purchasePress.show();
    }
}
