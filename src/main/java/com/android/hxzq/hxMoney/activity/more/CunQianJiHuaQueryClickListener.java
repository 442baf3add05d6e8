/*
 * Handles a query click by passing the activity's product info and context in a new map to
 * CunQianJiHuaActivity.sendRequest1051.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class CunQianJiHuaQueryClickListener implements View.OnClickListener {
    final CunQianJiHuaActivity activity;

    CunQianJiHuaQueryClickListener(CunQianJiHuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // FixedStoreQueryClickListener builds the same two-key map for its own activity's
        // sendRequest1051.
        HashMap<String, Object> tempMsg = new HashMap<String, Object>();
        tempMsg.put("HXMoneyMsgParamProductKey", activity.productInfo);
        tempMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1051(tempMsg);

    }
}
