/*
 * Listens on the drop-down list's animation and, when it ends, calls the owner's dismissListener
 * if one is set. It reads the field at that moment, so a listener set while the animation is
 * running still fires.
 */
package com.android.hxzq.hxMoney.view;

import android.view.animation.Animation;

/**
 * 下拉列表的展开动画结束后通知其 DismissListener。
 */
class AnimationEndListener implements Animation.AnimationListener {
	final HXDropDownList owner;

	AnimationEndListener(HXDropDownList owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (owner.dismissListener != null) {
			owner.dismissListener.onDismiss();
		}
	}
}
