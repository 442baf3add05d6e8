/*
 * Carries the fields of a new fixed-investment plan as public strings, all defaulting to empty
 * rather than null.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 新建定投计划。
 */
public class FixedInvestInfo {
	public String fundCode = "";
	public String applySum = "";
	public String cycleUnit = "";
	public String tradeCycle = "";
	public String tradeDate = "";
	public String firstTradeDate = "";
	public String endDate = "";
}
