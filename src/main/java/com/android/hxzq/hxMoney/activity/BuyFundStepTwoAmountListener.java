/*
 * Requires a non-empty password before asking the step-two activity to make the purchase. If the
 * field is empty, it shows a toast from a string resource and sends nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

class BuyFundStepTwoAmountListener implements OnClickListener {
    
	final BuyFundStepTwoActivity activity;
	BuyFundStepTwoAmountListener (BuyFundStepTwoActivity buyFundStepTwoActivity) {
		super();
		this.activity = buyFundStepTwoActivity;
	}
	
	@Override
    public void onClick(View v) {
		String str = this.activity.passwordInputView.getText().toString();
		if (TextUtils.isEmpty(str)) {
			this.activity.showToastMessage(this.activity.resources.getString(2131230956));
			return;
		}

        this.activity.requestPurchase(str);
    }
}
