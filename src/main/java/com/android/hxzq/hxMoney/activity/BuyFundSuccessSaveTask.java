/*
 * Runnable that persists the purchase marker and mirrors it in memory. The prefs write comes
 * first, so the static flag turns true only after that write returns.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

/**
 * Records a completed fund purchase in prefs and in ApplicationHlb.isBuyFund.
 */
class BuyFundSuccessSaveTask implements
		Runnable {

	final BuyFundSuccessedActivity activity;
	
	BuyFundSuccessSaveTask( final BuyFundSuccessedActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
    public void run() {
		new PrefsStore(this.activity.context,
				"preferencefile").putBoolean(
				"isbuyfund", true);
	    ApplicationHlb.isBuyFund = true;
    }
    
    
}
