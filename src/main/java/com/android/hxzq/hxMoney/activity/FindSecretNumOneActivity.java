/*
 * Collects a new password and its confirmation. It sends them as request 1516 once a business
 * message with code 480 arrives. Launch extras supply the find type, phone number, product,
 * registration channel and account type, and the fields keep their defaults for any missing key.
 * The request map carries the same `passwordInfo` instance this activity holds, so whatever it
 * contains at that moment is what gets sent. A back press forwards a pending 1518 or 1526 message
 * through `PageRouter`.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;

import java.util.HashMap;

public class FindSecretNumOneActivity extends HXMoneyCommActivity {
	Button submitButton = null;
	EditText passwordEdit = null;
	EditText confirmPasswordEdit = null;
	LinearLayout contentLayout = null;
	ImageView clearPasswordIcon = null;
	ImageView clearConfirmIcon = null;
	/**
	 * -1 means no type was supplied. `initTitle` reacts to 3, 4 and 5, and `onResume` reacts to 1
	 * and 2, so any other value leaves both the title and `pageTitle` unchanged.
	 */
	int findType = -1;
	String phoneNum = "";
	ProductInfo productInfo = null;
	private int regChannel = 0;
	private String accountType = "a";

	/**
	 * Created once and never replaced here; `submitResult` puts this very object into the request
	 * map, not a copy of its fields.
	 */
	HXChangePasswordInfo passwordInfo = new HXChangePasswordInfo();

	private void findViews() {
		contentLayout = (LinearLayout) findViewById(R.id.find_sn_one);
		clearPasswordIcon = (ImageView) findViewById(R.id.clear_pw_1);
		clearConfirmIcon = (ImageView) findViewById(R.id.clear_pw_2);
		passwordEdit = (EditText) findViewById(R.id.findsn_pw_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.findsn_repw_edit);
		submitButton = (Button) findViewById(R.id.findsn_setpw_btn);
	}

	/**
	 * Each key is read only when present. A value stored under "findSnType" or "regchannel" that
	 * is not an Integer throws ClassCastException, and a null Integer throws NullPointerException
	 * when unboxed into the int field.
	 */
	private void readExtras() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("findSnType")) {
					findType = (Integer) bundle.get("findSnType");
				}
				if (bundle.containsKey("phonenum")) {
					phoneNum = (String) bundle.get("phonenum");
				}
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
				if (bundle.containsKey("regchannel")) {
					regChannel = (Integer) bundle.get("regchannel");
				}
				if (bundle.containsKey("accounttype")) {
					accountType = (String) bundle.get("accounttype");
				}
			}
		}

	}

	private void initTitle() {
		// Types 3, 4 and 5 share the transaction-password title; for every other type the layout's
		// own title text stays.
		if (3 == findType || 4 == findType || 5 == 	findType) {
			TextView title = (TextView)findViewById(R.id.title_text);
			title.setText(resources.getString(R.string.pref_items_cap_trans_pw));
		}
	}
	
	private void setListeners() {
		bindBackButton();
		
		submitButton.setOnClickListener(new FindSecretNumSubmitListener(this));
		clearPasswordIcon.setOnClickListener(new ClearFirstFieldListener(this));
		clearConfirmIcon.setOnClickListener(new ClearSecondFieldListener(this));
	}

	private void setTextWatchers() {
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		confirmPasswordEdit.addTextChangedListener(new ConfirmPasswordTextWatcher(
				this));
		
		// Registered on the root layout's tree observer, so the listener runs on every global
		// layout pass of this view tree, not just once.
		View activityRootView = findViewById(R.id.find_sn_one_layout);
		activityRootView
		.getViewTreeObserver()
		.addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, activityRootView));
	}

	private void submitResult() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamPasswordKey", this.passwordInfo);
		params.put("findSnType", findType);
		params.put("HXMoneyMsgParamMsgActivity", context);
		params.put("HXMoneyMsgParamProductKey", productInfo);
		params.put("regchannel", this.regChannel);
		params.put("accounttype", this.accountType);
		
		sendRequest1516(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_sn_first);

		readExtras();
		findViews();
		initTitle();
		setTextWatchers();
		setListeners();
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		// Only code 480 triggers the submit; it first sets the global init flag and then builds
		// and sends the request.
		if (msg.what == 480) {
			ApplicationHlb.initFinished = true;
			submitResult();
		}
	}

	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
		// The init flag is set for every result message, not only for code 1000.
		ApplicationHlb.initFinished = true;
		if (1000 == msg.what) {
			showTip(6, (String)msg.obj);
		}
	}

	@Override
	public void onBackPressed() {
		// `messageType` and `loopMap` come from the base class; the current context is put into
		// `loopMap` before the message is re-sent.
		super.onBackPressed();
		
		if (messageType == 1518 
				|| messageType == 1526) {
			loopMap.put("HXMoneyMsgParamMsgActivity", context);
			PageRouter.sendMessage(messageType, loopMap, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each return to the foreground, so `pageTitle` is reassigned every time; types
		// other than 1 and 2 keep whatever `pageTitle` already held.
		if (1 == findType) {
			pageTitle = resources.getString(R.string.page_title_find_login_pw);
		}
		else if (2 == findType) {
			pageTitle = resources.getString(R.string.page_title_find_trade_pw);
		}
	}
}
