/*
 * Opens the buy page for the product bound at construction, then removes the overlay; the product
 * is fixed per listener instance, so each instance serves one product.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.beans.ProductInfo;

/**
 * 产品点击的监听类
 */
class HXMoneyCommProductClickListener implements View.OnClickListener {

    final HXMoneyCommActivity activity;
    final ProductInfo product;

    HXMoneyCommProductClickListener(HXMoneyCommActivity activity, ProductInfo product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        activity.openBuyPage(product);
        activity.removeOverlay();
    }
}
