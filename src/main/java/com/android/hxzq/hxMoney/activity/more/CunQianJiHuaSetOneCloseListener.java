/*
 * Handles a close click by sending message 1119 through the static PageRouter.sendMessage, with
 * the activity's context, its product info and cqjhType 2.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.activity.PageRouter;

import java.util.HashMap;

class CunQianJiHuaSetOneCloseListener implements View.OnClickListener{
    final CunQianJiHuaSetOneActivity activity;

    CunQianJiHuaSetOneCloseListener(CunQianJiHuaSetOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> tempMsg = new HashMap<String, Object>();
        tempMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        tempMsg.put("HXMoneyMsgParamProductKey", activity.productInfo);
        // CunQianJiHuaSetOneOpenListener sends the same message 1119 with cqjhType 1; this value
        // is the only difference between the two.
        tempMsg.put("cqjhType", 2);
        PageRouter.sendMessage(1119, tempMsg, false);
    }
}
