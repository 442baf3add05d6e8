/*
 * Wheel listener that asks the activity to refresh its account wheel on every change of the
 * watched wheel. The old and new positions are not used.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.view.wheel.OnWheelChangedListener;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

class BuyFundStepTwoWheelListener implements OnWheelChangedListener {
    
	final BuyFundStepTwoActivity activity;
	BuyFundStepTwoWheelListener(BuyFundStepTwoActivity buyFundStepTwoActivity) {
		super();
		this.activity = buyFundStepTwoActivity;	
	}
	
	@Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.activity.updateAccountWheel(this.activity.accountWheelView);
    }
}
