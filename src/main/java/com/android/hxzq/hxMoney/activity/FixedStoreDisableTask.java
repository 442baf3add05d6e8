package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.request.PrefsStore;

/**
 * Writes fixed store as off to prefs only; ApplicationHlb.isFixedStore keeps its current value.
 */
class FixedStoreDisableTask implements
        Runnable {
    
	final BuyFundStepTwoActivity activity;
	FixedStoreDisableTask(BuyFundStepTwoActivity buyFundStepTwoActivity) {
		super();
		this.activity = buyFundStepTwoActivity;	
	}
	
	@Override
    public void run() {
        new PrefsStore(this.activity.context,
				"preferencefile").putBoolean(
				"isfixedstore", false);
    }
    
    
}
