/*
 * Runs the SMS code step of account opening. It shows the masked mobile number, runs a 120-second
 * resend countdown and submits the customer's identity and card data to open an account. onCreate
 * reads the customer and product from the intent, binds the views and listeners, and starts the
 * countdown. The countdown thread posts ticks, which handleToastMessage turns into button text.
 * The send button copies the customer into the shared RequestBuilder.tempUserInfo and calls
 * openAccount. Replies return as error message 1000 through handleResultMessage, or as business
 * codes 422, 434, 477 and 461 through handleBusinessMessage.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.service.SmsObserver;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.HashMap;

public class RegisterAuthenticationActivity extends HXMoneyCommActivity
{
	/**
	 * Starts disabled and is re-enabled by the final countdown message 302 or by a failed check or
	 * reply, so no second code can be requested while a countdown runs.
	 */
	private Button sendCodeButton = null;
	Button confirmButton = null;
	EditText smsCodeInput = null;
	private TextView voiceCodeText = null;
	
	LinearLayout inputContainer = null;
	ImageView clearPhoneButton = null;
	
	CustomerInfo customerInfo = null;
	private ProductInfo productInfo = null;

	/**
	 * Written on the UI thread and polled once per second by CountDownThread; setting it true ends
	 * the loop at its next check, after which the thread still posts 302.
	 */
	boolean countDownCancelled = false;
	
	private SmsObserver smsObserver = null;
	
	/**
	 * Stays empty when the intent carried no customerInfo; an empty value disables the code input
	 * and makes submitRegistration refuse to send.
	 */
	private String phoneNumber ="";
	
	/**
	 * Must run before showPhoneTip and bindListeners, which dereference these views.
	 */
	private void initViews() {
		this.sendCodeButton = (Button) this
				.findViewById(R.id.bt_send_authentication);
		this.confirmButton = (Button) this.findViewById(R.id.confirm_btn);
		this.smsCodeInput = (EditText) this
				.findViewById(R.id.et_sms_authentication_input);
		this.voiceCodeText = (TextView) this.findViewById(R.id.tv_voice_authentication);
		this.inputContainer = (LinearLayout) this.findViewById(R.id.authentication_input);
		this.clearPhoneButton = (ImageView) this.findViewById(R.id.btn_clear);
		this.smsObserver = new SmsObserver(this, new Handler(), this.smsCodeInput);
	}

	/**
	 * Only an 11-character number is masked and enables the code input: "12345678901" becomes
	 * "123" + "****" + "8901". Any other length is shown as it is, and the input is disabled.
	 */
	private void showPhoneTip() {
		if ( this.customerInfo != null ) {
			phoneNumber = this.customerInfo.mobile;
			
		}

		String phone = phoneNumber;
		TextView reg_send_code = (TextView) this
				.findViewById(R.id.reg_text_sms_send);
		
		if(phoneNumber != null && phoneNumber.length() == 11)
		{
			phone = phoneNumber.substring(0, 3) + "****"
				+ phoneNumber.substring(7);
			
			this.smsCodeInput.setFocusable(true);
			this.smsCodeInput.requestFocus();
			this.smsCodeInput.setEnabled(true);
		}
		else
		{
			this.smsCodeInput.setEnabled(false);
		}

		reg_send_code.setText(this.resources.getString(R.string.s_1342 /* s_1342 */,
						phone));		
	}

	/**
	 * Called from onDestroy: the flag ends the countdown thread within about a second, and the SMS
	 * observer registered in submitRegistration is detached.
	 */
	private void cancelCountDown() {
		this.countDownCancelled = true;
		if ( smsObserver!= null ) {
			smsObserver.unregister();
		}		
	}
	
	/**
	 * The send button starts disabled because onCreate starts a countdown right after this, and
	 * that countdown enables the button when it ends.
	 */
	private void bindListeners() {
		this.sendCodeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitRegistration();
			}
		});
		this.sendCodeButton.setEnabled(false);
		this.confirmButton.setOnClickListener(new RegisterAuthenticationNextClickListener(this));
		bindBackButton();
		this.smsCodeInput
				.addTextChangedListener(new RegisterAuthenticationPhoneWatcher(
						this));
		this.voiceCodeText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendVoiceCode();
			}
		});
		
		// 软键盘处理//
		final View contentView = findViewById(R.id.content_view);
		// Slides the input area in once the layout is ready. Example: a screen of 1920 px with a
		// visible frame of 0..1200 gives heightDifference 720. The animation then runs at once if
		// the area is already shown or its top lies above 1200; otherwise the listener waits for
		// the next layout. With no height loss (0 or less), it runs on the first layout.
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new  OnGlobalLayoutListener() { 
            @Override
            public void onGlobalLayout() {
                // 获取当前根视图在屏幕上显示的大小
                Rect r=new Rect();
                contentView.getWindowVisibleDisplayFrame(r); 
     
                // This return happens before the listener is removed, so missing display metrics
                // leave it attached to try again on later layouts.
                if (inputContainer == null || ApplicationHlb.displayMetrics == null)
                	return;
                // 获取屏幕的高度
                int screenHeight = ApplicationHlb.displayMetrics.heightPixels; 
                
                // 此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0
                int heightDifference = screenHeight - (r.bottom - r.top);
                
                if (heightDifference <= 0||
                	inputContainer.isShown() ||
                	inputContainer.getTop() < r.bottom - r.top)
                {
                	// The slide-in plays once; replaying it re-lays the page out and calls this again.
                	contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                	hideInputContainer();
                	
                	// hideInputContainer has just cleared any running animation and set GONE, so
                	// the slide-in starts from its first frame.
                	inputContainer.setVisibility(View.VISIBLE);
                	inputContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.input_in));
                }
            } 
        });	

		// Empties the SMS code field, which the attached text watcher sees as an ordinary edit.
		this.clearPhoneButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				smsCodeInput.setText("");
			}
		});
	}

	/**
	 * Either extra may be absent, leaving its field null; showPhoneTip and submitRegistration
	 * check customerInfo for null.
	 */
	private void readIntentExtras() {
		Intent received = getIntent();
		if ( received == null )
			return;

		Bundle extras = received.getExtras();
		if ( extras == null )
			return;
		if ( extras.containsKey("customerInfo") )
			this.customerInfo = (CustomerInfo) extras.get("customerInfo");
		if ( extras.containsKey("productInfo") )
			this.productInfo = (ProductInfo) extras.get("productInfo");
	}

	/**
	 * Both buttons are disabled before any check, and a failed check re-enables only the send
	 * button. The SMS observer is registered on every call, ahead of the checks. On success, the
	 * customer's mobile, name, ID number, bank province, city, branch, bank code and card number
	 * go into RequestBuilder.tempUserInfo before openAccount is called.
	 */
	final void submitRegistration() {
		this.sendCodeButton.setEnabled(false);
		this.confirmButton.setEnabled(false);

		context.getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, this.smsObserver);


		if ( !TextUtils.isEmpty(phoneNumber) && this.customerInfo != null) {
			if ( ApplicationHlb.networkAvailable ) {
				RequestBuilder.tempUserInfo.mobile = phoneNumber;
				
				RequestBuilder.tempUserInfo.userName = this.customerInfo.userName;
				RequestBuilder.tempUserInfo.certificateNo = this.customerInfo.getIdNumber();
				RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode = this.customerInfo.provinceCode;
				RequestBuilder.tempUserInfo.fundAccount.bankCityCode = this.customerInfo.cityCode;
				RequestBuilder.tempUserInfo.fundAccount.branchCode = this.customerInfo.branchCode;
				RequestBuilder.tempUserInfo.fundAccount.bankCode = this.customerInfo.bankCode;
				RequestBuilder.tempUserInfo.fundAccount.bankNo = this.customerInfo.bankCardNo;
				
				// The wo account comes from the logged-in RequestBuilder.userInfo, not from
				// customerInfo.
				RequestBuilder.tempUserInfo.woAccount = RequestBuilder.userInfo.woAccount;
				this.controller.openAccount();
			} else {
				this.showToastMessage(this.getResources().getString(
						R.string.s_1029 /* s_1029 */));
				this.sendCodeButton.setEnabled(true);
			}
		} else {
			this.showToastMessage(this.getResources().getString(
					R.string.s_913 /* s_913 */));
			this.sendCodeButton.setEnabled(true);
		}
	}

	/**
	 * The thread reports through handler: 301 for each tick and 302 at the end.
	 */
	private void startCountDown() {
		this.countDownCancelled = false;
		new CountDownThread(this).start();
		hideViewDelayed(this.smsCodeInput);
		sendMessageWithArg(this.resources.getString(R.string.s_1359 /* s_1359 */), 0);
	}
	
	/**
	 * Handles message 422. It sets the refresh flag and restarts the countdown the same way
	 * startCountDown does. It then copies the wo account, trade account and access right produced
	 * by the request from tempUserInfo back into customerInfo.
	 */
	private void onVerifySuccess(){
		ApplicationHlb.needRefresh = true;
		this.countDownCancelled = false;
		new CountDownThread(this).start();
		hideViewDelayed(this.smsCodeInput);
		sendMessageWithArg(this.resources.getString(R.string.s_1359 /* s_1359 */), 0);
		
		this.customerInfo.woAccount = RequestBuilder.tempUserInfo.woAccount;
		this.customerInfo.tradeAccount = RequestBuilder.tempUserInfo.fundAccount.tradeAccount;
		this.customerInfo.accessRight = RequestBuilder.tempUserInfo.fundAccount.accRight;
	}
	
	/**
	 * Reached on message 434; the step is the phone verify request sent by openNextPage.
	 */
	private void goToNextStep() {
		openNextPage();
	}

	/**
	 * Reached on message 461. It marks an account opening in progress and resets RequestBuilder's
	 * user info. It then sends request 1510 with buy type 1 and flags to go to the main page and
	 * show a dialog.
	 */
	private void gotoMainWithParams() {
		ApplicationHlb.openingAccount = true;
		RequestBuilder.resetUserInfo(this.getApplicationContext());
		ApplicationHlb.needRefresh = true;
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", this.productInfo);
		params.put("HXMoneyMsgParamMsgActivity", this.context);
		params.put("buytype", 1);
		params.put("gotoMain", true);
		params.put("showdialog", true);
		sendRequest1510(params);
	}
	
	
	private void openNextPage() {
		this.controller.requestPhoneVerify();
	}
	
	/**
	 * Despite the name, sends request 1005 carrying product, customer, setSnType 1 and this
	 * activity; reached on message 477.
	 */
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
	
	/**
	 * Only message 1000 is handled, with the error code in msg.obj. "2101" retries openAccount
	 * using customerInfo.bankAccountCode as the bank code when that code is non-empty, and
	 * "310236" switches to password login; both return early. Every other case stops the
	 * countdown, restores the send button, clears tempUserInfo.mobile and opens a tip page with
	 * request and result code 34. That includes "2101" without an alternative code, whose tip
	 * becomes a card-type label.
	 */
	@Override
	protected void handleResultMessage(Message msg)
	{
		if ( 1000 == msg.what ) {
			// 打开账户错误信息=2101
			String tip = (String) msg.obj;
			if ( "2101".equals(tip)) {
				if ( customerInfo.bankAccountCode != null 
						 && customerInfo.bankAccountCode.length() > 0) {
									RequestBuilder.tempUserInfo.fundAccount.bankCode = this.customerInfo.bankAccountCode;
									this.controller.openAccount();
									return;
				} else {
					tip = CommonUtils.getTypeLabel(context, customerInfo.cardType, resources.getString(R.string.s_1198));
				}
			} else if ("310236".equals(tip)) {
				// 重复开户错误
				this.controller.loginWithPassword();
				return;
			}
			
			this.countDownCancelled = true;
			this.sendCodeButton.setText(this.resources.getString(R.string.s_905 /* s_905 */));
			this.sendCodeButton.setEnabled(true);
			ApplicationHlb.needRefresh = true;
			RequestBuilder.tempUserInfo.mobile = "";
			// onActivityResult clears the code field when this tip page returns result code 34.
			this.startTipWithContentForResult(34, tip, 34 );
		}
	}
	
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);

		if ( 422 == msg.what ) {
			onVerifySuccess();
		}
		else if ( 434 == msg.what ) {
			goToNextStep();
		}
		else if ( msg.what == 477 ) {
			clearBusyFlag();
		}
		else if ( 461 == msg.what ) 
		{
			gotoMainWithParams();
		}
	}
	
	/**
	 * 301 carries the remaining seconds as an Integer formatted into s_971; 302 restores the s_905
	 * label and enables the button.
	 */
	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		
		int what = msg.what;
		if ( 301 == what ) {
			this.sendCodeButton.setText(this.resources.getString(R.string.s_971 /* s_971 */, String.valueOf((Integer) msg.obj)));
		} else if ( 302 == what ) {
			this.sendCodeButton.setText(this.resources.getString(R.string.s_905 /* s_905 */));
			this.sendCodeButton.setEnabled(true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( resultCode == 34 ) {
			this.smsCodeInput.setText("");
			hideViewDelayed( this.smsCodeInput );
		}
	}
	
	/**
	 * Order matters: extras come before showPhoneTip, which reads customerInfo, and views come
	 * before showPhoneTip and bindListeners. The countdown starts last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_reg_authentication);
		readIntentExtras();
		initViews();
		showPhoneTip();
		bindListeners();
		this.startCountDown();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelCountDown();
	}

	/**
	 * Runs after onCreate, so customerInfo already holds the intent's value. The chained
	 * assignments write the restored trade account and access right into both tempUserInfo and
	 * customerInfo, and the wo account is taken from RequestBuilder.userInfo.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		RequestBuilder.userName = savedInstanceState.getString("nuoAnAppNo");
		
		// 开户后拿到的结果
		if ( customerInfo != null ) {
			customerInfo.tradeAccount = RequestBuilder.tempUserInfo.fundAccount.tradeAccount = savedInstanceState.getString("hxtradeacco");
			customerInfo.accessRight = RequestBuilder.tempUserInfo.fundAccount.accRight = savedInstanceState.getString("accright");
			customerInfo.woAccount = RequestBuilder.tempUserInfo.woAccount = RequestBuilder.userInfo.woAccount;
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.pageTitle = this.resources.getString(R.string.s_1418 /* s_1418 */);		
		com.umeng.a.g.b(context, "registerThree");
	}

	/**
	 * Saves the three values that onRestoreInstanceState reads back under the same keys.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("nuoAnAppNo", RequestBuilder.userName);
		outState.putString("hxtradeacco", RequestBuilder.tempUserInfo.fundAccount.tradeAccount);
		outState.putString("accright", RequestBuilder.tempUserInfo.fundAccount.accRight);
	}

	/**
	 * A voice code: tip 27 says to expect the call, as the other SMS pages' 语音验证码 do.
	 */
	private void sendVoiceCode() {
		showTip(27, "");
	}

	/**
	 * 先收起输入区，之后重新显示时滑入动画从头播放。
	 */
	private void hideInputContainer() {
		inputContainer.clearAnimation();
		inputContainer.setVisibility(View.GONE);
	}

	/**
	 * 发送验证码倒计时线程
	 */
	static class CountDownThread extends Thread {
		final RegisterAuthenticationActivity activity;

		CountDownThread(RegisterAuthenticationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			super.run();
			// Ticks from 120 down to 1, each posted after a one-second sleep, so the button shows
			// 120 after one second and 1 after about 120 seconds. The flag is checked before each
			// sleep, so a cancel takes effect within about a second.
			for (int second = 120; (second > 0) && !this.activity.countDownCancelled; second--) {
				try {
					Thread.sleep(1000);
				} catch ( InterruptedException e ) {
					// An interrupt only ends that sleep early; the loop goes on counting.
					e.printStackTrace();
				}

				Message msg = new Message();
				msg.what = 301;
				msg.obj = second;
				this.activity.handler.sendMessage(msg);
			}

			// Posted whether the loop ran out or was cancelled, so the send button is restored in
			// both cases.
			Message msg = new Message();
			msg.what = 302;
			this.activity.handler.sendMessage(msg);
		}
	}
}
