/*
 * Click listener on MainActivity that sends request 1058 with the current product and context, but
 * only when a product is loaded.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProductActionClickListener
    implements android.view.View.OnClickListener
{

    final MainActivity activity;

    ProductActionClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        // With no product loaded the click does nothing, so the request never carries an empty
        // product.
        if (!activity.isProductEmpty(activity.product))
        {
            HashMap hashmap = new HashMap();
            hashmap.put("HXMoneyMsgParamProductKey", activity.product);
            hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1058(hashmap);
        }
    }
}
