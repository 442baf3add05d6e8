/*
 * On click, builds a map from the activity's product info, its current accountType and its context
 * and hands it to sendRequest1552. The query therefore uses whichever account type the activity
 * holds at click time.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyBillQueryClickListener implements View.OnClickListener {
    final MyBillActivity activity;

    MyBillQueryClickListener(MyBillActivity mybillactivity) {
        activity = mybillactivity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("HXMoneyMsgParamProductKey", activity.productInfo);
        hashmap.put("accounttype", activity.accountType);
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1552(hashmap);
    }

}
