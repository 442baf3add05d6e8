/*
 * Runs the SMS verification-code step of registration and shows the user's masked mobile number.
 * onCreate reads the extras, creates the SmsObserver and slide animation, shows the masked number
 * and binds listeners. It then puts the mobile into RequestBuilder.tempUserInfo and queries
 * customer info. Message codes drive the rest. Business 421 copies the session account and calls
 * sendCode. 432 starts a 120-second CountDownThread whose 301 and 302 messages update the send
 * button. 433 requests a voice code through 1004. Result 1000 stops the countdown and shows a tip
 * with result 34. countdownStopped is shared with the thread, and onDestroy sets it and
 * unregisters the observer.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.service.SmsObserver;

import java.util.HashMap;

public class RegisterVerificationCodeActivity extends HXMoneyCommActivity {

	private Button sendCodeButton = null;
	Button submitButton = null;
	EditText codeEdit = null;
	private TextView voiceCodeText = null;
	LinearLayout popupLayout = null;
	LinearLayout hintLayout = null;
	ImageView closeImage = null;
	CustomerInfo customerInfo = null;
	private ProductInfo productInfo = null;
	private SmsObserver smsObserver = null;
	private Animation slideAnimation = null;
	/**
	 * CountDownThread reads this before each tick. Setting it true ends the loop at the next
	 * check, and a final 302 message is still sent.
	 */
	boolean countdownStopped = false;
	boolean codeSent = false;
	/**
	 * Keeps the text of the last 1000 result message for onActivityResult. It is separate from
	 * that method's resultCode parameter, which is why it is read as this.resultCode.
	 */
	private String resultCode = "";

	/**
	 * Ends the countdown, clears the session mobile set by initSession, and unregisters the SMS
	 * observer if it exists.
	 */
	private void stopVerification() {

		countdownStopped = true;
		RequestBuilder.tempUserInfo.mobile = "";

		if (smsObserver != null)
			smsObserver.unregister();
	}

	private void findViews() {

		sendCodeButton = (Button) findViewById(R.id.bt_get_code);
		submitButton = (Button) findViewById(R.id.bt_forgot_password_next);
		codeEdit = (EditText) findViewById(R.id.et_verification_code);
		voiceCodeText = (TextView) findViewById(R.id.tv_voice_code);
		popupLayout = (LinearLayout) findViewById(R.id.ll_popup_layout);
		hintLayout = (LinearLayout) findViewById(R.id.ll_verification_code);
		closeImage = (ImageView) findViewById(R.id.iv_verification_code_clear);

		// The Handler is created on the UI thread during onCreate and the observer is given
		// codeEdit. Registering it with the content resolver is left to sendCode.
		smsObserver = new SmsObserver(this, new Handler(), codeEdit);
		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide);
	}

	private void showMaskedPhone() {

		String formatedPhoneNumber = "";

		if (customerInfo != null)
			formatedPhoneNumber = customerInfo.mobile;

		TextView descriptionText = (TextView) findViewById(R.id.tv_verification_code_desc);
		// Only an 11-character number is masked, for example "12345678901" becoming "123****8901",
		// and code entry is enabled. Any other value is shown as is and the code field is
		// disabled.
		if (formatedPhoneNumber != null && formatedPhoneNumber.length() == 11) {
			String maskedPhone = formatedPhoneNumber.substring(0, 3) + "****" + formatedPhoneNumber.substring(7);
			descriptionText.setText(resources.getString(R.string.verification_code_desc, maskedPhone));

			codeEdit.setFocusable(true);
			codeEdit.requestFocus();
			codeEdit.setEnabled(true);
		} else {
			descriptionText.setText(resources.getString(R.string.verification_code_desc, formatedPhoneNumber));
			codeEdit.setEnabled(false);
		}
	}

	private void bindListeners() {

		sendCodeButton.setOnClickListener(new RegisterVerificationCodeHelpClickListener(this));
		submitButton.setOnClickListener(new RegisterVerificationCodeSubmitClickListener(this));
		bindBackButton();
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		voiceCodeText.setOnClickListener(new RegisterVerificationCodeResendClickListener(this));
		Button confirmButton = (Button) popupLayout.findViewById(R.id.bt_close_close);
		confirmButton.setOnClickListener(new RegisterVerificationCodeCloseClickListener(this));
		Button resendButton = (Button) popupLayout.findViewById(R.id.bt_agreement_disagree);
		resendButton.setOnClickListener(new RegisterVerificationCodeRetryClickListener(this));

		View rootLayout = findViewById(R.id.ll_verification_code_root);
		ViewTreeObserver vto = rootLayout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new RegisterVerificationCodeLayoutListener(this, rootLayout));

		closeImage.setOnClickListener(new RegisterVerificationCodeClearClickListener(this));
	}

	final void hidePopup() {

		// Clearing the animation cancels a slide still in progress before the popup is removed
		// from layout.
		popupLayout.clearAnimation();
		popupLayout.setVisibility(View.GONE);
	}

	final void showPopup() {

		// The slide is started before the popup becomes visible, so it animates in from its first
		// frame.
		popupLayout.startAnimation(slideAnimation);
		popupLayout.setVisibility(View.VISIBLE);
	}

	private void readIntent() {

		Intent intent = getIntent();
		if (intent != null) {
			Bundle extra = intent.getExtras();
			if (extra != null) {
				if (extra.containsKey("customerInfo"))
					customerInfo = (CustomerInfo) extra.get("customerInfo");
				if (extra.containsKey("productInfo"))
					productInfo = (ProductInfo) extra.get("productInfo");
			}
		}
	}

	final void sendCode() {

		sendCodeButton.setEnabled(false);
		submitButton.setEnabled(false);

		// The observer is registered before the mobile and network checks, so it is in place even
		// when no query is sent.
		context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

		// Requires customerInfo from the intent. On both failure paths only the send button is
		// re-enabled, and submit stays disabled.
		if (!TextUtils.isEmpty(customerInfo.mobile)) {
			if (ApplicationHlb.networkAvailable)
				controller.queryPhoneAccount(customerInfo.mobile);
			else {
				showToastMessage(getResources().getString(R.string.send_code_no_network_error));
				sendCodeButton.setEnabled(true);
			}
		} else {
			showToastMessage(getResources().getString(R.string.code_blank_error));
			sendCodeButton.setEnabled(true);
		}
	}

	private void initSession() {

		// Stores the mobile and blanks the certificate on the shared temporary session before
		// querying, so the query works against this number.
		RequestBuilder.tempUserInfo.mobile = customerInfo.mobile;
		RequestBuilder.tempUserInfo.certificateNo = "";

		controller.queryCustomerInfo();
	}

	private void onSmsCodeReceived() {
		// Runs on business message 421. The account found for the session is copied onto the
		// customer before the code is requested.
		customerInfo.accountNo = RequestBuilder.tempUserInfo.woAccount;
		sendCode();
	}

	private void startCountdown(){
		
		// Resetting countdownStopped lets a new thread run the full 120 ticks after an earlier
		// stop.
		ApplicationHlb.isRegisterFlowActive = true;
		countdownStopped = false;
		new CountDownThread(this).start();
		hideViewDelayed(codeEdit);
		sendMessageWithArg(resources.getString(R.string.code_send_success), 0);
	}
	
	private void requestVoiceCode() {
		ApplicationHlb.isRegisterFlowActive = true;

		HashMap<String, Object> maps = new HashMap<String, Object>();
		// logintype is sent as the integer 1 here.
		maps.put("logintype", 1);
		maps.put("HXMoneyMsgParamCustomerKey", customerInfo);
		maps.put("HXMoneyMsgParamProductKey", productInfo);
		maps.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1004(maps);
	}
	
	@Override
	protected void handleResultMessage(Message msg) {

		if (1000 == msg.what) {
			// Stops the running countdown and restores the send button at once, instead of waiting
			// for the thread's 302 message.
			countdownStopped = true;
			sendCodeButton.setText(resources.getString(R.string.verification_get));
			sendCodeButton.setEnabled(true);
			ApplicationHlb.isRegisterFlowActive = true;
			
			resultCode = (String) msg.obj;
			// The tip uses request code 34. Its result 34 is handled in onActivityResult using the
			// resultCode saved just above.
			startTipWithContentForResult(34, resultCode, 34);
		}
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		
		if( 421 == msg.what )
			onSmsCodeReceived();
		else if( 433 == msg.what){
			requestVoiceCode();
		}else if( 432 == msg.what ){
			startCountdown();
		}
	}
	
	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);

		if (301 == msg.what)
			sendCodeButton.setText(resources.getString(R.string.get_code_again, String.valueOf((Integer)msg.obj)));
		else if (302 == msg.what) {
			sendCodeButton.setText(resources.getString(R.string.verification_get));
			sendCodeButton.setEnabled(true);
		}else if (303 == msg.what)
			showPopup();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// For any other stored code, the entered code is cleared so it can be typed again.
		if (34 == resultCode) {
			if( !"-1000001".equals(this.resultCode) ){ // this result code closes the page
				codeEdit.setText("");
				hideViewDelayed(codeEdit);
			}else{
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {

		// Back first closes an open popup. Only when the popup is not visible does it leave the
		// page.
		if (popupLayout.getVisibility() == View.VISIBLE)
			hidePopup();
		else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_verification_code_activity);

		readIntent();
		findViews();
		showMaskedPhone();
		bindListeners();
		// initSession runs last, after the views and listeners exist, because its query results
		// are handled through them.
		initSession();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Ends the countdown thread's loop and stops SMS observation when the page goes away.
		stopVerification();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		if (customerInfo != null) {
			// The chained assignment writes the saved account into the session first and then into
			// the customer. If customerInfo is null, neither is restored.
			customerInfo.accountNo = RequestBuilder.tempUserInfo.woAccount = savedInstanceState.getString("woacco");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page title is set again on each resume.
		pageTitle = resources.getString(R.string.verification_code_title);

		com.umeng.a.g.b(context, "registerVerificationCode");
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Saves the session's account so onRestoreInstanceState can put it back into both the
		// session and the customer.
		savedInstanceState.putString("woacco", RequestBuilder.tempUserInfo.woAccount);
	}

	/**
	 * Holds a strong reference to the activity and reads its countdownStopped flag and handler
	 * from the background thread.
	 */
	static class CountDownThread extends Thread {

		final RegisterVerificationCodeActivity activity;

		CountDownThread(RegisterVerificationCodeActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void run() {
			super.run();

			// Each tick checks the stop flag before sleeping. A stop that arrives during the sleep
			// still lets that tick's 301 message through.
			for (int index = 120; index > 0; index--) {
				if( activity.countdownStopped )
					break;

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				final Message msg = new Message();
				msg.what = 301;
				msg.obj = index;

				// Label updates are posted to the activity's handler rather than touching views
				// from this thread.
				activity.handler.sendMessage(msg);
			}

			Message msg = new Message();
			msg.what = 302;
			activity.handler.sendMessage(msg);
		}
	}
}
