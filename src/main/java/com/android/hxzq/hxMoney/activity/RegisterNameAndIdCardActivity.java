/*
 * Collects the user's name and ID card number as a registration step. onCreate reads the customer
 * and product from the intent extras, finds the views, attaches text watchers, prefills the fields
 * and then wires the click and layout listeners. The prefill relies on the intent having been read
 * and the views found first. When a child activity returns result code 50, the page sends a 1500
 * request carrying the product and this context, then closes.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

public class RegisterNameAndIdCardActivity extends HXMoneyCommActivity {

	Button submitButton = null;
	LinearLayout nameLayout = null;
	ImageView frontImage = null;
	ImageView backImage = null;
	EditText nameEdit = null;
	EditText idCardEdit = null;
	CustomerInfo customerInfo = null;
	ProductInfo productInfo = null;

	private void findViews() {

		nameLayout = (LinearLayout)findViewById(R.id.ll_identity_progress);
		frontImage = (ImageView) findViewById(R.id.iv_identity_front);
		backImage = (ImageView) findViewById(R.id.iv_identity_back);
		nameEdit = (EditText) findViewById(R.id.et_identity_name);
		idCardEdit = (EditText) findViewById(R.id.et_identity_card);
		submitButton = (Button)findViewById(R.id.bt_register_identity_submit);
	}

	private void fillKnownCustomer() {

		// The prefill runs only when the intent carried a customerInfo extra. The shared session
		// alone is not enough.
		if( customerInfo != null ){
			
			// When the shared session user has both a non-empty name and a non-empty certificate
			// number, those values are shown. Both fields are then disabled and both side icons
			// hidden, so neither field can be edited or cleared.
			if( RequestBuilder.userInfo.userName != null && RequestBuilder.userInfo.certificateNo != null
					&& RequestBuilder.userInfo.userName.length() > 0 && RequestBuilder.userInfo.certificateNo.length() > 0 ){
				
				nameEdit.setText(RequestBuilder.userInfo.userName);
				idCardEdit.setText(RequestBuilder.userInfo.certificateNo);
				nameEdit.setEnabled(false);
				idCardEdit.setEnabled(false);
				frontImage.setVisibility(View.INVISIBLE);
				backImage.setVisibility(View.INVISIBLE);
			}
			
			// Intent values are applied after the session values, so a non-empty name or
			// certificate from the intent overwrites what was just set. If the fields were locked
			// above, they stay locked.
			if( customerInfo.userName != null && customerInfo.userName.length() > 0 )
				nameEdit.setText(customerInfo.userName);
			
			if( customerInfo.certificateNo != null && customerInfo.certificateNo.length() > 0 )
				idCardEdit.setText(customerInfo.certificateNo);
		}
	}

	private void bindListeners() {

		// Each listener is given this activity so it can reach the package-visible fields such as
		// nameEdit and idCardEdit.
		submitButton.setOnClickListener(new RegisterNameAndIdCardSubmitClickListener(this));
		frontImage.setOnClickListener(new RegisterNameAndIdCardClearNameListener(this));
		backImage.setOnClickListener(new RegisterNameAndIdCardClearIdListener(this));

		View rootLayout = findViewById(R.id.ll_identity_layout);
		ViewTreeObserver vto = rootLayout.getViewTreeObserver();
		// A global layout listener fires on every layout pass of the root view, not just once. It
		// is given the root view to inspect.
		vto.addOnGlobalLayoutListener(new RegisterNameAndIdCardLayoutListener(this, rootLayout));

		bindBackButton();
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

	private void addTextWatchers() {

		idCardEdit.addTextChangedListener(new IdCardTextWatcher(this));
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 50 is acted on. The request code is ignored, and any other result
		// leaves the page open.
		if (50 == resultCode) {
			HashMap<String, Object> maps = new HashMap<String, Object>();
			maps.put("channel", "logintype");
			maps.put("HXMoneyMsgParamProductKey", productInfo);
			maps.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1500(maps);
			// finish() runs right after the request is queued, so this page is removed from the
			// back stack whatever the request's outcome.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_identity_activity);

		readIntent();
		findViews();
		// The watchers are attached before fillKnownCustomer, so the setText calls made during the
		// prefill also reach IdCardTextWatcher and NameTextWatcher.
		addTextWatchers();
		fillKnownCustomer();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		com.umeng.a.g.b(context, "registerOne");
	}
}
