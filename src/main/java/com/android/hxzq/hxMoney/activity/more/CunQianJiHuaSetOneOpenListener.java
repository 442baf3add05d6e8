/*
 * Handles an open click by sending message 1119 through the static PageRouter.sendMessage, with
 * the activity's context, its product info and cqjhType 1.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.activity.PageRouter;

import java.util.HashMap;

class CunQianJiHuaSetOneOpenListener implements View.OnClickListener{
    final CunQianJiHuaSetOneActivity activity;

    CunQianJiHuaSetOneOpenListener(CunQianJiHuaSetOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> tempMsg = new HashMap<String, Object>();
        tempMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        tempMsg.put("HXMoneyMsgParamProductKey", activity.productInfo);
        // CunQianJiHuaSetOneCloseListener sends the same message with cqjhType 2; only this value
        // tells the two apart.
        tempMsg.put("cqjhType", 1);
        PageRouter.sendMessage(1119, tempMsg, false);
    }
}
