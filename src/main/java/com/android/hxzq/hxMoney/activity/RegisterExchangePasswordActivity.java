/*
 * Handles the password step of registration: two password fields, a show-password box and an
 * agreement box that gate the submit button. Submitting stores both passwords in
 * RequestBuilder.tempUserInfo and hands the click to RegisterExchangePasswordSubmitClickListener.
 * Message 466 either logs in (registration channel 1) or sends request 1109 with a tip. Message
 * 461 resets the shared user info, sends request 1550 or 1510 and closes the page. Error 1000
 * clears both fields, the back key is ignored, and result code 33 from a tip page leads to
 * password login.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;

import java.util.HashMap;

/**
 * 密码设置界面，注册流程的第4步
 */
public class RegisterExchangePasswordActivity extends HXMoneyCommActivity {
	Button submitButton = null;
	CheckBox showPasswordBox = null;

	EditText passwordInput = null;
	EditText confirmPasswordInput = null;

	LinearLayout inputContainer = null;

	ImageView clearPasswordButton = null;
	ImageView clearConfirmButton = null;

	CheckBox agreementCheck = null;

	CustomerInfo customerInfo = null;
	private ProductInfo productInfo = null;
	
	/**
	 * Read from the "setSnType" extra; stays -1 when the extra is absent.
	 */
	private int snType = -1;

	private void findViews() {
		this.submitButton = (Button) this
				.findViewById(R.id.tr_submit_log_bt);
		this.showPasswordBox = (CheckBox) this
				.findViewById(R.id.tr_log_show_password);
		this.passwordInput = (EditText) this
				.findViewById(R.id.tr_log_password_transaction);
		this.confirmPasswordInput = (EditText) this
				.findViewById(R.id.et_tr_queren);
		this.inputContainer = (LinearLayout) this
				.findViewById(R.id.trade_pwd_input);
		this.clearPasswordButton = (ImageView) this
				.findViewById(R.id.btn_tr_clear_pwd);
		this.clearConfirmButton = (ImageView) this
				.findViewById(R.id.btn_clear_queren);
		this.agreementCheck = (CheckBox) this.findViewById(R.id.tr_ckb_protocol);
	}

	/**
	 * Must run after findViews, since every listener dereferences a found view.
	 */
	private void setListeners() {
		this.submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled before the passwords are read, so a second tap during the request does
				// nothing; the text watchers re-enable it on the next edit.
				submitButton.setEnabled(false);
				RequestBuilder.tempUserInfo.loginPassword = passwordInput.getText().toString();
				RequestBuilder.tempUserInfo.confirmPassword = confirmPasswordInput.getText().toString();
				new RegisterExchangePasswordSubmitClickListener(RegisterExchangePasswordActivity.this).onClick(v);
			}
		});
		
		// 设置密码可见不可见
		this.showPasswordBox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// HideReturnsTransformationMethod shows the characters in plain text and
						// PasswordTransformationMethod masks them; both fields switch together.
						if ( isChecked ) {
							passwordInput
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
							confirmPasswordInput
									.setTransformationMethod(HideReturnsTransformationMethod
											.getInstance());
						} else {
							passwordInput
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
							confirmPasswordInput
									.setTransformationMethod(PasswordTransformationMethod
											.getInstance());
						}
					}
				});

		// 点击服务协议弹出对话框
		((TextView) this.findViewById(R.id.tr_signing_protocol_tv))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						HXClientDialog confirmDialog = new HXClientDialog(
								RegisterExchangePasswordActivity.this,
								RegisterExchangePasswordActivity.this.resources
										.getString(R.string.s_1064 /* s_1064 */),
								RegisterExchangePasswordActivity.this.resources
										.getString(R.string.s_610 /* s_610 */));
						confirmDialog.show();
					}
				});

		this.agreementCheck
		.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Follows the box directly; the six-character rule of the text watchers is applied
				// again at the next edit in either field.
				submitButton.setEnabled(isChecked);
			}
		});
		
		// 软键盘处理//
		final View contentView = findViewById(R.id.rl_tr_rootcoutainer);
		// Slides the input area in once the visible frame is shorter than the screen, or at once
		// when the area is shown or its top lies within the visible height; the listener is then
		// removed.
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new  OnGlobalLayoutListener() { 
            @Override
            public void onGlobalLayout() {
                // 获取当前根视图在屏幕上显示的大小
                Rect r=new Rect();
                contentView.getWindowVisibleDisplayFrame(r); 
     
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
                	
                	inputContainer.setVisibility(View.VISIBLE);
                	inputContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.input_in));
                }
            } 
        });	

		// Focus returns to the emptied field so typing can resume; emptying it also fires the text
		// watcher, which disables submit.
		this.clearPasswordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				passwordInput.setText("");
				passwordInput.requestFocus();
				
			}
		});

		this.clearConfirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmPasswordInput.setText("");
				confirmPasswordInput.requestFocus();
			}
		});
	}

	/**
	 * Each missing extra leaves its field at the declared default.
	 */
	private void readExtras() {
		Intent received = getIntent();
		if ( received == null )
			return;

		Bundle extras = received.getExtras();
		if ( extras == null )
			return;

		if ( extras.containsKey("setSnType") )
			this.snType = (Integer) extras.get("setSnType");	
		if ( extras.containsKey("customerInfo") )
			this.customerInfo = (CustomerInfo) extras.get("customerInfo");
		if ( extras.containsKey("productInfo") )
			this.productInfo = (ProductInfo) extras.get("productInfo");
	}

	/**
	 * Submit needs more than five characters in each field and the agreement box checked. Lengths
	 * 6 and 6 with the box checked enable it; 5 and 8 do not. Both fields have identical watchers,
	 * so an edit in either rechecks both.
	 */
	private void addTextWatchers() {
		this.passwordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				submitButton
						.setEnabled(((passwordInput.getText().length() > 5) && (confirmPasswordInput
								.getText().length() > 5)) && agreementCheck.isChecked() );
			}
		});

		this.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				submitButton
						.setEnabled(((passwordInput.getText().length() > 5) && (confirmPasswordInput
								.getText().length() > 5)) && agreementCheck.isChecked() );
			}
		});
	}

	/**
	 * Registration channel 1 goes straight to password login. Any other channel sends request 1109
	 * with tip type 14, the s_1173 text, the product and the channel.
	 */
	private void showRegisterTip() {
		if ( 1 == this.customerInfo.regChannel ) {
			this.controller.loginWithPassword();
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("tiptype", 14);			
			params.put("tipcontent", this.resources.getString(R.string.s_1173 /* s_1173 */));
			params.put("HXMoneyMsgParamProductKey", this.productInfo);
			params.put("regchannel", customerInfo.regChannel );
			sendRequest1109(params);
		}
	}
	
	/**
	 * finish() runs after whichever request was sent, closing this page in both branches.
	 */
	private void finishRegistration() {
		ApplicationHlb.openingAccount = true;
		RequestBuilder.resetUserInfo(this.getApplicationContext());
		ApplicationHlb.needRefresh = true;
		
		// Account type "b" (a plan product's buy) sends request 1550; every other value sends 1510
		// with buytype 1.
		if ( "b".equals(customerInfo.tradeTypeCode) ) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("HXMoneyMsgParamProductKey", this.productInfo);
			params.put("HXMoneyMsgParamMsgActivity", this.context);		
			params.put("gotoMain", true);
			params.put("showdialog", true);
			sendRequest1550(params);
		}
		else
		{
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("HXMoneyMsgParamProductKey", this.productInfo);
			params.put("HXMoneyMsgParamMsgActivity", this.context);		
			params.put("buytype", 1);
			params.put("gotoMain", true);
			params.put("showdialog", true);
			sendRequest1510(params);
		}
		
		finish();
	}
	
	/**
	 * Clearing both fields fires the text watchers, which keep submit disabled until the passwords
	 * are typed again.
	 */
	@Override
	protected void handleResultMessage(Message msg){
		ApplicationHlb.needRefresh = true;
		if ( 1000 == msg.what ) {
			// 提交失败
			this.passwordInput.setText("");
			this.confirmPasswordInput.setText("");
			this.showTip(6, (String) msg.obj);
						
		}
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		
		if ( 466 == msg.what ) {
			ApplicationHlb.needRefresh = true;
			showRegisterTip();
		}
		else if ( 461 == msg.what ) 
		{
			finishRegistration();
		}
		else
		{
			ApplicationHlb.needRefresh = true;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( resultCode == 33 ) {
			this.controller.loginWithPassword();
		}
	}

	/**
	 * Left empty so the back key cannot leave this step; the page closes itself in
	 * finishRegistration.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}
	
	/**
	 * Views are found before the watchers and listeners that use them are attached.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.ac_register_password);
		readExtras();
		findViews();
		addTextWatchers();
		setListeners();
	}

	/**
	 * Clears the mobile number held in the shared tempUserInfo so it is not reused by the next
	 * flow that reads it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestBuilder.tempUserInfo.mobile = "";
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.pageTitle = resources.getString(R.string.s_1426 /* s_1426 */);
		com.umeng.a.g.b(context, "registerFour");
	}

	/**
	 * 先收起输入区，之后重新显示时滑入动画从头播放。
	 */
	private void hideInputContainer() {
		inputContainer.clearAnimation();
		inputContainer.setVisibility(View.GONE);
	}
}
