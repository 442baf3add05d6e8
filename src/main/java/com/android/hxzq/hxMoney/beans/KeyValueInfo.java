package com.android.hxzq.hxMoney.beans;

/**
 * Plain holder; all three fields start as empty strings, never null.
 */
public class KeyValueInfo
{
	public String code;
	public String name;
	public String value;
	
	public KeyValueInfo()
	{
		code = "";
		name = "";
		value = "";
	}
}
