/*
 * Declares a single refresh callback that receives the pulled RefreshableWithAnimationView.
 */
package com.android.hxzq.hxMoney.view;

/**
 * 下拉刷新回调：RefreshableWithAnimationView 被拉下松开后调用。
 */
public interface LoadingDialog {
	void onRefresh(RefreshableWithAnimationView view);
}
