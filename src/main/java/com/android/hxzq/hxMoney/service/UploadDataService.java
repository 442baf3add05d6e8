/*
 * Handles background work one intent at a time, choosing the job by the intent's action string.
 * The two log actions build an OperationLogInfo from the app, device and logged-in user state and
 * report it. The device action reports ApplicationHlb.deviceInfo. The bank-card action sends a
 * query with request code 425. That query's answer is handled by BankcardInfoHandler, which fills
 * RequestBuilder.channelMap from RequestBuilder.shengList.
 */
package com.android.hxzq.hxMoney.service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.beans.ClientSummary;
import com.android.hxzq.hxMoney.beans.OperationLogInfo;
import com.android.hxzq.hxMoney.comm.MoneyCommCallback;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

/**
 * 后台上传：激活、登录的操作日志和设备信息（答复不需要处理），以及下载各银行的银行卡信息。
 */
public class UploadDataService extends IntentService {

	public UploadDataService() {
		super("UploadDataService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// An intent with no action is dropped, and an action matching none of the four strings
		// below makes no call.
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
			// Unlike the uploads, this request gets its own MoneyCommCallback bound to
			// BankcardInfoHandler, and that handler acts only on message 425.
			new MoneyCommCallback(getApplicationContext(), new BankcardInfoHandler())
					.sendRequestWithCode(RequestBuilder.buildFundStatusQueryXml(), 425);
		}
	}

	/**
	 * 银行卡信息（310263）：每家银行的单笔、单日、单月限额，客服电话和备用电话，按银行代码存入 channelMap。
	 */
	private static class BankcardInfoHandler extends Handler {
		BankcardInfoHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// The rows come from the static RequestBuilder.shengList, not from the message, so a
			// missing list or any other message code leaves channelMap as it was.
			if (msg.what != 425 || RequestBuilder.shengList == null) {
				return;
			}
			for (Object row : RequestBuilder.shengList) {
				HashMap bank = (HashMap) row;
				ClientSummary summary = new ClientSummary();
				summary.code = (String) bank.get("paybankcode");
				summary.note = (String) bank.get("backupphone");
				summary.amount = (String) bank.get("singlelimit");
				summary.income = (String) bank.get("daylimit");
				summary.remark = (String) bank.get("monthlimit");
				summary.servicePhone = (String) bank.get("servicephone");
				// Entries are keyed by bank code, so a later row with the same code replaces an
				// earlier one. Note holds the backup phone; amount, income and remark hold the
				// single, daily and monthly limits.
				RequestBuilder.channelMap.put(summary.code, summary);
			}
		}
	}

	private OperationLogInfo operationLog(String operation) {
		OperationLogInfo info = new OperationLogInfo();
		info.channel = ApplicationHlb.channelCode;
		info.phoneModel = Build.MODEL;
		info.appVersion = ApplicationHlb.appVersion;
		// RequestBuilder.userInfo and ApplicationHlb.deviceInfo must already be set when a log
		// action is handled.
		info.phone = RequestBuilder.userInfo.mobile;
		info.idNo = RequestBuilder.userInfo.certificateNo;
		info.ip = CommonUtils.getLocalIp(this);
		// Gives fourteen digits, year through second, in the device's default time zone.
		info.operateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		info.operation = operation;
		info.imei = ApplicationHlb.deviceInfo.imei;
		info.platform = "android";
		return info;
	}
}
