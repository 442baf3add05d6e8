/*
 * Verifies the merchant's order with the server in the background and drives the next step of the
 * payment flow. The constructor builds and encrypts a CheckOrder.Req XML message from the merchant
 * and terminal fields in PayContext. doInBackground posts it and polls the shared static
 * PayContext.response, and onPostExecute hands the outcome to showOrderResult. A successful check
 * stores the parsed order in the static orderResult, which CardBinTask later updates, and then
 * either starts a card check or opens InfoMain.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.lanvilio.chinapay.activity.InfoMain;
import com.lanvilio.chinapay.activity.Initialize;
import com.lanvilio.chinapay.common.PayContext;
import com.lanvilio.chinapay.common.PayUtils;

import java.io.StringReader;

public class OrderCheckTask extends AsyncTask<Integer, Integer, PayResult> {

	Activity activity;
	String requestXml = "";
	String encryptedRequest = "";
	/**
	 * Shared with CardBinTask, which writes the verified card type and bank name into it; it is
	 * assigned here when a reply parses.
	 */
	public static PayInfo orderResult;
	// the check that is running, if any
	public static OrderCheckTask current;

	public OrderCheckTask(Activity activity) {
		this.activity = activity;
		// 拼订单校验请求报文
		requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<CpPay application=\"CheckOrder.Req\" version=\""
				+ PayContext.version
				+ "\" pluginVersion=\""
				+ PayContext.pluginVersion
				+ "\" terminalModel=\""
				+ PayContext.terminalModel
				+ "\" terminalOs=\""
				+ PayContext.terminalOs
				+ "\" pluginSerialNo=\""
				+ PayContext.pluginSerialNo
				+ "\" terminalPhysicalNo=\""
				+ PayContext.terminalPhysicalNo
				+ "\">"
				+ "<merchantId>"
				+ PayContext.merchantId
				+ "</merchantId>"
				+ "<merchantOrderId>"
				+ PayContext.merchantOrderId
				+ "</merchantOrderId>"
				+ "<merchantOrderTime>"
				+ PayContext.merchantOrderTime
				+ "</merchantOrderTime>"
				+ "<orderKey>"
				+ PayContext.orderKey
				+ "</orderKey>"
				+ "<sign>"
				+ PayContext.sign
				+ "</sign>" + "</CpPay>";
		// 对报文加密
		try {
			// If encryption throws, encryptedRequest stays empty and the empty string is posted.
			encryptedRequest = PayUtils.encrypt(requestXml);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 发订单校验请求报文
	protected PayResult requestOrderCheck(Integer... args) {
		HttpRequestTask httpPostRequest = PayUtils.createPostRequest(ServerConfig.serverUrl+"/cpServer",
				encryptedRequest);
		PayContext.requestSender = new RequestExecutor(activity);
		PayContext.currentRequest = httpPostRequest;
		PayContext.requestSender.send(httpPostRequest);
		int index = 0;
		// This is the same wait as in CardBinTask, but the limit is index over 300, which takes
		// 301 sleeps of 300 ms, roughly 90 seconds, before it stops with no reply.
		while (PayContext.response == null) {
			// 网络请求赋值为空，跳出循环
			if (PayContext.currentRequest == null) {
				PayContext.currentRequest = null;
				return null;
			}
			if (index > 300) {
				break;
			}
			index++;
			try {
				Thread.sleep(300l);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

		PayResult checkResult = null;
		// A missing reply and a parse exception both give null, which is shown as 9901; an invalid
		// reply becomes an InvalidResponse result.
		if (PayContext.response == null) {
			// 网络请求超时，提示
		} else if (PayContext.response != null && !PayUtils.isValidResponse(PayContext.response)) {
			// 网络请求不通，提示
			PayContext.response = null;
			checkResult = new PayResult(new InvalidResponse());
		} else {
			// 初始化返回报文的解析
			ResponseParser parser = new ResponseParser();
			try {
				// 2- 订单 校验
				parser.setType(2);
				parser.parse(new StringReader(PayContext.response));
				// 拿到订单校验结果
				orderResult = parser.getPayInfo();
				Logger.info("data------>" + orderResult.toString());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			checkResult = parser.getResult();
		}
		return checkResult;
	}

	// 显示 订单校验结果
	protected void showOrderResult(PayResult result) {
		// The shared response is cleared first, so a CardBinTask started below waits for its own
		// reply rather than reusing this one.
		PayContext.response = null;
		if (result == null) {
			if (!activity.isFinishing()) {
				if (PayUtils.inInfoMain)
					PayUtils.showInfoMainErrorDialog(activity, "9901", "\u7f51\u7edc\u94fe\u63a5\u8d85\u65f6", null);
				else
					PayUtils.showErrorDialog(activity, "9901", "\u7f51\u7edc\u94fe\u63a5\u8d85\u65f6", null);
			}
		} else {
			// 订单验证失败，显示提示信息
			if (result.getCode() != null && !result.getCode().equals("")) {
				if (result.getCode().equals("0000")) {
					// 订单验证成功
					if ((PayUtils.inInfoMain || PayUtils.inInfoMainCard)
							&& "2".equals(PayContext.orderType)) {
						// 不支持申购操作
						if (PayUtils.inInfoMain)
							PayUtils.showInfoMainErrorDialog(activity, "9906", "\u4e0d\u652f\u6301\u7533\u8d2d\u64cd\u4f5c", null);
						else
							PayUtils.showErrorDialog(activity, "9906", "\u4e0d\u652f\u6301\u7533\u8d2d\u64cd\u4f5c", null);
					} else {
						// An empty card type starts CardBinTask on the order's pan, which fills in
						// card type and bank name and, outside InfoMain, opens InfoMain itself; a
						// known card type goes straight on.
						if (orderResult.getCardType() == null
								|| orderResult.getCardType().equals("")) {
							// 需要验证银行卡
							if (!PayUtils.inInfoMain && !PayUtils.inInfoMainCard)
								Initialize.statusText
										.setText("\u6b63\u5728\u9a8c\u8bc1\u94f6\u884c\u5361\u4fe1\u606f");
							new CardBinTask(activity, orderResult.getPan())
							.execute();
						} else {
							// Inside InfoMain the matching progress dialog is closed and the views
							// are refreshed; InfoMain is then started and this activity finished
							// in every mode.
							if (PayUtils.inInfoMain) {
								if (InfoMain.instance.progressDialog != null) {
									InfoMain.instance.progressDialog.cancel();
									InfoMain.instance.refreshOrderInfo();
									InfoMain.instance.refreshCardInfo();
								}
							} else if (PayUtils.inInfoMainCard && InfoMain.instance.cardProgressDialog != null) {
								InfoMain.instance.cardProgressDialog.cancel();
								InfoMain.instance.refreshCardInfo();
							}
							Intent infoMain = new Intent(activity,
									InfoMain.class);
							activity.startActivity(infoMain);
							activity.finish();
						}
					}
				}
				else {
					//订单校验失败
					if (PayUtils.inInfoMain)
						PayUtils.showInfoMainErrorDialog(activity, result.getCode(), "\u8ba2\u5355\u9a8c\u8bc1\u5931\u8d25\uff0c"
								+ result.getMessage(), null);
					else
						PayUtils.showErrorDialog(activity, result.getCode(), "\u8ba2\u5355\u9a8c\u8bc1\u5931\u8d25\uff0c"
								+ result.getMessage(), null);
				}
			} else {
				// An empty result code shows the error kept in ServerConfig if there is one,
				// otherwise 9903.
				if (ServerConfig.errorCode != null
						&& !ServerConfig.errorCode.equals("")) {
					if (!activity.isFinishing()) {
						if (PayUtils.inInfoMain)
							PayUtils.showInfoMainErrorDialog(activity, ServerConfig.errorCode,
									ServerConfig.errorMessage, null);
						else
							PayUtils.showErrorDialog(activity, ServerConfig.errorCode,
									ServerConfig.errorMessage, null);
					}
				} else {
					if (!activity.isFinishing()) {
						if (PayUtils.inInfoMain)
							PayUtils.showInfoMainErrorDialog(activity, "9903", "\u8ba2\u5355 \u9a8c\u8bc1\u62a5\u6587\u89e3\u6790\u5931\u8d25",
									null);
						else
							PayUtils.showErrorDialog(activity, "9903", "\u8ba2\u5355 \u9a8c\u8bc1\u62a5\u6587\u89e3\u6790\u5931\u8d25",
									null);
					}
				}
			}
		}
	}

	@Override
	protected PayResult doInBackground(Integer... params) {
		return requestOrderCheck(params);
	}

	@Override
	protected void onPostExecute(PayResult result) {
		showOrderResult(result);
	}
}
