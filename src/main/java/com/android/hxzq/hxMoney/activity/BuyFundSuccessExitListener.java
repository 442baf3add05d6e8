/*
 * Exit handler on the purchase-success screen. It sets the shared buyFinished flag first, so the
 * flag is already true before goBack and finish run.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.hxzq.hxMoney.ApplicationHlb;

class BuyFundSuccessExitListener implements OnClickListener {

    final BuyFundSuccessedActivity activity;
    
    BuyFundSuccessExitListener(final BuyFundSuccessedActivity activity){
        super();
        this.activity = activity;
    }
    
	@Override
    public void onClick(View v) {
		ApplicationHlb.buyFinished = true;
		this.activity.goBack();
		this.activity.finish();
	}

}
