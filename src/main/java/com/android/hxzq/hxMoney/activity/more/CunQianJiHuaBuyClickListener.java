/*
 * Handles a buy click by packing the activity's product info and context, buy type 1 and a false
 * gotoMain flag into a map and passing it to CunQianJiHuaActivity.sendRequest1510.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class CunQianJiHuaBuyClickListener implements View.OnClickListener{
    final CunQianJiHuaActivity activity;

    CunQianJiHuaBuyClickListener(CunQianJiHuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new map is built on every click, so no values carry over from an earlier click.
        HashMap<String, Object> tempMsg = new HashMap<String, Object>();
        tempMsg.put("HXMoneyMsgParamProductKey", activity.productInfo);
        tempMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        tempMsg.put("buytype", 1);
        tempMsg.put("gotoMain", false);
        activity.sendRequest1510(tempMsg);
    }
}
