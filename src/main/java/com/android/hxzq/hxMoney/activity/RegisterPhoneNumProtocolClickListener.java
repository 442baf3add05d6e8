/*
 * Sends request 1232 with protocolType 2 and the activity context when tapped on the phone
 * registration screen. The privacy listener for this screen sends type 3 instead.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class RegisterPhoneNumProtocolClickListener implements View.OnClickListener {
    final RegisterPhoneNumActivity activity;

    RegisterPhoneNumProtocolClickListener(RegisterPhoneNumActivity registerPhoneNumActivity) {
        this.activity = registerPhoneNumActivity;
    }

    @Override
    public void onClick(View v) {
        HashMap params = new HashMap();
        params.put("HXMoneyMsgParamMsgActivity", this.activity.context);
        params.put("protocolType", 2);
        this.activity.sendRequest1232(params);
    }
}
