/*
 * Starts an "add bank card" flow from the card manager screen by building a parameter map and
 * sending request 1518 through the activity.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class BankcardManagerAddClickListener implements View.OnClickListener {
    final MoreBankcardManagerOneActivity activity;

    BankcardManagerAddClickListener(MoreBankcardManagerOneActivity moreBankcardManagerOneActivity) {
        this.activity = moreBankcardManagerOneActivity;
    }

    public void onClick(View view) {
        // Runs only when hasNoPendingActivity() returns false; otherwise the tap does nothing.
        if (!this.activity.hasNoPendingActivity()) {
            HashMap hashMap = new HashMap();
            // The product is read from RequestBuilder.provinceList at ApplicationHlb.productIndex,
            // so that index must be within the list.
            hashMap.put("HXMoneyMsgParamProductKey", RequestBuilder.provinceList.get(ApplicationHlb.productIndex));
            hashMap.put("accounttype", "a");
            hashMap.put("HXMoneyMsgParamMsgActivity", this.activity.context);
            this.activity.sendRequest1518(hashMap);
        }
    }
}
