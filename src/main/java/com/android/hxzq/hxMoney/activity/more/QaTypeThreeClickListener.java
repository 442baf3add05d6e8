/*
 * Handles a click by sending qaType 3 and the activity's context to
 * MoreQAOneActivity.sendRequest1241.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class QaTypeThreeClickListener implements View.OnClickListener{
    final MoreQAOneActivity activity;

    QaTypeThreeClickListener(MoreQAOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> tempMsg = new HashMap<String, Object>();
        // The six sibling QaType listeners differ only in this value, from 1 to 7.
        tempMsg.put("qaType", 3);
        tempMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1241(tempMsg);
    }
}
