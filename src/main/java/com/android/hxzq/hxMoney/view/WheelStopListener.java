/*
 * Forwards every wheel change to BottomPickerPopup.onWheelChanged, passing neither the wheel nor
 * its values.
 */
package com.android.hxzq.hxMoney.view;

import com.android.hxzq.hxMoney.view.wheel.OnWheelChangedListener;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

/**
 * 滚轮值变化监听
 */
class WheelStopListener implements OnWheelChangedListener {
	final BottomPickerPopup owner;

	WheelStopListener(BottomPickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(WheelView wheel, int value, int maxValue) {

		owner.onWheelChanged();
	}
}
