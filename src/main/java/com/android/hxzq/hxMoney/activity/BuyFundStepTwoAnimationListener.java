/*
 * Animation callback for the step-two activity. When the animation it watches ends, it asks the
 * activity to remove its overlay. Start and repeat events do nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.animation.Animation;

final class BuyFundStepTwoAnimationListener implements
        Animation.AnimationListener {
    
	final BuyFundStepTwoActivity activity;
	BuyFundStepTwoAnimationListener(BuyFundStepTwoActivity buyFundStepTwoActivity, View view) {
		super();
		this.activity = buyFundStepTwoActivity;	
	}
	
	@Override
	public void onAnimationEnd(Animation paramAnimation) {
        this.activity.removeOverlay();
	}
	
	@Override
	public void onAnimationRepeat(Animation paramAnimation) {
	}
	
	@Override
	public void onAnimationStart(Animation paramAnimation) {
	}
}
