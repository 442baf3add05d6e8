/*
 * Holds a record row of code, name, amount and date, all initially empty.
 */
package com.android.hxzq.hxMoney.beans;

public class RecordItem
{
	public String code;
	public String name;
	public String amount;
	public String date;
	
	public RecordItem()
	{
		code = "";
		name = "";
		amount = "";
		date = "";
	}
}
