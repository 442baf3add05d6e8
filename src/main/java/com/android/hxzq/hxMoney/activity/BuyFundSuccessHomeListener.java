/*
 * Home handler on the success screen. It marks the purchase finished, then sends request 1051 with
 * the product, launch flags and this activity's context, and closes the screen.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.hxzq.hxMoney.ApplicationHlb;

import java.util.HashMap;

class BuyFundSuccessHomeListener implements OnClickListener {

	final BuyFundSuccessedActivity activity;
	BuyFundSuccessHomeListener(final BuyFundSuccessedActivity activity){
		super();
        this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
		// Set before the request is built, so the shared flag is already true when request 1051
		// goes out.
		ApplicationHlb.buyFinished = true;
		HashMap localHashMap = new HashMap();
		localHashMap.put("HXMoneyMsgParamProductKey",
				this.activity.productInfo);
		// FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
		localHashMap.put("intentflags", 0x10008000);
		localHashMap.put("HXMoneyMsgParamMsgActivity",
				this.activity.context);
		this.activity.sendRequest1051(localHashMap);
		this.activity.finish();
    }
}
