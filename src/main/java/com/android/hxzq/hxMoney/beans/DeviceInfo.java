/*
 * Holds device details as plain public string fields, each defaulting to an empty string rather
 * than null.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 设备信息：上传设备信息时报送。
 */
public class DeviceInfo {
	public String model = "";
	public String imei = "";
	public String androidId = "";
	public String resolution = "";
	public String phoneType = "";
	public String planner = "";
	public String pname = "";
	public String platform = "";
	public String hierarchy = "";
}
