/*
 * Handles an unlock click by sending login type unlock and channel setgessn, with the activity's
 * product info and context, to MoreModifySnActivity.sendRequest1521.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class ModifySnUnlockClickListener implements View.OnClickListener {
    final MoreModifySnActivity activity;

    ModifySnUnlockClickListener(MoreModifySnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All four entries are fixed or read from the activity when the click happens, so nothing
        // comes from the clicked view.
        HashMap<String, Object> resetSnForAllStatus = new HashMap<String, Object>();
        resetSnForAllStatus.put("logintype", "unlock");
        resetSnForAllStatus.put("channel", "setgessn");
        resetSnForAllStatus.put("HXMoneyMsgParamProductKey", activity.productInfo);
        resetSnForAllStatus.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1521(resetSnForAllStatus);
    }
}
