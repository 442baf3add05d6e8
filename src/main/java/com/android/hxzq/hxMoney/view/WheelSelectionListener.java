/*
 * Forwards every wheel change to the owning BottomPickerPopup's onWheelMoved with the changed
 * wheel, ignoring the value arguments.
 */
package com.android.hxzq.hxMoney.view;

import com.android.hxzq.hxMoney.view.wheel.OnWheelChangedListener;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

/**
 * 滚轮值变化监听
 */
class WheelSelectionListener implements OnWheelChangedListener {
	final BottomPickerPopup owner;

	WheelSelectionListener(BottomPickerPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(WheelView wheel, int value, int maxValue) {

		owner.onWheelMoved(wheel);
	}
}
