/*
 * LockPatternView calls these; the lists passed to the cell-added and detected callbacks are
 * copies.
 */
package com.android.hxzq.hxMoney.view;

import java.util.List;

/**
 * 手势图案的绘制过程：开始、清除、每连上一个点、完成。
 */
public interface PatternListener {
	void onPatternStart();

	void onPatternCleared();

	void onPatternCellAdded(List pattern);

	void onPatternDetected(List pattern);
}
