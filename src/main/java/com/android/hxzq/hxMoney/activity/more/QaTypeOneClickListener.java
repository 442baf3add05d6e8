/*
 * Handles a click by sending qaType 1 and the activity's context to
 * MoreQAOneActivity.sendRequest1241.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class QaTypeOneClickListener implements View.OnClickListener{
    final MoreQAOneActivity activity;

    QaTypeOneClickListener(MoreQAOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> tempMsg = new HashMap<String, Object>();
        // The six sibling QaType listeners differ only in this value, from 1 to 7.
        tempMsg.put("qaType", 1);
        tempMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1241(tempMsg);
    }
}
