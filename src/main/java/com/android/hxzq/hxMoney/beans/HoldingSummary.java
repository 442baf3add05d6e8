/*
 * Holds one holding row as display strings, plus optional plan fields. The constructor and clear()
 * give the eight core fields the same defaults: the epoch date string, count "0" and money "0.00".
 */
package com.android.hxzq.hxMoney.beans;

public class HoldingSummary
{
	public String date;
	public String code;
	public String count;
	public String amount;
	public String remark;
	public String income;
	public String profit;
	public String netValue;
	// 定投计划
	public String productName = "";
	public String buyPlanNo = "";
	public String dingtouMoney = "";
	public String dingtouDate = "";
	public String dingtouPeriod = "";
	public String startDate = "";
	public String startMonthDay = "";
	public String duration = "";
	public String totalInvest = "";
	public String totalMoney = "";
	public String totalIncome = "";
	public String validShare = "";
	public String bonus = "";
	public String recentBonus = "";

	public HoldingSummary()
	{
		date = "1970-01-01";
		code = "";
		count = "0";
		amount = "0.00";
		remark = "";
		income = "0.00";
		profit = "0.00";
		netValue = "0.00";
	}
	
	/**
	 * Only the eight core fields are reset; the plan fields from productName onward keep their
	 * values.
	 */
	public void clear()
	{
		date = "1970-01-01";
		code = "";
		count = "0";
		amount = "0.00";
		remark = "";
		income = "0.00";
		profit = "0.00";
		netValue = "0.00";
	}
}
