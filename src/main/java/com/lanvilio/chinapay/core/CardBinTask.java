/*
 * Checks a card number against the server in the background and routes the UI on the reply. The
 * constructor builds a GetCardInfo.Req XML message from PayContext terminal fields and the pan,
 * then encrypts it. doInBackground posts it and polls the shared static PayContext.response, and
 * onPostExecute passes the resulting PayResult to showCardInfo. On code 0000 the card type and
 * bank name are copied into OrderCheckTask.orderResult, so an order check must have filled that
 * first.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.lanvilio.chinapay.activity.InfoMain;
import com.lanvilio.chinapay.common.PayContext;
import com.lanvilio.chinapay.common.PayUtils;

import java.io.StringReader;

public class CardBinTask extends AsyncTask<Integer, Void, PayResult>{
	
	Activity activity;
	String requestXml = "";
	String encryptedRequest = "";
	PayInfo cardInfo;
	
	public CardBinTask(Activity activity, String pan) {
		this.activity = activity;
		requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
			+"<CpPay application=\"GetCardInfo.Req\" version=\""
			+PayContext.version+"\" pluginVersion=\""
			+PayContext.pluginVersion+"\" terminalModel=\""
			+PayContext.terminalModel+"\" terminalOs=\""
			+PayContext.terminalOs+"\" pluginSerialNo=\""
			+PayContext.pluginSerialNo+"\" terminalPhysicalNo=\""
			+PayContext.terminalPhysicalNo+"\">"		
			+ "<pan>" + pan + "</pan>"
			+ "</CpPay>";
		
		// If encryption throws, encryptedRequest keeps its empty initial value, and that empty
		// string is what gets posted.
		try {
			encryptedRequest = PayUtils.encrypt(requestXml);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	protected PayResult requestCardInfo(Integer... p){
		HttpRequestTask httpPostRequest = PayUtils.createPostRequest(ServerConfig.serverUrl+"/cpServer",
				encryptedRequest);
		PayContext.requestSender = new RequestExecutor(activity);
		PayContext.currentRequest = httpPostRequest;
		PayContext.requestSender.send(httpPostRequest);
		int index = 0;
		// index counts 300 ms sleeps, so passing 200 takes 201 sleeps; a null currentRequest,
		// cleared elsewhere, ends the wait with a null result.
		while (PayContext.response==null) {
			// 网络请求赋值为空，跳出循环
			if(PayContext.currentRequest==null){
				PayContext.currentRequest = null;
				return null;
			}
			// 请求最大时长为60秒
			if(index > 200){
				break;
			}
			index++;
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		PayResult cardResult = null;
		// There are three outcomes: no reply, where cardResult stays null just as after a parse
		// failure; an invalid reply wrapped as InvalidResponse; or a reply parsed as type 6 whose
		// PayInfo goes to cardInfo.
		if (PayContext.response == null) {
			// 网络请求超时
		} else if (PayContext.response != null && !PayUtils.isValidResponse(PayContext.response)) {
			// 网络请求不通，提示
			PayContext.response = null;
			cardResult = new PayResult(new InvalidResponse());
		} else {
			// 初始化报文解析
			ResponseParser parser = new ResponseParser();
			try {
				parser.setType(6);
				parser.parse(new StringReader(PayContext.response));
				// 取出卡信息
				cardInfo = parser.getPayInfo();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			cardResult = parser.getResult();
		}
		return cardResult;
	}
	
	protected void showCardInfo(PayResult result){
		// Clearing the shared response here lets the next task's poll loop wait for its own reply
		// instead of reading this one.
		PayContext.response = null;
		if (result == null) {
			if (!activity.isFinishing()) {
				// inInfoMain picks the InfoMain-specific error dialog over the generic one, and
				// the same choice repeats in every branch below.
				if (PayUtils.inInfoMain)
					PayUtils.showInfoMainErrorDialog(activity, "9901", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6",null);
				else
					PayUtils.showErrorDialog(activity, "9901", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6",null);
			}
		} else {
			// 银行卡校验结果
			if (result.getCode() != null && !result.getCode().equals("")) {
				if (result.getCode().equals("0000")) {
					// 银行卡校验成功
					OrderCheckTask.orderResult.setCardType(cardInfo.getCardType());
					OrderCheckTask.orderResult.setBankName(cardInfo.getBankName());
					
					// When already inside InfoMain nothing is launched; otherwise InfoMain is
					// started and this activity is finished.
					if (PayUtils.inInfoMain
							|| PayUtils.inInfoMainCard) {
					} else {
						// 拿订单,启动自己,跳转到填写卡信息页面
						Intent asendInfoMain = new Intent(activity, InfoMain.class);
						activity.startActivity(asendInfoMain);
						activity.finish();
					}
				} else {
					if (PayUtils.inInfoMain)
						PayUtils.showInfoMainErrorDialog(activity, result.getCode(),"\u94f6\u884c\u5361\u6821\u9a8c\u5931\u8d25\uff0c" + result.getMessage(), null);
					else
						PayUtils.showErrorDialog(activity, result.getCode(),"\u94f6\u884c\u5361\u6821\u9a8c\u5931\u8d25\uff0c" + result.getMessage(), null);
				}
			} else {
				// An empty result code falls back to the server error stored in ServerConfig, or
				// to 9903 when none was stored.
				if (ServerConfig.errorCode != null && !ServerConfig.errorCode.equals("")){
					if (!activity.isFinishing()){
						if (PayUtils.inInfoMain)
							PayUtils.showInfoMainErrorDialog(activity, ServerConfig.errorCode, ServerConfig.errorMessage, null);
						else
							PayUtils.showErrorDialog(activity, ServerConfig.errorCode, ServerConfig.errorMessage, null);
					}
				}else{
					if (!activity.isFinishing()){					
						if (PayUtils.inInfoMain)
							PayUtils.showInfoMainErrorDialog(activity, "9903", "\u5361Bin\u9a8c\u8bc1\u62a5\u6587\u89e3\u6790\u5931\u8d25", null);
						else
							PayUtils.showErrorDialog(activity, "9903", "\u5361Bin\u9a8c\u8bc1\u62a5\u6587\u89e3\u6790\u5931\u8d25", null);				
					}
				}
			}
		}
		
		// This runs for every outcome, closing the progress dialog of the current InfoMain mode
		// and refreshing the matching views.
		if (PayUtils.inInfoMain) {
			if (InfoMain.instance.progressDialog != null) {
				InfoMain.instance.progressDialog.cancel();
				InfoMain.instance.refreshOrderInfo();
				InfoMain.instance.refreshCardInfo();
			}
		} else if(PayUtils.inInfoMainCard && InfoMain.instance.cardProgressDialog != null){
			InfoMain.instance.cardProgressDialog.cancel();
			InfoMain.instance.refreshCardInfo();
		}
	}


	@Override
	protected PayResult doInBackground(Integer... params) {
		return requestCardInfo(params);
	}


	@Override
	protected void onPostExecute(PayResult result) {
		showCardInfo(result);
	}
	
}
