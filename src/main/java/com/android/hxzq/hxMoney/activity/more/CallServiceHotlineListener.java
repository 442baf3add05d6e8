/*
 * Click handler that sends a 1109 request to the contact screen with a fixed phone number and
 * tiptype 42; it reads no input and does no checks.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class CallServiceHotlineListener
    implements View.OnClickListener
{

    final MoreContactUsActivity activity;

    CallServiceHotlineListener(MoreContactUsActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
		HashMap param = new HashMap();
		param.put("phonenum", "5550100");
		param.put("tiptype", Integer.valueOf(42));
		this.activity.sendRequest1109(param);    
    }
}
