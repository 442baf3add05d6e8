/*
 * Opens a protocol page from the About screen. It passes the activity context and protocolType 1
 * in a parameter map to openProtocol.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class MoreAboutProtocolClickListener implements View.OnClickListener {
    final MoreAboutActivity activity;

    MoreAboutProtocolClickListener(MoreAboutActivity moreAboutActivity) {
        this.activity = moreAboutActivity;
    }

    public void onClick(View view) {
        HashMap hashMap = new HashMap();
        hashMap.put("HXMoneyMsgParamMsgActivity", this.activity.context);
        hashMap.put("protocolType", 1);
        this.activity.openProtocol(hashMap);
    }
}
