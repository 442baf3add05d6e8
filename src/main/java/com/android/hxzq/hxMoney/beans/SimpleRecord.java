/*
 * Holds a summary record of title, detail, status and time, plus fund code, company, interface
 * type and amount, all initially empty.
 */
package com.android.hxzq.hxMoney.beans;

public class SimpleRecord
{
	public String title;
	public String detail;
	public String status;
	public String time;
	public String fundCode = "";
	public String companyName = "";
	public String interfaceType = "";
	public String amount = "";
	
	public SimpleRecord()
	{
		title = "";
		detail = "";
		status = "";
		time = "";
	}
}
