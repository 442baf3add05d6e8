/*
 * Holds one record's detail as strings, all starting empty, including fund code, applied volume,
 * interface type and company name.
 */
package com.android.hxzq.hxMoney.beans;

public class RecordDetail
{
	public String recordId;
	public String type;
	public String state;
	public String memo;
	public String fundCode = "";
	public String applicationVol = "";
	public String interfaceType = "";
	public String companyName = "";
	
	public RecordDetail()
	{
		recordId = "";
		type = "";
		state = "";
		memo = "";
	}
}
