/*
 * LockPatternView draws visited cells and lines in a different color for Wrong.
 */
package com.android.hxzq.hxMoney.view;

/**
 * 手势图案的显示方式。
 */
public enum PatternStatus {
	Correct, Wrong
}
