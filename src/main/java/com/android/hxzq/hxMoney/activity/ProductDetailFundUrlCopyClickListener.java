/*
 * Builds the request map for opening a fund page and passes it, with the activity context, to the
 * activity's sendRequest1116.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

/**
 * Opens the fund page that matches the product code.
 */
class ProductDetailFundUrlCopyClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    ProductDetailFundUrlCopyClickListener(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // Only product codes 000625 and 001026 add an openUrl entry; for any other code, including
        // null, the map carries only the activity.
        HashMap params = new HashMap<>();
        if ("000625".equals(this.activity.productInfo.productCode)) {
            params.put("openUrl", "http://o2o.example/finance/mobile/fund");
        } else if ("001026".equals(this.activity.productInfo.productCode)) {
            params.put("openUrl", "http://fund.example/fund01/index.html");
        }
        params.put("HXMoneyMsgParamMsgActivity", this.activity.context);
        this.activity.sendRequest1116(params);
    }
}
