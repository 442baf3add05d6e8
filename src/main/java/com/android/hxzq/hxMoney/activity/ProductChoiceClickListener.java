package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

/**
 * Opens the home with the chosen product (its index in the product list), closing the choice; with
 * no index, opens the home's product choice.
 */
class ProductChoiceClickListener implements View.OnClickListener {
    final HXMoneyCommActivity activity;
    final PurchaseDialog dialog;
    final Integer productIndex;

    ProductChoiceClickListener(HXMoneyCommActivity activity, PurchaseDialog dialog, Integer productIndex) {
        this.activity = activity;
        this.dialog = dialog;
        this.productIndex = productIndex;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
        HashMap map = new HashMap<>();
        map.put("HXMoneyMsgParamMsgActivity", activity);
        if (productIndex == null) {
            map.put("showdialog", true);
        } else {
            map.put("productindex", productIndex);
        }
        activity.sendRequest1050(map);
    }
}
