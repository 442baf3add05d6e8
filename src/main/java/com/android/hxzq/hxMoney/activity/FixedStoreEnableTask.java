/*
 * Runnable that turns fixed store on. It writes isfixedstore as true to the preference file, then
 * sets the matching static flag on ApplicationHlb.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

class FixedStoreEnableTask implements
        Runnable {
    
	final BuyFundStepTwoActivity activity;
	FixedStoreEnableTask(BuyFundStepTwoActivity buyFundStepTwoActivity) {
		super();
		this.activity = buyFundStepTwoActivity;	
	}
	
	@Override
    public void run() {
        new PrefsStore(this.activity.context,"preferencefile").putBoolean("isfixedstore", true);
        ApplicationHlb.isFixedStore = true;
    }
    
    
}
