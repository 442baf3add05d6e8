/*
 * Has the same fields as FundInvestInfo plus buyPlanNo, each a public string defaulting to empty.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 定投计划申请。
 */
public class FundPlanInfo {
	public String fundCode = "";
	public String amount = "";
	public String chargeCycle = "";
	public String deductDate = "";
	public String buyPlanNo = "";
	public String interfaceType = "";
	public String companyName = "";
}
