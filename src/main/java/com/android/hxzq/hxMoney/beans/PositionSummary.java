/*
 * Holds position totals as strings, plus two raw lists of entries.
 */
package com.android.hxzq.hxMoney.beans;

import java.util.ArrayList;

public class PositionSummary
{
	public String totalAmount;
	public String availableAmount;
	public String frozenAmount;
	public String profitAmount;
	public ArrayList items;
	public ArrayList records;
	public String lastIncome = "0.00";
	public String ztAsset = "0.00";
	public String investTotal = "0.00";
	public String yearIncome = "0.00";

	public PositionSummary()
	{
		totalAmount = "0.00";
		availableAmount = "0.00";
		frozenAmount = "0.00";
		profitAmount = "0.00";
		items = new ArrayList();
		records = new ArrayList();
	}
	
	/**
	 * Resets the four core totals and empties both lists in place; lastIncome, ztAsset,
	 * investTotal and yearIncome keep their values.
	 */
	public void clear()
	{
		totalAmount = "0.00";
		availableAmount = "0.00";
		frozenAmount = "0.00";
		profitAmount = "0.00";
		items.clear();
		records.clear();
	}
}
