/*
 * Handles a bank card step that pays through an external payment activity. onNextStep copies the
 * card into RequestBuilder.tempUserInfo and calls submitBankInfo. A 435 reply with errcode
 * "ETS-5BP0000" supplies merchant order fields, which launchChinaPay packs into an XML extra for
 * the Initialize activity. On resume, checkPayResult reads the payment result and, on success,
 * schedules order queries (message 315) five seconds apart. Each 437 reply passes through
 * handleStatusResponse until hx_status is "0" or the retries run out.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.OrderInfo;
import com.lanvilio.chinapay.activity.Initialize;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.util.HashMap;

public class RegisterDingTouBankCardActivity extends HXSelectBankCardActivity  {

	/**
	 * Built from the 435 reply and reused by every order query that follows.
	 */
	private OrderInfo paymentOrder = null;

	/**
	 * With maxQueryCount 3, a polling run sends at most four queries: the first one five seconds
	 * after the success result and up to three retries, each five seconds apart.
	 */
	private int queryCount = 0;
	private final int maxQueryCount = 3;
	
	private void queryPayResult() {
		this.controller.queryOrder(paymentOrder);
	}
	
	private void showNextPage() {
		this.controller.requestPhoneVerify();
	}
	
	private void returnToMain() {
		ApplicationHlb.openingAccount = true;
		RequestBuilder.resetUserInfo(this.getApplicationContext());
		ApplicationHlb.needRefresh = true;
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", this.productInfo);
		params.put("HXMoneyMsgParamMsgActivity", this.context);
		params.put("gotoMain", true);
		params.put("showdialog", true);
		sendRequest1550(params);
	}
	
	/**
	 * msg.obj is used only when arg1 is 1; a wrong type is caught and handled like no reply,
	 * showing s_1065. Any hx_status other than "0" schedules another 315 five seconds later while
	 * queryCount < 3. queryCount goes 0→1→2→3, and the fourth failing reply shows s_1066.
	 */
	private void handleStatusResponse(Message msg) {
		HXCommXMLHandler rtnHandler = null;
		try {
			if ( msg.arg1 == 1 ) {
				rtnHandler = (HXCommXMLHandler) msg.obj;
			}
		} catch ( Exception e) {
		}

		String hx_status = "";
		if ( rtnHandler == null ) {
			// 失败
			ApplicationHlb.needRefresh = true;
			showTip(6, resources.getString(R.string.s_1065));
		} else {
			hx_status = rtnHandler.GetValueByName("hx_status");
			if ( "0".equals(hx_status) ) {
				// the plan account is bound to the plan service: my plan goes on to its full refresh
				ApplicationHlb.isConnected = true;
				showNextPage();
			} else {
				if ( queryCount < maxQueryCount ) {
					queryCount++;
					Message newMsg = new Message();
					newMsg.what = 315;
					this.handler.sendMessageDelayed(newMsg, 5000);

				} else {
					ApplicationHlb.needRefresh = true;
					showTip(6, resources.getString(R.string.s_1066));
				}
			}
		}
	}

	/**
	 * Copies mobile, name, ID number, province, bank code, card number, bank name and card type;
	 * city and branch codes are not set here.
	 */
	@Override
	protected void onNextStep() {
		RequestBuilder.tempUserInfo.mobile = this.customerInfo.mobile;
		RequestBuilder.tempUserInfo.userName = this.customerInfo.userName;
		RequestBuilder.tempUserInfo.certificateNo = this.customerInfo.getIdNumber();
		RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode = this.customerInfo.provinceCode;
		RequestBuilder.tempUserInfo.fundAccount.bankCode = this.customerInfo.bankCode;
		RequestBuilder.tempUserInfo.fundAccount.bankNo = this.customerInfo.bankCardNo;
		RequestBuilder.tempUserInfo.fundAccount.bankName = this.customerInfo.bankName;
		RequestBuilder.tempUserInfo.fundAccount.cardType = this.customerInfo.cardType;
		
		this.controller.submitBankInfo();
	}
	
	@Override
	protected void clearBusyFlag(){		
		ApplicationHlb.needRefresh = true;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", this.productInfo);
		params.put("HXMoneyMsgParamCustomerKey", this.customerInfo);
		params.put("setSnType", 1 );
		params.put("HXMoneyMsgParamMsgActivity", this.context);
		sendRequest1005(params);
	}
	
	@Override
	protected void handleResultMessage(Message msg)
	{
		if ( 1000 == msg.what ) {
			String tip = (String) msg.obj;
			if ("310236".equals(tip)) {
				// 重复开户错误
				this.controller.loginWithPassword();
				return;
			}
			
			ApplicationHlb.needRefresh = true;
			showTip(6, tip);
		}
	}
	
	/**
	 * An order whose merchantId equals "" shows an error toast and starts nothing. Otherwise the
	 * order fields are concatenated into a CpPay request with env PRODUCT and passed as the "xml"
	 * extra.
	 */
	public void launchChinaPay(OrderInfo orderInfo) {
		if(orderInfo.merchantId.equals("")) {
			this.showToastMessage("\u65e0\u6548\u7684\u8ba2\u5355\u53f7!");
		} else {
			// 初始化通用参数
			com.lanvilio.chinapay.b.b.a("com.android.hxzq.hxMoney");

			// 获取参数
			Intent intent = new Intent(this, Initialize.class);
			intent.putExtra("xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
					+ "<CpPay application=\"LunchPay.Req\">"
					+ "<env>PRODUCT</env>"
					+ "<merchantId>" + orderInfo.merchantId + "</merchantId>"
					+ "<merchantOrderId>" + orderInfo.merOrderId
					+ "</merchantOrderId>" + "<merchantOrderTime>"
					+ orderInfo.merchantOrderTime
					+ "</merchantOrderTime>" + "<orderKey>"
					+ orderInfo.orderKey + "</orderKey>"
					+ "<sign>" + orderInfo.sign + "</sign>" + "</CpPay>");
			startActivity(intent);
		
		}
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		if(msg.what == 435 )
		{
			HXCommXMLHandler rtnXmlHandler = null;
			try {
				if ( msg.arg1 == 1 ) {
					rtnXmlHandler = (HXCommXMLHandler) msg.obj;
				}
			} catch ( Exception e) {
			}

			// A null or mistyped obj, or any other errcode, ends handling with no message. Each
			// field is kept only when longer than one character; otherwise the new OrderInfo's own
			// value remains.
			if ( rtnXmlHandler != null ) {
				// ETS-5BP0000
				String errcode = rtnXmlHandler.GetValueByName("errcode");
				
				if ( "ETS-5BP0000".equals(errcode) ) {
					paymentOrder = new OrderInfo();
					String szMerchantOrderId = rtnXmlHandler.GetValueByName("merorderid");
					if(szMerchantOrderId != null && szMerchantOrderId.length() > 1)
					{
						paymentOrder.merOrderId = szMerchantOrderId;
					}
					
					String szMerchantId = rtnXmlHandler.GetValueByName("merid");
					if(szMerchantId != null && szMerchantId.length() > 1)
					{
						paymentOrder.merchantId = szMerchantId;
					}
					
					String szMerchantOrderTime = rtnXmlHandler.GetValueByName("merordertime");
					if(szMerchantOrderTime != null && szMerchantOrderTime.length() > 1)
					{
						paymentOrder.merchantOrderTime = szMerchantOrderTime;
					}
					
					String szMerchantKey = rtnXmlHandler.GetValueByName("charactercode");
					if(szMerchantKey != null && szMerchantKey.length() > 1)
					{
						paymentOrder.orderKey = szMerchantKey;
					}
					
					String szSign = rtnXmlHandler.GetValueByName("sign");
					if(szSign != null && szSign.length() > 1)
					{
						paymentOrder.sign = szSign;
					}
					
					ApplicationHlb.needRefresh = true;
					// 启动银联接口
					launchChinaPay(paymentOrder);
					
				}
			}
		}else if ( msg.what == 477 ) {
			clearBusyFlag();
		} 
		else if (461 == msg.what) 
		{
			returnToMain();
			
		}else if(437 == msg.what){
			handleStatusResponse(msg);
			
		}
		
	}
	
	/**
	 * 315 is posted by checkPayResult and handleStatusResponse; each one sends exactly one order
	 * query.
	 */
	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		
		int what = msg.what;
		if (315 == what) {
			// 每隔几秒查询一次
			queryPayResult();
		} 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.controller.queryAgreement();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Runs on the first start and on every return to the page, so the payment result is checked
	 * whenever the page comes back to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		checkPayResult();
	}
	
	/**
	 * A non-empty result containing "0000" anywhere shows progress and starts a polling run with
	 * queryCount reset. Any other non-empty result shows s_1065, and null or empty does nothing.
	 * The call at the end runs in every case.
	 */
	private void checkPayResult() {
		String rtnXMl = com.lanvilio.chinapay.b.b.a();
		if(rtnXMl != null && !rtnXMl.equals("") ) {
			// 处理消息
			if ( rtnXMl.indexOf("0000") > -1 ) {
				this.controller.showProgress(); 
				this.queryCount = 0;
				Message msg = new Message();
				msg.what = 315;
				this.handler.sendMessageDelayed(msg, 5000);
			} else {
				// 失败，显示提示框
				this.showTip(6, resources.getString(R.string.s_1065));
			}
		}

		com.lanvilio.chinapay.b.a.a();
	}
	
}
