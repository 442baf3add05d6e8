package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProductClickListener implements View.OnClickListener {
    final MoreActivity activity;

    ProductClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        // Sends the current productInfo and context, the two keys the request reads.
        hashmap.put("HXMoneyMsgParamProductKey", activity.productInfo);
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1058(hashmap);
    }
}
