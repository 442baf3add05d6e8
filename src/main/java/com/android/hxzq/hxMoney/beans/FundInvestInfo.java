/*
 * Carries a fixed-investment application's fields as public strings, each starting empty rather
 * than null.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 定投申请。
 */
public class FundInvestInfo {
	public String fundCode = "";
	public String amount = "";
	public String chargeCycle = "";
	public String deductDate = "";
	public String interfaceType = "";
	public String companyName = "";
}
