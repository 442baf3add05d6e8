/*
 * Runnable that clears the change-fund state. It sets the in-memory flag on ApplicationHlb to
 * false first, then writes ischangefund as false to the preference file.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

class ChangeFundResetTask implements
        Runnable {
    
	final BuyFundStepTwoActivity activity;
	ChangeFundResetTask(BuyFundStepTwoActivity buyFundStepTwoActivity) {
		super();
		this.activity = buyFundStepTwoActivity;	
	}
	
	@Override
    public void run() {
        ApplicationHlb.isChangeFund = false;
        new PrefsStore(this.activity.context,
							"preferencefile").putBoolean(
							"ischangefund", false);
    }
    
    
}
