/*
 * Click handler that finishes the step-two activity directly, without asking first and without
 * sending any request.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BuyFundStepTwoCloseListener implements OnClickListener {
    
	final BuyFundStepTwoActivity activity;
	
	BuyFundStepTwoCloseListener (BuyFundStepTwoActivity buyFundStepTwoActivity) {
		super();
		this.activity = buyFundStepTwoActivity;
	}
	
	@Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
