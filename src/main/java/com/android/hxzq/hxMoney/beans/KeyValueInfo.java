/*
 * Holds a code, name and value, plus plan number, interface type and company name strings.
 */
package com.android.hxzq.hxMoney.beans;

public class KeyValueInfo
{
	public String code;
	public String name;
	public String value;
	public String buyPlanNo = "";
	public String interfaceType = "";
	public String companyName = "";
	
	public KeyValueInfo()
	{
		code = "";
		name = "";
		value = "";
	}
}
