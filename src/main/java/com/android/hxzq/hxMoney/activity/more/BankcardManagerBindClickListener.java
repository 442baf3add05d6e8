/*
 * Starts a "bind bank card" flow from the card manager screen. It checks the account right first
 * and otherwise sends request 1526.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.Toast;

import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class BankcardManagerBindClickListener implements View.OnClickListener {
    final MoreBankcardManagerOneActivity activity;

    BankcardManagerBindClickListener(MoreBankcardManagerOneActivity moreBankcardManagerOneActivity) {
        this.activity = moreBankcardManagerOneActivity;
    }

    public void onClick(View view) {
        // When the bank-card manager reports no "b" right, a short toast from a string resource is
        // the only effect.
        if (!this.activity.bankCardManager.hasAccRight("b")) {
            Toast.makeText(this.activity.context, this.activity.resources.getString(2131231310), Toast.LENGTH_SHORT).show();
        } else if (!this.activity.hasNoPendingActivity()) {
            HashMap hashMap = new HashMap();
            // Unlike the add flow, the product always comes from index 1 of provinceList, not from
            // ApplicationHlb.productIndex.
            hashMap.put("HXMoneyMsgParamProductKey", RequestBuilder.provinceList.get(1));
            hashMap.put("accounttype", "b");
            hashMap.put("HXMoneyMsgParamMsgActivity", this.activity.context);
            this.activity.sendRequest1526(hashMap);
        }
    }
}
