/*
 * On click, this sends the detail screen's product and context through sendRequest1510 with buy
 * type 1 and gotoMain false, the same extras the income screen's buy listener adds.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProductDetailBuyListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailBuyListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> msgParams = new HashMap<String, Object>();        msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
        msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
        msgParams.put("buytype", 1);
        msgParams.put("gotoMain", false);
        activity.sendRequest1510(msgParams);
    }
}
