/*
 * A single refresh callback that receives the pulled RefreshableView.
 */
package com.android.hxzq.hxMoney.view;

/**
 * 下拉刷新回调：RefreshableView 被拉下松开后调用。
 */
public interface RefreshListener {
	void onRefresh(RefreshableView view);
}
