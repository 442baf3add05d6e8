/*
 * Edits an existing fixed-plan purchase: amount, deduct day (1 to 28 on a wheel) and a fixed,
 * disabled account. The submit is triggered from the `markBusy` hook. It sends request 1508 with
 * exchange type 7 and the plan number and cycle when `hasAccRight("b")` is true, and otherwise
 * exchange type 3 without them. The amount field is seeded from the shared `productDetail`, the
 * maximum comes from the first account's bank limit, and `deductDay` is updated by both the wheel
 * and `setDeductDay`. A back press sends 1050 first when the "gotoMain" extra was true.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountAdapter;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FixedStoreModifyActivity extends HXMoneyCommActivity {
	Button confirmButton = null;
	private Button cancelButton = null;
	TextView titleText = null;
	WheelView dayWheel = null;
	TextView dayText = null;
	private Spinner accountSpinner = null;

	String buyMoney = "";

	ProductInfo productInfo = null;

	/**
	 * Replaced in `initAmountEdit`: `minAmount` by `investOrigin`, or 0 when that is empty;
	 * `maxAmount` by the bank's limit.
	 */
	private double minAmount = 1;
	double maxAmount = 50000;
	/**
	 * setDeductDay pads single digits, e.g. "5" becomes "05". updateDayWheel stores the day
	 * without padding, e.g. "5".
	 */
	private String deductDay = "01";

	/**
	 * Still 0 when `initAmountEdit` uses it to pick the bank name, because that runs before
	 * `showPlanAndAccounts`.
	 */
	int accountPos = 0;
	ArrayList<Integer> accountPositions = new ArrayList<Integer>();

	private AccountHelper helper = null;
	private int year, month, day;

	private int exchangeType = -1;
	String storeCycle = "0";
	String buyPlanNo = "";
	
	String hintText = "";

	private FixedStoreModifyWheelAdapter dayAdapter;
	private boolean gotoMain = false;

	private void findViews() {
		confirmButton = (Button) this
				.findViewById(R.id.fs_pick_confirm_btn);
		cancelButton = (Button) this.findViewById(R.id.fs_pick_return_btn);
		accountSpinner = (Spinner) this.findViewById(R.id.account_spinner);
		titleText = (TextView) this.findViewById(R.id.deduct_number_hint);
		this.dayText = (TextView) this.findViewById(R.id.fsm_date_picker);
		this.dayWheel = (WheelView) this.findViewById(R.id.day);
		this.dayWheel.setCyclic(false);

		helper = new AccountHelper();

		// Today's date in the "GMT+8" zone; `Time.month` is zero-based (0 to 11).
		Time t = new Time("GMT+8");
		t.setToNow();

		year = t.year;
		month = t.month;

		// Used to preselect today's day on the wheel.
		day = t.monthDay;
	}

	private void showPlanAndAccounts() {
		TextView summaryText = (TextView) this.findViewById(R.id.summary_view);

		summaryText.setText(resources.getString(R.string.fs_modify_summary,
				this.productInfo.investOrigin));

		this.dayText.setText(resources.getString(R.string.deduct_number_hint,
				RequestBuilder.productDetail.dingtouDate));
		this.dayText.setTextColor(resources.getColor(R.color.white));

		ArrayList accounts = new ArrayList();
		// Same account rule as the cancel screen: type "b" matches for the product's company,
		// falling back to account 0 when there are none.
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
					.setOnItemSelectedListener(new FixedStoreModifySpinnerListener(this));
			accountSpinner.invalidate();
			accountSpinner.setEnabled(false);
		}
	}

	private void setListeners() {
		this.confirmButton
				.setOnClickListener(new FixedStoreModifyClickListener(this));
		cancelButton
				.setOnClickListener(new FixedStoreModifySubmitListener(this));
		this.dayText
				.setOnClickListener(new FixedStoreModifyPickerClickListener(this));

		FixedStoreModifyWheelListener listener = new FixedStoreModifyWheelListener(this);

		// The first call builds the adapter. Next the wheel is moved to today, and the second call
		// caps the day at 28 and stores it. E.g. on day 5 item 4 gives i = 5 and `deductDay` "5";
		// if the wheel reports item 30, `min` caps i at 28.
		this.updateDayWheel(null, null, this.dayWheel);
		this.dayWheel.setCurrentItem(day - 1);
		this.updateDayWheel(null, null, this.dayWheel);
		this.dayWheel.addChangingListener(listener);

	}

	private void readIntent() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					this.productInfo = (ProductInfo) bundle.get("productInfo");
				}
				if (bundle.containsKey("exchangeType")) {
					this.exchangeType = (Integer) bundle.get("exchangeType");
				}
				if (bundle.containsKey("storecycle")) {
					this.storeCycle = (String) bundle.get("storecycle");
				}
				if (bundle.containsKey("buyplanno")) {
					this.buyPlanNo = (String) bundle.get("buyplanno");
				}
				if (bundle.containsKey("gotoMain")) {
					this.gotoMain = (Boolean) bundle.get("gotoMain");
				}
				// Only the key's presence matters; its value is ignored.
				if (bundle.containsKey("showdialog")) {
					PurchaseDialog dialog = new PurchaseDialog(
							this.context, R.style.MyPurchaseDialog, this);
					dialog.setContentView(R.layout.purchase_alert);
					dialog.showTitle(resources.getString(R.string.fixed_store_dialog_title));
					dialog.show();
				}
			}
		}
	}

	final void submitBuy() {
		// This local helper shadows the field of the same name.
		AccountHelper helper = new AccountHelper();
		if (helper.hasAccRight("b")) {
			HashMap params = new HashMap();
			params.put("buyFundMoney", this.buyMoney);
			params.put("HXMoneyMsgParamProductKey", this.productInfo);
			// May be unpadded ("5") from the wheel or padded ("05") from `setDeductDay`, depending
			// on which wrote it last.
			params.put("kkrq", this.deductDay);
			params.put("accountpos", accountPos);
			params.put("exchangeType", 7);
			params.put("accounttype", "b");
			params.put("buyplanno", this.buyPlanNo);
			params.put("storecycle", this.storeCycle);
			params.put("HXMoneyMsgParamMsgActivity", context);

			this.sendRequest1508(params);
		} else {
			HashMap params = new HashMap();
			params.put("exchangeType", 3);
			params.put("HXMoneyMsgParamProductKey", this.productInfo);
			params.put("accounttype", "b");
			params.put("buyFundMoney", this.buyMoney);
			params.put("kkrq", this.deductDay);
			params.put("HXMoneyMsgParamMsgActivity", context);

			this.sendRequest1508(params);
		}
	}

	private void initAmountEdit() {
		// An empty origin gives a minimum of 0; a non-numeric value makes `Double.valueOf` throw
		// NumberFormatException.
		if (TextUtils.isEmpty(this.productInfo.investOrigin)) {
			this.minAmount = 0;
		} else {
			this.minAmount = Double
					.valueOf(this.productInfo.investOrigin).doubleValue();
		}

		String bankName = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(accountPos)).bankName;
		this.maxAmount = CommonUtils.getLimitAmount(context,
				bankName);
		// The cast truncates, e.g. 50000.0 becomes 50000 in the hint.
		this.hintText = resources.getString(R.string.limit_amount_hint_fs, 
				bankName, (int)this.maxAmount);
		
		String hint = resources.getString(R.string.fs_buy_limit_hint);
		EditText amountEdit = (EditText) this
				.findViewById(R.id.store_modify_amount);
		amountEdit.setHint(hint);
		amountEdit.addTextChangedListener(new FixedStoreModifyAmountWatcher(this, hint));
		// Set after the watcher is attached, so the watcher also sees the initial amount.
		amountEdit.setText(RequestBuilder.productDetail.dingtouMoney);
	}

	/**
	 * The first two parameters are unused. `Calendar` fields 1, 2 and 5 are YEAR, MONTH and
	 * DAY_OF_MONTH, and the day comes from the current instant. The wheel runs from 1 to 28, a
	 * range every month contains.
	 */
	void updateDayWheel(WheelView noUse, WheelView monthWheel,
			WheelView dayWheel) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(1, this.year);
		calendar.set(2, this.month);
		this.dayAdapter = new FixedStoreModifyWheelAdapter(this, this.context, 1, 28, 
				calendar.get(5) - 1);
		dayAdapter.setItemTextResource(R.string.day_title);
		dayWheel.setViewAdapter(this.dayAdapter);
		int i = Math.min(28, dayWheel.getCurrentItem() + 1);
		dayWheel.setCurrentItem(i - 1, true);
		this.deductDay = String.valueOf(i);
	}

	/**
	 * Single digits are padded, but the label shows the unpadded code; a null code stays null.
	 */
	public void setDeductDay(String code) {
		if (code != null && code.length() == 1) {
			this.deductDay = ("0" + code);
		} else {
			this.deductDay = code;
		}
		this.dayText.setText(resources.getString(R.string.deduct_number_hint, 
				code));
		this.dayText.setTextColor(resources.getColor(R.color.white));
	}

	@Override
	protected void clearBusyFlag() {
		super.clearBusyFlag();
		
		ApplicationHlb.initFinished = true;

		// Tip 37 is shown when the base `clearBusyFlag` hook fires.
		showTip(37, "");
	}

	@Override
	protected void markBusy() {
		super.markBusy();
		
		ApplicationHlb.initFinished = true;

		// This override of the inherited `markBusy` hook is what sends the buy request.
		this.submitBuy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.store_modify_page);
		// Must run before `initAmountEdit` and `showPlanAndAccounts`, which read `productDetail`.
		if (savedInstanceState != null) {
			this.restorePlanDetail(savedInstanceState);
		}

		// `findViews` precedes `readIntent`, and `readIntent` must precede `initAmountEdit` and
		// `showPlanAndAccounts`, which read `productInfo`.
		this.findViews();
		this.readIntent();
		this.bindBackButton();
		this.initAmountEdit();
		this.showPlanAndAccounts();
		this.setListeners();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("dingtouMoney", RequestBuilder.productDetail.dingtouMoney);
		outState.putString("dingtouQishu", RequestBuilder.productDetail.dingtouPeriod);
		outState.putString("totalinvest", RequestBuilder.productDetail.totalInvest);
		outState.putString("dingtoujyrq", RequestBuilder.productDetail.dingtouDate);
	}
	
	@Override
	public void onBackPressed() {
		// 1050 is sent only when "gotoMain" was set; the activity then finishes directly, without
		// calling the base `onBackPressed`.
		if (this.gotoMain) {
			HashMap params = new HashMap();
			params.put("HXMoneyMsgParamProductKey", this.productInfo);
			params.put("HXMoneyMsgParamMsgActivity", context);

			sendRequest1050(params);
		}
		finish();
	}
}
