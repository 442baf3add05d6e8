/*
 * On click, sends request 1115 asking the activity to open a protocol page bundled in the app's
 * assets, with the dialog's context as the message activity.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class ProtocolClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    ProtocolClickListener(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public void onClick(View v) {
        HashMap map = new HashMap<>();
        map.put("openUrl", "file:///android_asset/nuoan_licaibao_protocol.html");
        map.put("HXMoneyMsgParamMsgActivity", dialog.context);
        dialog.activity.sendRequest1115(map);
    }
}
