package com.android.hxzq.hxMoney.service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.beans.OperationLogInfo;
import com.android.hxzq.hxMoney.comm.MoneyCommCallback;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

/**
 * 后台上传：激活、登录的操作日志和设备信息，以及下载银行卡（银行列表）信息。答复不需要处理。
 */
public class UploadDataService extends IntentService {

	public UploadDataService() {
		super("UploadDataService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		MoneyCommCallback controller = new MoneyCommCallback(getApplicationContext(), new Handler(Looper.getMainLooper()));
		String action = intent.getAction();
		if (action.equals("intent_action_upload_active_info")) {
			controller.reportOperationLog(operationLog("active"));
		} else if (action.equals("intent_action_upload_login_info")) {
			controller.reportOperationLog(operationLog("login"));
		} else if (action.equals("intent_action_upload_device_info")) {
			controller.reportDeviceInfo(ApplicationHlb.deviceInfo);
		} else if (action.equals("intent_action_get_bankcard_info")) {
			controller.sendRequestWithCode(RequestBuilder.buildHoldingQueryXml(new HashMap()), 425);
		}
	}

	private OperationLogInfo operationLog(String operation) {
		OperationLogInfo info = new OperationLogInfo();
		info.channel = ApplicationHlb.channelCode;
		info.phoneModel = Build.MODEL;
		info.appVersion = ApplicationHlb.appVersion;
		info.phone = RequestBuilder.userInfo.mobile;
		info.idNo = RequestBuilder.userInfo.certificateNo;
		info.ip = CommonUtils.getLocalIp(this);
		info.operateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		info.operation = operation;
		info.imei = ApplicationHlb.deviceInfo.imei;
		info.platform = "android";
		return info;
	}
}
