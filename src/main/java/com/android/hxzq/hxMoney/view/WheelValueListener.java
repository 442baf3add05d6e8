/*
 * Forwards every wheel change to the owning BottomPickerPopup's updateWheel with the changed
 * wheel; value and maxValue are ignored.
 */
package com.android.hxzq.hxMoney.view;

import com.android.hxzq.hxMoney.view.wheel.OnWheelChangedListener;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

/**
 * 滚轮值变化监听
 */
class WheelValueListener implements OnWheelChangedListener {
	final BottomPickerPopup owner;

	WheelValueListener(BottomPickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(WheelView wheel, int value, int maxValue) {

		owner.updateWheel(wheel);
	}
}
