/*
 * Holds one user operation record for logging, with device, version, identity and channel fields
 * as public strings defaulting to empty.
 */
package com.android.hxzq.hxMoney.beans;

/**
 * 操作日志。
 */
public class OperationLogInfo {
	public String channel = "";
	public String phoneModel = "";
	public String appVersion = "";
	public String phone = "";
	public String idNo = "";
	public String ip = "";
	public String operateTime = "";
	public String operation = "";
	public String imei = "";
	public String planner = "";
	public String pname = "";
	public String platform = "";
	public String hierarchy = "";
}
