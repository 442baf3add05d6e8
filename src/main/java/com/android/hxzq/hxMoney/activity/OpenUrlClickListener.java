/*
 * Click listener that sends request 1116 with the first entry of MainActivity's productList as
 * "openUrl", together with the activity's context.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class OpenUrlClickListener
    implements android.view.View.OnClickListener
{

    final MainActivity activity;

    OpenUrlClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        // A null or empty list makes the click do nothing, because get(0) would have no entry to
        // read.
        if (activity.productList != null && activity.productList.size() != 0)
        {
            HashMap hashmap = new HashMap();
            hashmap.put("openUrl", activity.productList.get(0));
            hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1116(hashmap);
        }
    }
}
