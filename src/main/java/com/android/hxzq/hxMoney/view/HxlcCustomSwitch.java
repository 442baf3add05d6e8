/*
 * Keeps a boolean state and redraws the text and background through show whenever it changes. A
 * click flips the state first and only then tells the listener, which receives the new value.
 * setSwitchState changes the state without notifying the listener.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 开关：点一下在开和关之间切换并通知监听者；开为蓝底，关为灰底。
 */
public class HxlcCustomSwitch extends TextView implements View.OnClickListener {
	private boolean on = false;
	private OnSwitchChangedListener listener;

	public HxlcCustomSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
		// Draws the initial off state, replacing any text set in the layout.
		show();
	}

	public void setSwitchState(boolean on) {
		this.on = on;
		show();
	}

	public boolean getSwitchState() {
		return on;
	}

	public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		setSwitchState(!on);
		if (listener != null) {
			listener.onSwitchChanged(this, on);
		}
	}

	private void show() {
		setText(on ? "开" : "关");
		setTextColor(0xFFFFFFFF);
		setBackgroundColor(on ? 0xFF3BA4F3 : 0xFF9E9E9E);
	}
}
