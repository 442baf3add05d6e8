/*
 * Sends request 1232 with protocolType 3 and the activity context when tapped on the phone
 * registration screen. The protocol listener for this screen uses type 2.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class RegisterPhoneNumPrivacyClickListener implements View.OnClickListener {
    final RegisterPhoneNumActivity activity;

    RegisterPhoneNumPrivacyClickListener(RegisterPhoneNumActivity registerPhoneNumActivity) {
        this.activity = registerPhoneNumActivity;
    }

    @Override
    public void onClick(View v) {
        HashMap params = new HashMap();
        params.put("HXMoneyMsgParamMsgActivity", this.activity.context);
        params.put("protocolType", 3);
        this.activity.sendRequest1232(params);
    }
}
