/*
 * Verification-code step of password recovery. `onCreate` reads the extras, masks the user's
 * mobile number into a hint, and immediately starts verification. That means registering an
 * `SmsObserver` on the SMS content URI, checking the phone number and network, then asking the
 * controller to check that the phone is registered. Business message 463 starts a 120-second
 * `CountDownThread`, which posts tick 301 and final 302 messages that relabel the send button.
 * Business message 481 sends request 1507 or 1503 depending on the find type. `countdownFinished`
 * is the only link between the UI thread and the countdown thread, and setting it true is what
 * ends a running countdown.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.service.SmsObserver;

import java.util.HashMap;

public class FindSecretNumTwoActivity extends HXMoneyCommActivity {
	private Button sendCodeButton = null;
	Button submitButton = null;
	EditText codeEdit = null;
	private TextView voiceCodeText = null;
	LinearLayout contentLayout = null;
	ImageView clearImage = null;
	private int findType = -1;
	HXChangePasswordInfo passwordInfo = null;
	/**
	 * Written on the UI thread and read once per loop by `CountDownThread`. If it turns true
	 * during a sleep, that tick is still posted, and then the loop exits and posts 302.
	 */
	boolean countdownFinished = false;
	private SmsObserver smsObserver = null;
	String phoneNum = "";
	private int regChannel = 0;
	private ProductInfo productInfo = null;
	private String accountType = "a";

	/**
	 * Called from `onDestroy`: ends any running countdown through the shared flag and unregisters
	 * the observer.
	 */
	private void stopVerification() {
		countdownFinished = true;
		if (smsObserver != null) {
			smsObserver.unregister();
		}
	}

	private void findViews() {
		sendCodeButton = (Button) findViewById(R.id.findsn_send_btn);
		submitButton = (Button) findViewById(R.id.findsn_confirm_btn);
		codeEdit = (EditText) findViewById(R.id.findsn_code_edit);
		voiceCodeText = (TextView) findViewById(R.id.findsn_voice_code);
		contentLayout = (LinearLayout) findViewById(R.id.fs_second_layout);
		clearImage = (ImageView) findViewById(R.id.fs_second_clear_icon);

		// Built here with a Handler created on the thread running `onCreate`, but only registered
		// with the content resolver in `startVerify`.
		smsObserver = new SmsObserver(this, new Handler(), codeEdit);
	}

	private void initPhoneHint() {
		// The number comes from the shared `userInfo` rather than the extras, replacing the ""
		// default.
		phoneNum = RequestBuilder.userInfo.mobile;
		
		String mobile = phoneNum;
		TextView codeHint = (TextView) findViewById(R.id.findsn_code_hint);
		// Only an 11-character number is masked, e.g. "13812345678" becomes "138" + "****" +
		// "5678" = "138****5678", and only then is code input enabled. Any other length is shown
		// unmasked and the field is disabled.
		if (phoneNum != null && phoneNum.length() == 11) {
			mobile = mobile.substring(0, 3) + "****"
					+ mobile.substring(7);
			codeEdit.setFocusable(true);
			codeEdit.requestFocus();
			codeEdit.setEnabled(true);
		} else {
			codeEdit.setEnabled(false);
		}
		if (1 == findType) {
			codeHint.setText(resources.getString(
					R.string.pw_find_note_login_pw, mobile));
		} else if (2 == findType) {
			codeHint.setText(resources.getString(
					R.string.pw_find_note_trade_pw, mobile));
		} else {
			codeHint.setText(resources.getString(
					R.string.pw_find_note, mobile));
		}
	}

	private void setListeners() {
		bindBackButton();
		
		sendCodeButton.setOnClickListener(new FindSecretNumTwoClickListener(this));
		submitButton.setOnClickListener(new FindSecretNumSubmitListener2(this));
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		voiceCodeText.setOnClickListener(new ResendCodeClickListener(this));
		
		View activityRootView = findViewById(R.id.find_sn_two_layout);
		activityRootView
		.getViewTreeObserver()
		.addOnGlobalLayoutListener(new KeyboardVisibilityListener2(this, activityRootView));
		
		clearImage.setOnClickListener(new FindSecretNumClearListener(this));
	}
	
	private void readIntent() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("findSnType")) {
					findType = (Integer) bundle.get("findSnType");
				}
				if (bundle.containsKey("findSnInfo")) {
					passwordInfo = (HXChangePasswordInfo) bundle.get("findSnInfo");
				}
				if (bundle.containsKey("regchannel")) {
					regChannel = (Integer) bundle.get("regchannel");
				}
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
				if (bundle.containsKey("accounttype")) {
					accountType = (String) bundle.get("accounttype");
				}
			}
		}
	}

	/**
	 * Both buttons are disabled first so the flow cannot start twice. The error branches re-enable
	 * only the send button, leaving submit disabled. The observer is registered before the checks,
	 * and with `notifyForDescendants` true, so it hears changes under every SMS sub-URI even when
	 * a check fails.
	 */
	final void startVerify() {
		sendCodeButton.setEnabled(false);
		submitButton.setEnabled(false);

		context.getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
		if (TextUtils.isEmpty(phoneNum)) {
			showToastMessage(getResources().getString(
					R.string.prompt_phonenumber));
			sendCodeButton.setEnabled(true);
		} else if (!ApplicationHlb.networkAvailable) {
			showToastMessage(getResources().getString(
					R.string.http_error_tips));
			sendCodeButton.setEnabled(true);
		} else {
			controller.checkPhoneRegistered(phoneNum);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_sn_second);

		readIntent();
		findViews();
		initPhoneHint();
		setListeners();
		
		// Verification begins as soon as the screen opens, without a tap.
		startVerify();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopVerification();
	}

	private void jumpNext() {
		// Type 2 sends 1507 with `setSnType` 2 plus product, channel and account type. Type 1
		// sends 1503 with `logintype` 3. Any other type sends nothing and the activity stays open.
		if (2 == findType) {
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("setSnType", 2);
			param.put("HXMoneyMsgParamPasswordKey", passwordInfo);
			param.put("HXMoneyMsgParamMsgActivity", context);
			param.put("HXMoneyMsgParamProductKey", productInfo);
			param.put("regchannel", regChannel);
			param.put("accounttype", accountType);
			sendRequest1507(param);
			finish();
		} else if (1 == findType) {
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("logintype", 3);
			param.put("HXMoneyMsgParamPasswordKey", passwordInfo);
			param.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1503(param);
			finish();
		}
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		ApplicationHlb.initFinished = true;
		if (463 == msg.what) {
			// Reset before starting a new thread. Otherwise a flag left true by a previous 1000
			// result would make the loop fail its first check and post only 302.
			countdownFinished = false;
			new CountDownThread(this).start();
			hideViewDelayed(codeEdit);
			
			sendMessageWithArg(resources.getString(R.string.prompt_verifycode_sent), 0);
		} else if (481 == msg.what) {
			jumpNext();
		}
	}

	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
		// A 1000 result stops the countdown through the flag and restores the send button straight
		// away.
		if (1000 == msg.what) {
			countdownFinished = true;
			sendCodeButton.setText(resources.getString(
					R.string.wait_to_send_code));
			sendCodeButton.setEnabled(true);
			
			ApplicationHlb.initFinished = true;
			showTip(6, (String)msg.obj);
		}
	}

	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		// For 301, `msg.obj` is the Integer seconds value posted by `CountDownThread`; 302 marks
		// the end of the countdown.
		if (301 == msg.what) {
			sendCodeButton.setText(resources.getString(
					R.string.resend_verification,
					String.valueOf((Integer) msg.obj)));
		} else if (302 == msg.what) {
			sendCodeButton.setText(resources.getString(
					R.string.wait_to_send_code));
			sendCodeButton.setEnabled(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (1 == findType) {
			pageTitle = resources.getString(R.string.page_title_check_for_login_pw);
		} else if (2 == findType) {
			pageTitle = resources.getString(R.string.page_title_check_for_trade_pw);
		}
	}

	/**
	 * Static nested thread that keeps a reference to the activity. After its loop it always posts
	 * 302, whether the count ran out or the flag stopped it.
	 */
	static class CountDownThread extends Thread {
		final FindSecretNumTwoActivity activity;

		CountDownThread(FindSecretNumTwoActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void run() {
			super.run();
			// Each pass sleeps one second and then posts the current i. The first tick therefore
			// shows 120 after one second and the last shows 1, about 120 seconds in all.
			for (int i = 120; i > 0 && activity.countdownFinished == false; i--) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				msg.what = 301;
				msg.obj = i;

				activity.handler.sendMessage(msg);
			}
			Message msg = new Message();
			msg.what = 302;
			activity.handler.sendMessage(msg);
		}
	}
}
