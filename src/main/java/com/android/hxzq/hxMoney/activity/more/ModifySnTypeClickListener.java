/*
 * Handles a click by sending setSnType 3, with the activity's product info and context, to
 * MoreModifySnActivity.sendRequest1507.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class ModifySnTypeClickListener implements View.OnClickListener {
    final MoreModifySnActivity activity;

    ModifySnTypeClickListener(MoreModifySnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The value 3 is fixed, so every click sends the same type.
        hashMap.put("setSnType", 3);
        hashMap.put("HXMoneyMsgParamProductKey", activity.productInfo);
        hashMap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1507(hashMap);
    }
}
