/*
 * On each click, builds a new map with findSnType set to 2 and the activity's context. It then
 * hands the map to the activity's request 1515 sender, so nothing carries over between taps.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.HashMap;

class BuyFundStepTwoNextListener implements OnClickListener {
    
	final BuyFundStepTwoActivity activity;
	BuyFundStepTwoNextListener (BuyFundStepTwoActivity buyFundStepTwoActivity) {
		super();
		this.activity = buyFundStepTwoActivity;
	}
	
	@Override
    public void onClick(View v) {
        HashMap localHashMap = new HashMap();
		Integer localInteger = Integer.valueOf(2);
		localHashMap.put("findSnType",
				localInteger);
		localHashMap.put("HXMoneyMsgParamMsgActivity",
				this.activity.context);
		this.activity.sendRequest1515(localHashMap);
    }
}
