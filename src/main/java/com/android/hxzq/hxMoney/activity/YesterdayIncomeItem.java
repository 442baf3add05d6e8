/*
 * Holds one row of yesterday-income data in six public fields, with a reference to
 * YesterdayIncomeActivity; it has no behavior of its own.
 */
package com.android.hxzq.hxMoney.activity;

/**
 * 昨日收益数据项。
 */
public class YesterdayIncomeItem {
	public double amount;
	public String label;
	public int count;
	public int rank;
	public int index;
	public int period;
	final YesterdayIncomeActivity activity;

	public YesterdayIncomeItem(YesterdayIncomeActivity activity) {
		this.activity = activity;
	}
}
