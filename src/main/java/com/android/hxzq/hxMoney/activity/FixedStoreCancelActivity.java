/*
 * Cancels a fixed-plan purchase with request 1558 and exchange type 6. It displays the plan's
 * amount, total invested, total money and remaining periods, taking the first, second and fourth
 * from the shared `RequestBuilder.productDetail`. The account spinner is filled with type "b"
 * accounts matching the product's company, then fixed on item 0 and disabled. The submit is
 * triggered from the `markBusy` hook, while `clearBusyFlag` shows tip 37. The plan fields are
 * saved with the instance state and passed to `restorePlanDetail` before `fillViews` reads them.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountAdapter;
import com.android.hxzq.hxMoney.item.AccountHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class FixedStoreCancelActivity extends HXMoneyCommActivity {
	private TextView moneyText = null;
	private TextView investText = null;
	private TextView totalMoneyText = null;
	private TextView periodText = null;
	private Button cancelButton = null;
	private Spinner accountSpinner = null;
	private ProductInfo productInfo = null;
	/**
	 * Shown unchanged and sent as "totalMoney" when the extra is missing.
	 */
	private String totalMoney = "0.00";
	private String buyPlanNo = "";
	private AccountHelper helper = null;

	/**
	 * Filled by `collectMatchingAccounts` together with the spinner's list, or given 0 by the
	 * fallback. `accountPos` starts at 0 and is the value sent as "accountpos".
	 */
	ArrayList<Integer> accountPositions = new ArrayList<Integer>();
	int accountPos = 0;

	private void readExtras() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					this.productInfo = (ProductInfo) bundle.get("productInfo");
				}
				if (bundle.containsKey("buyplanno")) {
					this.buyPlanNo = (String) bundle.get("buyplanno");
				}
				if (bundle.containsKey("totalMoney")) {
					this.totalMoney = (String) bundle.get("totalMoney");
				}
			}
		}
	}

	private void findViews() {
		moneyText = (TextView) this.findViewById(R.id.fs_cancel_money_text);
		investText = (TextView) this.findViewById(R.id.fs_cancel_invest_text);
		totalMoneyText = (TextView) this.findViewById(R.id.fs_cancel_total_money);
		periodText = (TextView) this.findViewById(R.id.fs_cancel_period_text);
		cancelButton = (Button) this.findViewById(R.id.fs_cancel_btn);
		accountSpinner = (Spinner) this.findViewById(R.id.account_spinner);
		
		helper = new AccountHelper();
	}

	private void fillViews() {
		moneyText.setText(RequestBuilder.productDetail.dingtouMoney);
		investText.setText(RequestBuilder.productDetail.totalInvest);
		totalMoneyText.setText(this.totalMoney);
		// The remaining-period count from `productDetail` is inserted into a format string.
		periodText.setText(resources.getString(R.string.remained_count_format, 
				RequestBuilder.productDetail.dingtouPeriod));
	}

	private void setListeners() {
		this.bindBackButton();
		cancelButton.setOnClickListener(new FixedStoreCancelClickListener(this));
	}

	private void loadAccounts() {
		ArrayList accounts = new ArrayList();

		// When the helper returns false the spinner gets no adapter. When it returns true with no
		// matches, the first fund account at index 0 is used instead; any exception there, such as
		// an empty account list, is printed and the spinner gets an empty adapter.
		if (this.helper.collectMatchingAccounts(this.productInfo.companyName, "b", accounts, accountPositions)) {
			if (accounts.size() == 0) {
				try {
					accounts.add(RequestBuilder.userInfo.fundAccounts.get(0));
					accountPositions.add(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			AccountAdapter adapter = new AccountAdapter(this.context, accounts);
			accountSpinner.setAdapter(adapter);
			accountSpinner.setSelection(0);
			accountSpinner
					.setOnItemSelectedListener(new FixedStoreCancelSpinnerListener(this));
			accountSpinner.invalidate();
			// Selection is set to item 0 and the spinner disabled, so the user cannot pick another
			// account.
			accountSpinner.setEnabled(false);
		}
	}

	/**
	 * Exchange type 6 and account type "b" are fixed; amount and deduct date come from
	 * `productDetail`, not from anything on screen.
	 */
	final void submitCancel() {
		HashMap params = new HashMap();
		params.put("exchangeType", 6);
		params.put("HXMoneyMsgParamProductKey", this.productInfo);
		params.put("buyplanno", this.buyPlanNo);
		params.put("buyFundMoney", RequestBuilder.productDetail.dingtouMoney);
		params.put("totalMoney", this.totalMoney);
		params.put("accountpos", accountPos);
		params.put("accounttype", "b");
		params.put("kkrq", RequestBuilder.productDetail.dingtouDate);
		params.put("HXMoneyMsgParamMsgActivity", context);

		this.sendRequest1558(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.fixed_store_cancel_page);
		// Must run before `fillViews`, which reads `productDetail`.
		if (savedInstanceState != null) {
			this.restorePlanDetail(savedInstanceState);
		}

		// `readExtras` must precede `loadAccounts`, which reads `productInfo.companyName`;
		// `findViews` must precede `fillViews` and `loadAccounts`.
		this.readExtras();
		this.findViews();
		this.fillViews();
		this.loadAccounts();
		this.setListeners();
	}

	@Override
	protected void clearBusyFlag() {
		super.clearBusyFlag();

		ApplicationHlb.initFinished = true;
		
		this.showTip(37, "");
	}

	@Override
	protected void markBusy() {
		super.markBusy();

		ApplicationHlb.initFinished = true;
		
		// This override of the inherited `markBusy` hook is what sends the cancel request.
		this.submitCancel();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These four keys hold the plan fields for the bundle that `onCreate` passes to
		// `restorePlanDetail`.
		outState.putString("dingtouMoney", RequestBuilder.productDetail.dingtouMoney);
		outState.putString("dingtouQishu", RequestBuilder.productDetail.dingtouPeriod);
		outState.putString("totalinvest", RequestBuilder.productDetail.totalInvest);
		outState.putString("dingtoujyrq", RequestBuilder.productDetail.dingtouDate);
	}
}
