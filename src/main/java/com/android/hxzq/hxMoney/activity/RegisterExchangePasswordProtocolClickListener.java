/*
 * Opens the protocol from the exchange password screen by sending request 1232 with protocolType 2
 * and the activity context. The phone-number screen's protocol listener sends the same type.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class RegisterExchangePasswordProtocolClickListener implements View.OnClickListener {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordProtocolClickListener(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void onClick(View v) {
        HashMap params = new HashMap();
        params.put("HXMoneyMsgParamMsgActivity", this.activity.context);
        params.put("protocolType", 2);
        this.activity.sendRequest1232(params);
    }
}
