/*
 * HxlcCustomSwitch calls it after a click, passing the switch's new state.
 */
package com.android.hxzq.hxMoney.view;

/**
 * 开关被拨动。
 */
public interface OnSwitchChangedListener {
	void onSwitchChanged(HxlcCustomSwitch view, boolean on);
}
