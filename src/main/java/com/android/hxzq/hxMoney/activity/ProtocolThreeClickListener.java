/*
 * Click listener on LoginActivity that sends request 1232 with the activity's context and
 * protocolType 3.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProtocolThreeClickListener
    implements android.view.View.OnClickListener
{

    final LoginActivity activity;

    ProtocolThreeClickListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void onClick(View view)
    {
        HashMap hashmap = new HashMap();
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        // protocolType is boxed as an Integer because the untyped map stores objects.
        hashmap.put("protocolType", Integer.valueOf(3));
        activity.sendRequest1232(hashmap);
    }
}
