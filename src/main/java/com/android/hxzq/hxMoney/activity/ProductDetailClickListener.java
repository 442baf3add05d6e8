package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProductDetailClickListener implements View.OnClickListener {
    final MoreActivity activity;

    ProductDetailClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("HXMoneyMsgParamProductKey", activity.productInfo);
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        // Same product key and context as the other product clicks, sent to sendRequest1505.
        activity.sendRequest1505(hashmap);
    }
}
