/*
 * Holds the fields for changing an existing plan, identified by agreementNo, as strings that
 * default to empty.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 定投计划修改。
 */
public class PlanUpdateInfo {
	public String agreementNo = "";
	public String fundCode = "";
	public String applySum = "";
	public String cycleUnit = "";
	public String tradeCycle = "";
	public String tradeDate = "";
	public String endDate = "";
	public String status = "";
}
