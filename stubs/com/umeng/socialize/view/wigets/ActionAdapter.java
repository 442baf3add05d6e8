package com.umeng.socialize.view.wigets;

import android.view.View;

/** Stand-in for the umeng share SDK's actions of a panel: each action is a view. */
public abstract class ActionAdapter {
	public abstract int getCount();

	public abstract View getView(int position);
}
