/*
 * Runs the SMS verification step of opening or binding a fund account. onCreate reads the intent
 * extras, shows the masked phone number, styles the page by exchangeType and starts a 120-second
 * countdown thread. That thread reports back through the shared handler. The submit button calls
 * startOpenAccount, which copies the user's data into the static RequestBuilder.tempUserInfo and
 * asks the controller to open the account. Result and business messages from the handler then
 * route to a retry with a spare card, a tip page, bank binding, purchase or finishing. Shared
 * state is the static RequestBuilder fields, the stopCountDown flag and the identity of
 * countDownThread.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.service.SmsObserver;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.HashMap;

/**
 * The exchangeType extra picks the page title, the colour scheme, the fields copied in
 * prepareAccountData and the tip type sent in goToNextStep.
 */
public class OpenAccountActivity extends HXMoneyCommActivity {

	// 获取验证码按钮
	Button submitButton = null;

	// 下一步按钮
	Button nextButton = null;

	// 短信验证码输入框
	EditText smsCodeEdit = null;

	// 跳过获取
	private TextView resendText = null;

	// 验证码输入框的布局
	LinearLayout inputLayout = null;

	// 清除图片
	ImageView clearImage = null;

	// 手机号文本内容
	private TextView phoneText = null;

	// 已选择的产品对象
	ProductInfo productInfo = null;

	// 客户信息
	CustomerInfo customerInfo = null;

	// 新的客户信息
	CustomerInfo newCustomerInfo = null;

	// 倒计时的线程是否停止
	boolean stopCountDown = false;

	// 当前有效的倒计时线程
	private volatile CountDownThread countDownThread = null;

	// 短信的监听
	private SmsObserver smsObserver = null;

	// 已重试的次数
	private int retryCount = 0;

	// 购买金额
	private String buyFundMoney = "0.00";

	// 操作类型，决定开户流程和页面样式
	int exchangeType = -1;

	// 客户选择的卡扣日期
	private String tradeDate = "01";

	// 所选账户在账户列表中的位置
	int accountPos = 0;

	// 页面上显示的卡号
	private String bankCard = "";

	// 开户类型
	private String accountType = "a";

	/**
	 * 倒计时的线程
	 */
	private class CountDownThread extends Thread {
		/**
		 * Counts down in one-second ticks and posts what=301 with the seconds left, then what=302
		 * when it ends. Setting stopCountDown ends the loop early, but 302 is still posted if this
		 * thread is still current, and that re-enables the submit button.
		 */
		@Override
		public void run() {
			super.run();
			// The first tick carries 120 after one second and the last carries 1 after about 120
			// seconds.
			for (int i = 120; i > 0 && !stopCountDown; --i) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// restartCountDown replaces countDownThread, so an older thread still sleeping
				// exits here instead of posting ticks alongside the new one.
				if (countDownThread != this) {
					return;
				}
				// 通知进度条
				Message cmsg = new Message();
				cmsg.what = 301;
				cmsg.obj = i;
				handler.sendMessage(cmsg);
			}
			if (countDownThread != this) {
				return;
			}
			// 倒计时结束
			Message ecmsg = new Message();
			ecmsg.what = 302;
			handler.sendMessage(ecmsg);
		}// end run
	}// end CountDownThread

	/**
	 * readIntentExtras must run first because exchangeType and accountType drive refreshViews.
	 * findViews must come before bindListeners, which dereferences the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crm_open_account);

		// 初始化数据
		readIntentExtras();
		// 初始化控件
		findViews();

		refreshViews();

		// 绑定控件的监听器
		bindListeners();

		// 开始倒计时
		startCountDown();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the countdown loop and unregisters the SMS observer so neither outlives the
		// activity.
		stopVerification();
	}

	/**
	 * 停止倒计时并取消短信监听
	 */
	private void stopVerification() {
		stopCountDown = true;
		if (smsObserver != null) {
			smsObserver.unregister();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save UI state changes to the savedInstanceState.
		outState.putString("nuoAnAppNo", RequestBuilder.userName);
		// The login name and trade account live in static RequestBuilder fields, so they are put
		// in the bundle and written back in onRestoreInstanceState.
		outState.putString("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restore UI state from the savedInstanceState.
		// This bundle has also been passed to onCreate.
		RequestBuilder.userName = savedInstanceState.getString("nuoAnAppNo");
		// Android calls onCreate before this method, so exchangeType and accountType already hold
		// the values from the intent. The trade account is restored only for type 3.
		if (3 == exchangeType) {
			RequestBuilder.tempUserInfo.fundAccount.tradeAccount = savedInstanceState.getString("hxtradeacco");
		}
		RequestBuilder.tempUserInfo.fundAccount.accountType = accountType;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 34 is the request and result code passed to startTipWithContentForResult in
		// handleResultMessage. Returning from that tip page clears the code field and hides the
		// keyboard.
		if (resultCode == 34) {
			// 清空输入框
			smsCodeEdit.setText("");
			// 关闭手机键盘
			hideViewDelayed(smsCodeEdit);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only types 4, 5, 9 and 10 override pageTitle; any other type keeps the value set before
		// this call.
		if (4 == exchangeType) {
			pageTitle = resources.getString(R.string.title_account_managed);
		} else if (5 == exchangeType) {
			pageTitle = resources.getString(R.string.title_account_manage);
		} else if (9 == exchangeType) {
			pageTitle = resources.getString(R.string.title_account_manage);
		} else if (10 == exchangeType) {
			pageTitle = resources.getString(R.string.dialog_title_account_hxmanage);
		}
	}

	/**
	 * 初始化控件
	 */
	private void findViews() {
		// 初始化开户控件
		submitButton = (Button) findViewById(R.id.open_btn_submit);
		nextButton = (Button) findViewById(R.id.open_btn_next);
		// smsObserver is built here with the code field, but it only starts listening when
		// startOpenAccount registers it with the content resolver.
		smsCodeEdit = (EditText) findViewById(R.id.open_edittext_sms);
		resendText = (TextView) findViewById(R.id.open_textview_skip);
		inputLayout = (LinearLayout) findViewById(R.id.open_input_layout);
		clearImage = (ImageView) findViewById(R.id.open_btn_clear);
		phoneText = (TextView) findViewById(R.id.open_risk_phone);

		// 初始化短信监听器
		smsObserver = new SmsObserver(this, new Handler(), smsCodeEdit);
	}

	/**
	 * 恢复当前页面
	 */
	private void refreshViews() {
		// An 11-character mobile is shown as its first 3 characters, "****", and its last 4,
		// keeping the length at 11. Any other length is shown unmasked and the code field is
		// disabled.
		String phoneNo = RequestBuilder.userInfo.mobile;
		// 绑定短信验证码控件
		if (RequestBuilder.userInfo.mobile != null && RequestBuilder.userInfo.mobile.length() == 11) {
			phoneNo = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7);
			smsCodeEdit.setFocusable(true);
			smsCodeEdit.requestFocus();
			smsCodeEdit.setEnabled(true);
		} else {
			smsCodeEdit.setEnabled(false);
		}

		int textId;
		// Type 10 gets its own hint text. The masked number is the format argument in both cases.
		if (10 == exchangeType) {
			textId = R.string.open_hint_sms_hxmanage;
		} else {
			textId = R.string.open_hint_sms;
		}
		phoneText.setText(resources.getString(textId, phoneNo));

		FrameLayout bottomBar = (FrameLayout) findViewById(R.id.bottom_bar);
		ImageButton rightImage = (ImageButton) findViewById(R.id.textview_service);
		TextView progressText = (TextView) findViewById(R.id.textview_progress);
		// 交易类型 4、5、9、10 使用另一套样式
		if (4 == exchangeType || 5 == exchangeType || 9 == exchangeType || 10 == exchangeType) {
			bottomBar.setBackgroundDrawable(resources.getDrawable(R.drawable.xml_mmjj_help));
			rightImage.setImageDrawable(resources.getDrawable(R.drawable.mmjj_xiepa));
			rightImage.setBackgroundColor(resources.getColor(R.color.orange));
			progressText.setText(resources.getString(R.string.mmjj_capture));
			phoneText.setTextColor(resources.getColor(R.color.black_orange));
		} else {
			bottomBar.setBackgroundDrawable(resources.getDrawable(R.drawable.xml_buy_help));
			rightImage.setBackgroundColor(resources.getColor(R.color.green));
			progressText.setText(resources.getString(R.string.buy_detail_receive_title));
			phoneText.setTextColor(resources.getColor(R.color.gray_white));
		}
	}

	/**
	 * 读取传入的数据
	 */
	private void readIntentExtras() {
		// Each key is optional, so a missing extra leaves the field's initial value, for example
		// exchangeType -1 and accountType "a".
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
				if (bundle.containsKey("buyFundMoney")) {
					buyFundMoney = (String) bundle.get("buyFundMoney");
				}
				if (bundle.containsKey("exchangeType")) {
					exchangeType = (Integer) bundle.get("exchangeType");
				}
				if (bundle.containsKey("kkrq")) {
					tradeDate = (String) bundle.get("kkrq");
				}
				if (bundle.containsKey("accountpos")) {
					accountPos = (Integer) bundle.get("accountpos");
				}
				if (bundle.containsKey("bankcard")) {
					bankCard = (String) bundle.get("bankcard");
				}
				if (bundle.containsKey("customerInfo")) {
					customerInfo = (CustomerInfo) bundle.get("customerInfo");
				}
				if (bundle.containsKey("accounttype")) {
					accountType = (String) bundle.get("accounttype");
				}
			}
		}
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		// 为获取验证码按钮添加监听器
		submitButton.setOnClickListener(new OpenAccountHelpListener(this));
		// Starts disabled because onCreate begins a countdown right away. completeBuyOrder
		// re-enables it on countdown end (302) or on a failed request.
		submitButton.setEnabled(false);

		// 为下一步按钮添加监听器
		nextButton.setOnClickListener(new OpenAccountNextListener(this));

		// 为顶部返回按钮添加监听器
		bindBackButton();

		// 为短信验证码输入框添加监听器
		smsCodeEdit.addTextChangedListener(new OpenAccountInputWatcher(this));

		// 为跳过获取事务添加监听器
		resendText.setOnClickListener(new OpenAccountSkipListener(this));

		// 获取当前页面的最外层布局
		View activityRootView = findViewById(R.id.open_activity_rootlayout);
		// Watches layout changes of the root view through the keyboard listener.
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new OpenAccountKeyboardListener(this, activityRootView));

		// 为清除操作添加监听器
		clearImage.setOnClickListener(new OpenAccountClearListener(this));
	}

	/**
	 * 获取短信验证码
	 */
	final void startOpenAccount() {
		// 更改获取验证码的样式
		submitButton.setEnabled(false);
		// Resets retryCount so that handleResultMessage allows exactly one spare-card retry per
		// tap.
		nextButton.setEnabled(false);
		// 初始化重试次数
		retryCount = 0;
		// 注册短信监听
		context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

		// prepareAccountData fills tempUserInfo before openAccount is called. After the call
		// retryCount is 1.
		if (ApplicationHlb.networkAvailable) {
			prepareAccountData();
			controller.openAccount();
			retryCount++;
		} else {
			// When offline only the submit button is re-enabled; the next button stays disabled.
			showToastMessage(getResources().getString(R.string.time_out));
			submitButton.setEnabled(true);
		}
	}

	/**
	 * 开始倒计时
	 */
	private void startCountDown() {
		// 开始计时
		stopCountDown = false;
		// countDownThread is assigned before start() so the new thread's identity check passes
		// from its first tick.
		CountDownThread ctd = new CountDownThread();
		countDownThread = ctd;
		ctd.start();
		// 弹出键盘,然后还要隐藏
		hideViewDelayed(smsCodeEdit);
		// Sends the verification-code warning text as a message with argument 0.
		sendMessageWithArg(resources.getString(R.string.authcode_warn), 0);
	}

	/**
	 * 获取倒计时的值
	 * 
	 * @param msg
	 */
	private void refreshCountDown(Message msg) {
		// msg.obj is the Integer the countdown thread put in, formatted into the button label, for
		// example 57 seconds left.
		submitButton.setText(resources.getString(R.string.open_submit_time, String.valueOf((Integer) msg.obj)));
	}

	/**
	 * 完成注册操作
	 */
	private void finishWithResult() {
		// Returns result code 1520 to the caller and closes the page; this is triggered by
		// business message 436.
		setResult(1520);
		finish();
	}

	/**
	 * 恢复获取验证码按钮
	 */
	private void completeBuyOrder() {
		submitButton.setText(resources.getString(R.string.open_submit));
		submitButton.setEnabled(true);
	}

	/**
	 * 跳转到对应的购买页面
	 */
	private void goToNextStep() {
		// Resets the stored user info and flags a refresh before moving on. Types 4, 5 and 9 map
		// to tip types 18, 35 and 45, and any other type sends no tiptype.
		RequestBuilder.resetUserInfo(getApplicationContext());
		ApplicationHlb.needRefresh = true;
		HashMap<String, Object> param = new HashMap<String, Object>();
		if (4 == exchangeType) {
			param.put("tiptype", 18);
		} else if (5 == exchangeType) {
			param.put("tiptype", 35);
		} else if (9 == exchangeType) {
			param.put("tiptype", 45);
		}
		// 带入后台的产品对象
		param.put("HXMoneyMsgParamProductKey", productInfo);
		// 发送跳转的事务
		sendRequest1109(param);
	}

	/**
	 * 刷新开户状态查询结果
	 */
	private void refreshAccountStatus() {
		// Business messages 427, 428 and 430 all end up in controller.submitApplication, either
		// here or through refreshAccountInfo.
		controller.submitApplication();
	}

	/**
	 * 刷新开户状态查询结果
	 */
	private void refreshAccountInfo() {
		controller.submitApplication();
	}

	/**
	 * 点击重发，重新开始倒计时
	 */
	private void restartCountDown() {
		// Unlike startCountDown, this also re-enables the code field and sets the refresh flag.
		ApplicationHlb.needRefresh = true;
		// 重新开始计时
		stopCountDown = false;
		CountDownThread ctd = new CountDownThread();
		countDownThread = ctd;
		ctd.start();
		// 可输入的状态
		smsCodeEdit.setEnabled(true);
		// 弹出键盘,然后还要隐藏
		hideViewDelayed(smsCodeEdit);
		sendMessageWithArg(resources.getString(R.string.authcode_warn), 0);
	}

	/**
	 * 填充开户信息并提交
	 */
	private void fillCustomerData() {
		// Clears the stored login name, copies the bank ids of the account at accountPos into
		// tempUserInfo, then submits the bank binding.
		RequestBuilder.userName = "";
		FundAccount serverAccount = (FundAccount) RequestBuilder.userInfo.fundAccounts.get(accountPos);
		RequestBuilder.tempUserInfo.fundAccount.bankAccountId = serverAccount.bankAccountId;
		RequestBuilder.tempUserInfo.fundAccount.capitalAccount = serverAccount.capitalAccount;
		RequestBuilder.tempUserInfo.fundAccount.bankCode = serverAccount.bankCode;
		controller.submitBankBind();
	}

	/**
	 * 完成开户购买事务
	 */
	private void completeAccountOpen() {
		ApplicationHlb.needRefresh = true;
		// 保存账户信息后提交购买事务
		RequestBuilder.userInfo.addFundAccount(RequestBuilder.tempUserInfo.fundAccount, false);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("buyFundMoney", buyFundMoney);
		param.put("exchangeType", exchangeType);
		param.put("kkrq", tradeDate);
		// 带入后台的产品对象
		param.put("HXMoneyMsgParamProductKey", productInfo);
		param.put("accountpos", RequestBuilder.userInfo.fundAccounts.size() - 1);
		param.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1508(param);
		// The purchase request is sent first, then this page is closed.
		this.finish();
	}

	/**
	 * 准备开户请求所需的数据
	 */
	final void prepareAccountData() {
		// 正常流程,提供接口中需要使用的值
		RequestBuilder.tempUserInfo.customerId = RequestBuilder.userInfo.customerId;
		RequestBuilder.tempUserInfo.mobile = RequestBuilder.userInfo.mobile;
		RequestBuilder.tempUserInfo.certificateNo = RequestBuilder.userInfo.certificateNo;
		RequestBuilder.tempUserInfo.userName = RequestBuilder.userInfo.userName;
		// accountPos must index an existing entry in userInfo.fundAccounts. This account supplies
		// the branch and, in most branches, the bank fields.
		FundAccount serverAccount = (FundAccount) RequestBuilder.userInfo.fundAccounts.get(accountPos);
		// Types 4, 5 and 9 take the bank name, code and card number from the customerInfo extra,
		// so that extra must be present. Type 10 leaves bankCode unchanged. Any other type uses
		// the server account and a blank trade account.
		if (4 == exchangeType) {
			// 建立一个临时客户信息
			newCustomerInfo = new CustomerInfo();
			newCustomerInfo.bankName = serverAccount.bankName;
			newCustomerInfo.bankCardNo = serverAccount.bankNo;
			newCustomerInfo.bankCode = serverAccount.bankCode;
			RequestBuilder.tempUserInfo.fundAccount.bankName = customerInfo.bankName;
			RequestBuilder.tempUserInfo.fundAccount.bankCode = customerInfo.bankCode;
			RequestBuilder.tempUserInfo.fundAccount.bankNo = customerInfo.bankCardNo;
			RequestBuilder.tempUserInfo.fundAccount.tradeAccount = serverAccount.tradeAccount;
		} else {
			if (5 == exchangeType || 9 == exchangeType) {
				RequestBuilder.tempUserInfo.fundAccount.bankName = customerInfo.bankName;
				RequestBuilder.tempUserInfo.fundAccount.bankCode = customerInfo.bankCode;
				RequestBuilder.tempUserInfo.fundAccount.bankNo = customerInfo.bankCardNo;
				RequestBuilder.tempUserInfo.fundAccount.tradeAccount = serverAccount.tradeAccount;
			} else {
				if (10 == exchangeType) {
					RequestBuilder.tempUserInfo.fundAccount.bankName = serverAccount.bankName;
					RequestBuilder.tempUserInfo.fundAccount.bankNo = serverAccount.bankNo;
					RequestBuilder.tempUserInfo.fundAccount.tradeAccount = serverAccount.tradeAccount;
				} else {
					// 使用开户时候的参数填充用户信息对象
					RequestBuilder.tempUserInfo.fundAccount.bankName = serverAccount.bankName;
					RequestBuilder.tempUserInfo.fundAccount.bankCode = serverAccount.bankCode;
					RequestBuilder.tempUserInfo.fundAccount.bankNo = serverAccount.bankNo;
					RequestBuilder.tempUserInfo.fundAccount.tradeAccount = "";
				}
			}
		}
		// 使用开户时候的参数填充用户信息对象
		RequestBuilder.tempUserInfo.fundAccount.branchCode = serverAccount.branchCode;
		RequestBuilder.tempUserInfo.fundAccount.branchName = serverAccount.branchName;
		// productInfo must have been passed as an extra, because its interfaceType becomes the
		// product type of the request.
		RequestBuilder.tempUserInfo.fundAccount.productType = productInfo.interfaceType;
		RequestBuilder.tempUserInfo.fundAccount.accountType = accountType;
	}

	@Override
	protected void handleResultMessage(Message msg) {
		// For code "2101", if a spare card exists and retryCount is below 2, the spare number is
		// retried while the countdown keeps running. Otherwise the code becomes a bank-specific
		// label from getTypeLabel, with fail_unknown as the fallback. Trace: first request
		// retryCount 1, a 2101 retries and sets it to 2, and a second 2101 falls through to the
		// failure path.
		if (1000 == msg.what) {
			String code = (String) msg.obj;
			if ("2101".equals(code)) {
				if (customerInfo == null || customerInfo.spareCardNo == null || customerInfo.spareCardNo.length() <= 0 || retryCount >= 2) {
					// When customerInfo is null, the bank code already placed in tempUserInfo
					// picks the label instead.
					String failBankCode = customerInfo != null ? customerInfo.bankCode : RequestBuilder.tempUserInfo.fundAccount.bankCode;
					code = CommonUtils.getTypeLabel(context, failBankCode, resources.getString(R.string.fail_unknown));
				} else {
					RequestBuilder.tempUserInfo.fundAccount.bankNo = customerInfo.spareCardNo;
					controller.openAccount();
					retryCount++;
					return;
				}
			}
			// 这里要关闭计数器
			stopCountDown = true;
			// 可以重新获取的状态
			completeBuyOrder();
			// 有异常就清空手机号
			ApplicationHlb.needRefresh = true;
			// Every failure that reaches this point clears the stored mobile, stops the countdown
			// and restores the submit button.
			RequestBuilder.tempUserInfo.mobile = "";
			// 已注册的提示单独修改
			if (!"8020".equals(code)) {
				// A message equal to the fail_011012 text is shown as the fail_hxacc_tips text
				// instead.
				if (resources.getString(R.string.fail_011012).equals(code)) {
					code = resources.getString(R.string.fail_hxacc_tips);
				}
				startTipWithContentForResult(34, code, 34);
			} else {// 已有账号
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("HXMoneyMsgParamProductKey", productInfo);
				param.put("accounttype", accountType);
				param.put("tiptype", 41);
				param.put("tipcontent", code);
				sendRequest1109(param);
			}
		}
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		// Dispatches controller callbacks to the next step. Codes that are not listed only get the
		// base class handling.
		if (427 == msg.what) {
			// 执行事务：查看状态
			refreshAccountStatus();
		} else if (428 == msg.what) {
			// 执行事务：查看账户信息
			refreshAccountInfo();
		} else if (430 == msg.what) {
			refreshAccountInfo();
		} else if (422 == msg.what) {
			// 执行事务：重发短信验证码
			restartCountDown();
		} else if (423 == msg.what) {
			// 执行事务：开户信息提交
			fillCustomerData();
		} else if (426 == msg.what) {
			// 执行事务：购买信息提交
			completeAccountOpen();
		} else if (461 == msg.what) {
			goToNextStep();
		} else if (436 == msg.what) {
			finishWithResult();
		}
	}

	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		// 301 and 302 come only from CountDownThread: a tick updates the button label, and the end
		// restores the button.
		if (301 == msg.what) {
			// 执行事务：刷新倒计时
			refreshCountDown(msg);
		} else if (302 == msg.what) {
			// 执行事务：倒计时结束
			completeBuyOrder();
		}
	}
}
