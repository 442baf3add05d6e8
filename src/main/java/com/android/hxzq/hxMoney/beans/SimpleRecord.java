package com.android.hxzq.hxMoney.beans;

/**
 * Plain holder; every field starts as an empty string.
 */
public class SimpleRecord
{
	public String title;
	public String detail;
	public String status;
	public String time;
	
	public SimpleRecord()
	{
		title = "";
		detail = "";
		status = "";
		time = "";
	}
}
