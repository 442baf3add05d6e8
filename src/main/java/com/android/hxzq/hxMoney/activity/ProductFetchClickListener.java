/*
 * Click listener on MainActivity that sends request 1054 with the current product and context.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProductFetchClickListener
    implements android.view.View.OnClickListener
{

    final MainActivity activity;

    ProductFetchClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * Each click sends the request without checking activity.product first, so the product is
     * passed as the activity holds it.
     */
    public void onClick(View view)
    {
        HashMap hashmap = new HashMap();
        hashmap.put("HXMoneyMsgParamProductKey", activity.product);
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1054(hashmap);
    }
}
