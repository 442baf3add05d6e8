/*
 * Click listener that packs the LockActivity's context and productInfo, with channel "logintype",
 * into a parameter map and passes it to sendRequest1500.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class LockLoginClickListener
    implements android.view.View.OnClickListener
{

    final LockActivity activity;

    LockLoginClickListener(LockActivity lockactivity)
    {
        activity = lockactivity;
    }

    public void onClick(View view)
    {
        // A new map is built on each click, so every request carries the activity's current
        // productInfo.
        HashMap hashmap = new HashMap();
        hashmap.put("channel", "logintype");
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        hashmap.put("HXMoneyMsgParamProductKey", activity.productInfo);
        activity.sendRequest1500(hashmap);
    }
}
