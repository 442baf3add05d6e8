/*
 * Takes an 11-digit mobile number and keeps it displayed in a 3-4-4 grouping with spaces, for
 * example "123 4567 8901". The next button is enabled only when the text reaches 13 characters.
 * formatPhoneNumber tracks the previous text in lastText to tell typing from deleting. It is
 * private and is reached through the static callFormatPhoneNumber. The server flow runs on message
 * codes. Result message 1000 sends a 1007 request for a customer holding only phoneNumber.
 * Business message 462 opens a tip, and its result 24 stores the number on the shared session and
 * sends 1521. Result 25 clears the input.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

public class RegisterPhoneNumActivity extends HXMoneyCommActivity {

	private Button nextButton = null;
	EditText phoneEdit = null;
	LinearLayout phoneLayout = null;
	private ImageView clearImage = null;
	private TextView agreementText = null;
	private TextView protocolText = null;
	private CustomerInfo customerInfo = null;
	private ProductInfo productInfo = null;
	/**
	 * Package-visible and starts empty. Its current value is what the 1007 and 1521 requests
	 * carry.
	 */
	String phoneNumber = "";
	/**
	 * Holds the last text formatPhoneNumber accepted. Comparing lengths against it tells an
	 * insertion from a deletion.
	 */
	private String lastText = "";

	private void findViews() {

		nextButton = (Button) findViewById(R.id.bt_forgot_password_next);
		phoneEdit = (EditText) findViewById(R.id.et_phone_num);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_phone_num);
		clearImage = (ImageView) findViewById(R.id.iv_phone_num_clear);
		agreementText = (TextView) findViewById(R.id.tv_phone_num_agreement);
		protocolText = (TextView) findViewById(R.id.tv_phone_num_protocol);
	}

	private void fillKnownPhone() {

		if (customerInfo != null) {
			String tempPhoneNumber = customerInfo.mobile;
			// Only a value of exactly 11 characters is prefilled. For example, "12345678901"
			// becomes "123 4567 8901" (13 characters), the cursor goes to the end and next is
			// enabled.
			if (tempPhoneNumber != null && tempPhoneNumber.length() == 11) {
				String splitedPhoneNumber = tempPhoneNumber.substring(0, 3) + " " + tempPhoneNumber.substring(3, 7) + " "
						+ tempPhoneNumber.substring(7);
				// This runs before bindListeners attaches PhoneTextWatcher, so the prefill does
				// not pass through formatPhoneNumber and lastText stays "".
				phoneEdit.setText(splitedPhoneNumber);
				phoneEdit.setSelection(splitedPhoneNumber.length());
				nextButton.setEnabled(true);
			}
		}
	}

	private void bindListeners() {

		nextButton.setOnClickListener(new RegisterPhoneNumNextClickListener(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		bindBackButton();
		clearImage.setOnClickListener(new RegisterPhoneNumClearClickListener(this));
		agreementText.setOnClickListener(new RegisterPhoneNumProtocolClickListener(this));
		protocolText.setOnClickListener(new RegisterPhoneNumPrivacyClickListener(this));

		View rootLayout = findViewById(R.id.ll_phone_num_layout);
		ViewTreeObserver vto = rootLayout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new RegisterPhoneNumLayoutListener(this ,rootLayout));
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

	/**
	 * A static bridge so other classes in the package can run the private formatter on a given
	 * activity.
	 */
	static void callFormatPhoneNumber(RegisterPhoneNumActivity activity, String s) {
		activity.formatPhoneNumber(s);
	}

	private void formatPhoneNumber(String text) {

		if (!TextUtils.isEmpty(text)) {
			int textLength = text.length();
			// 13 characters is 11 digits plus the two separators.
			if (textLength == 13)
				nextButton.setEnabled(true);
			else
				nextButton.setEnabled(false);

			clearImage.setVisibility(View.VISIBLE);
			// Text longer than lastText is treated as typing, and shorter text as deleting. Equal
			// lengths skip both branches and only update lastText.
			if (textLength > lastText.length()) {
				// Text that ends in a space, such as "123 " right after a separator is appended,
				// is left unchanged. lastText is not updated here either.
				if (text.endsWith(" "))
					return;

				// a digit was typed where a separator belongs
				if (4 == textLength || 9 == textLength) {
					// Example: lastText "123" and the user types "5" to give "1235" (length 4).
					// That is rewritten to "123 5". Likewise "123 45678" (length 9) becomes "123
					// 4567 8".
					text = lastText + " " + text.substring(text.length() - 1);
					phoneEdit.setText(text);
					phoneEdit.setSelection(text.length());
				}

				// separator after the 3rd and 7th digit
				int noSpaceLength = text.replaceAll(" ", "").length();
				// Example: "123 4567" has 7 digits, so it becomes "123 4567 " with the cursor
				// after the space.
				if (3 == noSpaceLength || 7 == noSpaceLength) {
					text = text + " ";
					phoneEdit.setText(text);
					phoneEdit.setSelection(text.length());
				}
			} else if (textLength < lastText.length()) {
				// When deleting lands on a separator, for example "123 4567 8" becoming "123 4567
				// ", the trailing space is trimmed so the user does not have to delete it
				// separately.
				if (text.endsWith(" ")) {
					text = text.trim();
					phoneEdit.setText(text);
					phoneEdit.setSelection(text.length());
				}
			}

			// The text is stored after any rewrite, so the next comparison is made against the
			// formatted text.
			lastText = text;
		} else {
			// lastText is not reset when the field becomes empty. The next comparison uses
			// whatever text was last accepted.
			nextButton.setEnabled(false);
			clearImage.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void handleResultMessage(Message msg) {

		// Builds a throwaway customer with only the mobile set, so the 1007 request carries
		// phoneNumber without touching customerInfo.
		if (1000 == msg.what) {
			CustomerInfo tempCustomerInfo = new CustomerInfo();
			tempCustomerInfo.mobile = phoneNumber;

			HashMap<String, Object> maps = new HashMap<String, Object>();
			maps.put("HXMoneyMsgParamProductKey", productInfo);
			maps.put("HXMoneyMsgParamMsgActivity", context);
			maps.put("HXMoneyMsgParamCustomerKey", tempCustomerInfo);
			sendRequest1007(maps);
		}
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);

		// The base class handles the message first. 462 then opens a tip whose result code 24 is
		// handled in onActivityResult.
		if (462 == msg.what) {
			startTipForResult(24, 24);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (24 == resultCode) {
			// The number is written into the shared session user before the 1521 request, so the
			// session holds it from this point on.
			RequestBuilder.userInfo.mobile = phoneNumber;

			HashMap<String, Object> maps = new HashMap<String, Object>();
			maps.put("logintype", "login");
			maps.put("HXMoneyMsgParamProductKey", productInfo);
			maps.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1521(maps);
		} else if (25 == resultCode) {
			// Result 25 only empties the field. No request is sent.
			phoneEdit.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_phone_num_activity);

		readIntent();
		findViews();
		fillKnownPhone();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();

		com.umeng.a.g.b(context, "registerPhoneNum");
	}
}
