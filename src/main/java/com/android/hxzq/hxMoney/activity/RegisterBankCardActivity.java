/*
 * Handles the bank card step of account opening on top of the shared card-selection page.
 * onNextStep fixes the province and city codes, copies the customer into
 * RequestBuilder.tempUserInfo and calls openAccount. A "2101" error is retried once with the
 * customer's alternative bank account code, tracked by retryCount. Message 422 copies the
 * resulting accounts into customerInfo and sends request 1003.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.HashMap;

/**
 * 增加银行卡界面
 */
public class RegisterBankCardActivity extends HXSelectBankCardActivity   {
	
	/**
	 * Number of openAccount calls since the last submit; submitCardInfo resets it, so each submit
	 * allows one call plus one retry.
	 */
	private int retryCount = 0;
	
	/**
	 * Does nothing when customerInfo is null; without network it shows s_1029 and leaves
	 * retryCount at 0.
	 */
	private void submitCardInfo() {
		retryCount = 0;
		if ( this.customerInfo != null ) {
			 if ( ApplicationHlb.networkAvailable ) {
					RequestBuilder.tempUserInfo.mobile = this.customerInfo.mobile;
					RequestBuilder.tempUserInfo.userName = this.customerInfo.userName;
					RequestBuilder.tempUserInfo.certificateNo = this.customerInfo.getIdNumber();
					RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode = this.customerInfo.provinceCode;
					RequestBuilder.tempUserInfo.fundAccount.bankCityCode = this.customerInfo.cityCode;
					RequestBuilder.tempUserInfo.fundAccount.branchCode = this.customerInfo.branchCode;
					RequestBuilder.tempUserInfo.fundAccount.bankCode = this.customerInfo.bankCode;
					RequestBuilder.tempUserInfo.fundAccount.bankNo = this.customerInfo.bankCardNo;
					
					RequestBuilder.tempUserInfo.woAccount = RequestBuilder.userInfo.woAccount;
					this.controller.openAccount();
					retryCount++;
			} else {
				this.showToastMessage(this.getResources().getString(
						R.string.s_1029 /* s_1029 */));
			}
		}
	}
	
	@Override
	protected void onNextStep() {
		// The selected province code is copied first, then both copies are overwritten, so the
		// request carries "44" and "4403" whatever was chosen.
		RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode = this.customerInfo.provinceCode;
		//广东省
		this.customerInfo.provinceCode = RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode = "44";
		//深市
		this.customerInfo.cityCode = RequestBuilder.tempUserInfo.fundAccount.bankCityCode = "4403";
		
		submitCardInfo();
	}
	
	/**
	 * Called on message 422; request 1003 receives the updated customerInfo together with the
	 * product and this activity.
	 */
	protected void bindBankCard() {
		this.customerInfo.woAccount = RequestBuilder.tempUserInfo.woAccount;
		this.customerInfo.tradeAccount = RequestBuilder.tempUserInfo.fundAccount.tradeAccount;
		this.customerInfo.accessRight = RequestBuilder.tempUserInfo.fundAccount.accRight;
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", this.productInfo);
		params.put("HXMoneyMsgParamCustomerKey", this.customerInfo);
		params.put("HXMoneyMsgParamMsgActivity", context);
		
		sendRequest1003(params);

	}
	
	/**
	 * Example with a non-empty bankAccountCode: the first call leaves retryCount at 1, and a
	 * "2101" reply passes 1 < 2 and retries (count 2). A second "2101" fails 2 < 2 and shows the
	 * card-type tip with code 4. Any other code opens tip 11.
	 */
	@Override
	protected void handleResultMessage(Message msg) {
		if ( 1000 == msg.what ) {
			// 打开账户错误信息=2101
			if ( "2101".equals((String) msg.obj)) {
				if ( customerInfo.bankAccountCode != null 
						 && customerInfo.bankAccountCode.length() > 0
						 && retryCount < 2) {
									RequestBuilder.tempUserInfo.fundAccount.bankCode = this.customerInfo.bankAccountCode;
									this.controller.openAccount();
									retryCount++;
				} else {
					String tip = CommonUtils.getTypeLabel(context, customerInfo.cardType, resources.getString(R.string.s_1198));
					ApplicationHlb.needRefresh = true;
					RequestBuilder.tempUserInfo.mobile = "";
					this.startTipWithContentForResult(4, tip, 4);
				}
			} else {
				ApplicationHlb.needRefresh = true;
				this.startTipForResult(11, 11);
			}
		}
	}
	
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		
		// Set for every business message, before the 422 check.
		ApplicationHlb.needRefresh = true;
		
			if ( 422 == msg.what ) {
				bindBankCard();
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
	
	@Override
	protected void onResume() {
		super.onResume();
		this.pageTitle = this.resources.getString(R.string.s_1436 /* s_1436 */);
	}

}
