/*
 * Click handler bound to one card summary that asks the activity to send a 1109 request, using the
 * card's note as the phone number to dial.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.beans.ClientSummary;

import java.util.HashMap;
import java.util.Map;

class CallPhoneAltListener
    implements android.view.View.OnClickListener
{

    final MoreBankcardManagerTwoActivity activity;
    final ClientSummary card;

    CallPhoneAltListener(MoreBankcardManagerTwoActivity activity, ClientSummary clientSummary)
    {
        super();
        this.activity = activity;
        card = clientSummary;
    }

    public void onClick(View view)
    {
        // A null or empty note leaves nothing to dial, so the click does nothing and no request is
        // built.
        if(card.note == null || card.note.equals(""))
        {
            return;
        } else
        {
            HashMap param = new HashMap();
            param.put("phonenum", card.note);
            // All three dial handlers in this package send tiptype 42 with the number.
            param.put("tiptype", Integer.valueOf(42));
            this.activity.sendRequest1109(param);
            return;
        }
    }
}
