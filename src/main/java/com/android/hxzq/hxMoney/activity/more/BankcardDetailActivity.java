/*
 * Shows one bound card's channel summary, with an action panel that can be hidden. onCreate reads
 * the product, account position and type from the intent and binds the views. If the shared user
 * info is loaded, it fills the figures from RequestBuilder's user info and channel map; otherwise
 * it calls initUserInfo. Business message 446 sends request 1524 with the same extras, and
 * activity result 1112 refreshes the figures.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.ClientSummary;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

public class BankcardDetailActivity extends
		HXMoneyCommActivity {

	private ImageButton backButton = null;
	private LinearLayout panelLayout = null;
	private Button primaryButton = null;
	private Button secondaryButton = null;
	private TextView firstAmountView = null;
	private TextView secondAmountView = null;
	private TextView thirdAmountView = null;
	private TextView servicePhoneView = null;
	private TextView bankNameView = null;
	private Animation panelAnimation = null;

	/**
	 * These default to null, an empty string and position 0 when the intent lacks the matching
	 * extra.
	 */
	private com.android.hxzq.hxMoney.beans.ProductInfo product = null;
	private String accountType = "";
	private int accountPosition = 0;
	private FundAccount account = null;
	/**
	 * showAccountInfo replaces both with values from the channel summary.
	 */
	String servicePhone = "99999";
	String bankName = "";
	
	
	/**
	 * Each key is read only if present. A value of the wrong type throws ClassCastException, and
	 * nothing here catches it.
	 */
	private void readExtras() {
		Intent localIntent = getIntent();
		if (localIntent != null) {
			Bundle localBundle = localIntent.getExtras();
			if (localBundle != null) {
				if (localBundle.containsKey("productInfo"))
					this.product = ((com.android.hxzq.hxMoney.beans.ProductInfo) localBundle.get("productInfo"));
				if (localBundle.containsKey("accountpos"))
					this.accountPosition = ((Integer) localBundle.get("accountpos")).intValue();
				if (localBundle.containsKey("accounttype"))
					this.accountType = ((String) localBundle.get("accounttype"));
			}
		}
	}

	/**
	 * Must run after setContentView. The two buttons are looked up inside the panel, not the whole
	 * layout, and the primary one gets its label from a string resource.
	 */
	private void findViews() {
		this.backButton = ((ImageButton) findViewById(R.id.bankcardbinddetail_back_btn));
		this.panelLayout  = ((LinearLayout) findViewById(R.id.bankcardbinddetail_include));
		this.panelAnimation = AnimationUtils.loadAnimation(
                BankcardDetailActivity.this,
                R.anim.common_include_hide);
		this.primaryButton = ((Button) this.panelLayout.findViewById(R.id.sure_btn));
		this.primaryButton.setText(this.resources.getString(2131231384));
		this.secondaryButton = ((Button) this.panelLayout.findViewById(R.id.cancel_btn));
		this.firstAmountView = ((TextView) findViewById(R.id.bankcardbinddetail_fivehundred_text));
		this.secondAmountView = ((TextView) findViewById(R.id.bankcardbinddetail_multi_one_text));
		this.thirdAmountView = ((TextView) findViewById(R.id.bankcardbinddetail_multi_two_text));
		this.servicePhoneView = ((TextView) findViewById(R.id.bankcardbinddetail_phone_text));
		this.bankNameView = ((TextView) findViewById(R.id.bankcardbinddetail_bankname_text));
	}

	/**
	 * Takes the account at accountPosition, then that bank's summary by bankCode. Any failure,
	 * such as a bad position, a missing summary or non-numeric text, is caught and printed, and
	 * the views after the failing step keep their old text.
	 */
	private void showAccountInfo() {
		try {
			this.account = (FundAccount) RequestBuilder.userInfo.fundAccounts
					.get(this.accountPosition);
			ClientSummary localClientSummary = (ClientSummary) RequestBuilder.channelMap
					.get(this.account.bankCode);
			// amounts of 10000 or more are shown in units of ten thousand
			int i = Integer.valueOf(localClientSummary.amount).intValue();
			if (i >= 10000) {
				i /= 10000;
				this.firstAmountView.setText(this.resources.getString(
						2131230999, new Object[] { Integer.valueOf(i) }));
			}
			else {
				 this.firstAmountView.setText(this.resources.getString(
						2131231382, new Object[] { localClientSummary.amount }));
			}
		
			i = Integer.valueOf(localClientSummary.income).intValue();
			if (i >= 10000) {
				i /= 10000;
				this.secondAmountView.setText(this.resources.getString(
						2131230999, new Object[] { Integer.valueOf(i) }));
			} else {
				this.secondAmountView.setText(this.resources.getString(
						2131231382, new Object[] { localClientSummary.income }));
				
			}
			// A null or empty remark gets fixed text instead of being parsed, because
			// Integer.valueOf would throw on it.
			if ((localClientSummary.remark == null)
					|| (localClientSummary.remark.equals(""))) {
				 this.thirdAmountView.setText(this.resources.getString(
						2131231383));
								
			} else {
				i = Integer.valueOf(localClientSummary.remark).intValue();
				if (i >= 10000) {
				i /= 10000;
				this.thirdAmountView.setText(this.resources.getString(
						2131230999, new Object[] { Integer.valueOf(i) }));
								
			 } 
			 else {
				this.thirdAmountView.setText(this.resources.getString(
						2131231382, new Object[] { localClientSummary.remark }));
			  }
		
		   }
			// Reached only if all three figures succeed; an earlier parse error skips the phone
			// and bank name.
			this.servicePhone = localClientSummary.servicePhone;
			this.bankName = localClientSummary.note;
			this.servicePhoneView.setText(this.servicePhone);
			this.bankNameView.setText(this.bankName);
		} catch (Exception localException) {
		   localException.printStackTrace();
	    }
	}
	
	
	private void initListeners() {
		bindBackButton();
		this.backButton.setOnClickListener(new BankcardDetailClickListener(this));
		this.primaryButton.setOnClickListener(new BankcardDetailClickListener2(this));
		this.secondaryButton.setOnClickListener(new BankcardDetailUnbindListener(this));
		this.servicePhoneView.setOnClickListener(new BankcardPhoneCallClickListener(this));
		this.bankNameView.setOnClickListener(new BankcardPhoneCallAltClickListener(this));
	}

	/**
	 * Starts the panel animation and shows the panel. onBackPressed checks this visibility to
	 * decide whether Back closes the panel or the screen.
	 */
	final void showPanel() {
		this.panelLayout.startAnimation(this.panelAnimation);
		this.panelLayout.setVisibility(View.VISIBLE);
	}

	final void hidePanel() {
		this.panelLayout.clearAnimation();
		this.panelLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Reuses the extras read at start-up, so the product, type and position match the ones that
	 * opened this screen.
	 */
	final void navigateForward() {
		HashMap localHashMap = new HashMap();
		localHashMap.put("HXMoneyMsgParamProductKey", this.product);
		localHashMap.put("accounttype",
				this.accountType);
		localHashMap
				.put("accountpos", this.accountPosition);
		localHashMap.put("HXMoneyMsgParamMsgActivity", this.context);
		sendRequest1524(localHashMap);
	}

	@Override
    protected void handleResultMessage(Message paramMessage) {
		// Message 1000 marks the card state as changed and shows its obj text as a tip of type 6.
		// Other codes are ignored.
		if (1000 == paramMessage.what) {
			ApplicationHlb.bankcardChanged = true;
			showTip(6, (String) paramMessage.obj);
		}
	}

	@Override
    protected void handleBusinessMessage(Message message) {
		// The base class handles the message first. Code 446 then also sets bankcardChanged and
		// sends request 1524.
		super.handleBusinessMessage(message);
		if (446 == message.what) {
			ApplicationHlb.bankcardChanged = true;
			navigateForward();
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only result code 1112 reloads the figures; the request code is not checked.
		if (resultCode == 1112) {
			showAccountInfo();
		}
	}

	@Override
	public void onBackPressed() {
		if (this.panelLayout.getVisibility() == View.VISIBLE) {
			hidePanel();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
    protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.bankcardbinddetail);
		readExtras();
		findViews();
		// Without the shared user info, the figures stay blank here and are filled only if
		// showAccountInfo runs later, for example on result 1112.
		if (ApplicationHlb.userInfoLoaded) {
			showAccountInfo();
		}
		else {
			RequestBuilder.initUserInfo(context);
		}
		initListeners();
	}
}
