/*
 * Holds one page visit record; times are kept as strings, so their format is up to the caller.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 页面访问记录：进入、离开时间和来源页面。
 */
public class PageViewInfo {
	public String pageName = "";
	public String enterTime = "";
	public String exitTime = "";
	public String enterFrom = "";
	public String versionNum = "";
	public String imei = "";
	public String phone = "";
	public String channel = "";
	public String deviceModel = "";
}
