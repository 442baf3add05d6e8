/*
 * Click handler bound to one card summary that asks the activity to send a 1109 request, using the
 * card's service phone as the number to dial.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.beans.ClientSummary;

import java.util.HashMap;
import java.util.Map;

class CallPhoneListener
    implements android.view.View.OnClickListener
{

    final MoreBankcardManagerTwoActivity activity;
    final ClientSummary card;

    CallPhoneListener(MoreBankcardManagerTwoActivity activity, ClientSummary clientSummary)
    {
        super();
        this.activity = activity;
        card = clientSummary;
    }

    public void onClick(View view)
    {
        // A null or empty service phone leaves nothing to dial, so the click returns without
        // building a request.
        if(card.servicePhone == null || card.servicePhone.equals(""))
        {
            return;
        } else
        {
            HashMap param = new HashMap();
            param.put("phonenum", card.servicePhone);
            // The same tiptype 42 is sent by every dial handler in this package.
            param.put("tiptype", Integer.valueOf(42));
            this.activity.sendRequest1109(param);
            return;
        }
    }
}
