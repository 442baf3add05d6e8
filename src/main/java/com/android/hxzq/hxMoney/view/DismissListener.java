/*
 * A single callback that AnimationEndListener calls when the list's animation ends.
 */
package com.android.hxzq.hxMoney.view;

/**
 * 下拉列表的展开动画结束。
 */
public interface DismissListener {
	void onDismiss();
}
