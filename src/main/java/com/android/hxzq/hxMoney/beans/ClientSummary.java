/*
 * Holds a client's summary as strings; the constructor and clear() set money fields to "0.00" and
 * text fields to empty, but servicePhone becomes "00000" and "" respectively.
 */
package com.android.hxzq.hxMoney.beans;

public class ClientSummary
{
	public String name;
	public String code;
	public String amount;
	public String income;
	public String remark;
    public String note;
    public String servicePhone;
	
	public ClientSummary()
	{
		name = "";
		code = "";
		amount = "0.00";
		income = "0.00";
		remark = "";
		note = "";
        servicePhone = "00000";
	}
	
	public void clear()
	{
	    name = "";
        code = "";
        amount = "0.00";
        income = "0.00";
        remark = "";
        note = "";
        servicePhone = "";
	}
}
