/*
 * On submit, packs the entered amount, exchange type 1, product info, chosen account position and
 * activity context into a new map. It passes the map to the buy activity's request 1508 sender.
 * Values are read at click time, so they reflect the latest input.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.HashMap;

class BuyFundSubmitListener2 implements OnClickListener {
    
	final BuyFundActivity activity;
	BuyFundSubmitListener2 (BuyFundActivity buyFundActivity) {
		super();
		this.activity = buyFundActivity;
	}
	
	@Override
    public void onClick(View v) {
		HashMap localHashMap = new HashMap();
		localHashMap.put("buyFundMoney",
				this.activity.inputAmount);
		localHashMap.put("exchangeType",
				Integer.valueOf(1));
		localHashMap.put("HXMoneyMsgParamProductKey",
				this.activity.productInfo);
		localHashMap.put("accountpos",
				this.activity.selectedAccountPos);
		localHashMap.put("HXMoneyMsgParamMsgActivity",
				this.activity.context);
		this.activity.sendRequest1508(localHashMap);
    }
}
