/*
 * Click listener on LoginActivity that sends request 1232 with protocolType 2. Its body is the
 * same as ProtocolTwoClickListener's.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProtocolTwoRetryClickListener
    implements android.view.View.OnClickListener
{

    final LoginActivity activity;

    ProtocolTwoRetryClickListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void onClick(View view)
    {
        HashMap hashmap = new HashMap();
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        // The parameters match the first protocol-2 request, so each click repeats it unchanged.
        hashmap.put("protocolType", Integer.valueOf(2));
        activity.sendRequest1232(hashmap);
    }
}
