/*
 * Handles a tap on the buy-fund screen: it collapses the account dropdown and resets its arrow,
 * then packs the product, exchange type 9, account type "a", the chosen account position, the
 * activity and a result flag into a map for sendRequest1519.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

import java.util.HashMap;

class BuyFundClickListener implements View.OnClickListener {
    final BuyFundActivity activity;

    BuyFundClickListener(BuyFundActivity buyFundActivity) {
        this.activity = buyFundActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.accountContainer.setVisibility(View.GONE);
        this.activity.accountIcon.setImageResource(R.drawable.account_down_arrow);
        HashMap params = new HashMap();
        params.put("HXMoneyMsgParamProductKey", this.activity.productInfo);
        params.put("exchangeType", 9);
        params.put("accounttype", "a");
        // The position sent is whatever selectedAccountPos holds at the moment of the tap.
        params.put("accountpos", this.activity.selectedAccountPos);
        params.put("HXMoneyMsgParamMsgActivity", this.activity.context);
        params.put("HXMoneyMsgParamMsgForResult", true);
        this.activity.sendRequest1519(params);
    }
}
