package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProductPayClickListener implements View.OnClickListener {
    final MoreActivity activity;

    ProductPayClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("HXMoneyMsgParamProductKey", activity.productInfo);
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        // Same parameters as the product click, but routed to sendRequest1051.
        activity.sendRequest1051(hashmap);
    }
}
