/*
 * Sets up a recurring fixed-store purchase of one product. The purchase has an amount held in
 * buyAmount, a monthly debit day from 1 to 28 and an account the user cannot change. onCreate
 * reads the product and plan extras, takes the amount limit from the first account's bank, fills
 * the disabled account spinner, then builds the day wheel from today's date. Both the wheel setup
 * and setSelectedDay keep the chosen day as a two-digit string, which goes out as "kkrq" when
 * markBusy triggers submitBuy. With gotoMain set, the back key sends request 1053 before the
 * activity closes.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ClientSummary;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountAdapter;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class BuyFixedStoreProductActivity extends HXMoneyCommActivity {
	CheckBox agreeCheckBox = null;
	private TextView tipView = null;
	Button confirmButton = null;
	/**
	 * Sent as buyFundMoney by both request variants in submitBuy.
	 */
	String buyAmount = "";
	private ProductInfo productInfo = null;
	/**
	 * Parsed from productInfo.investOrigin in initAmountInput, or 0 when that text is empty.
	 */
	private double productRate = 1.0;
	/**
	 * Replaced in initAmountInput by the bank's channel limit or, on any failure, by
	 * CommonUtils.getLimitAmount.
	 */
	double maxAmount = 50000.0;
	TextView netValueView = null;
	WheelView dayWheel = null;
	/**
	 * Always a two-digit day string such as "07" once set by setupDayWheel, and sent as kkrq.
	 */
	String selectedDay = "01";
	TextView dayView = null;
	/**
	 * Index into RequestBuilder.userInfo.fundAccounts, sent as accountpos; initAmountInput reads
	 * it before any selection, so the limit comes from account 0.
	 */
	int selectedAccountPos = 0;
	/**
	 * Maps each spinner row to its index in fundAccounts, filled by collectMatchingAccounts or the
	 * fallback that adds 0.
	 */
	ArrayList<Integer> accountPositions = new ArrayList<Integer>();
	private Spinner accountSpinner = null;
	private AccountHelper accountHelper = null;
	/**
	 * Stays -1 unless the intent supplies it; only 7 makes submitBuy send the plan number and
	 * cycle, any other value sends 3.
	 */
	private int exchangeType = -1;
	private String storeCycle = "0";
	private String buyPlanNo = "";
	String hintText = "";
	private boolean returnToMain = false;
	/**
	 * Debit days stop at 28, so the wheel never offers a day some months lack.
	 */
	private static final int MAX_DAY = 28;
	private BuyFixedStoreWheelAdapter dayAdapter;
	private int currentYear;
	private int currentMonth;
	private int currentDay;

	@Override
	protected void clearBusyFlag() {
		super.clearBusyFlag();
		ApplicationHlb.needRefresh = true;
		showTip(37, "");
	}

	private void findViews() {
		agreeCheckBox = (CheckBox) this.findViewById(R.id.def_product_agreebox);
		tipView = (TextView) this.findViewById(R.id.def_product_tip);
		confirmButton = (Button) this.findViewById(R.id.buy_fund_submit);
		accountSpinner = (Spinner) this.findViewById(R.id.account_summary);
		netValueView = (TextView) this.findViewById(R.id.fund_product_net);
		dayView = (TextView) this.findViewById(R.id.fixed_store_day);
		dayWheel = (WheelView) this.findViewById(R.id.fixed_store_picker);
		dayWheel.setCyclic(false);
		
		accountHelper = new AccountHelper();
		// Read in the GMT+8 zone; Time.month is zero-based like Calendar.MONTH, so setupDayWheel
		// can pass it straight to the calendar.
		Time now = new Time("GMT+8");
		now.setToNow();
		currentYear = now.year;
		currentMonth = now.month;
		currentDay = now.monthDay;
	}

	/**
	 * A one-character day is padded, so "7" is stored as "07"; longer values and null are stored
	 * as given, and the label is formatted from the raw argument, showing "7".
	 */
	public void setSelectedDay(String day) {
		if(day!=null&&day.length()==1){
			selectedDay="0"+day;
		}else{
			selectedDay = day;
			
		}
		dayView.setText(resources.getString(R.string.fixed_store_everymont_formart, day));
		dayView.setTextColor(resources.getColor(R.color.font_black));
	}

	/**
	 * The spinner is set up only when collectMatchingAccounts returns true; with no match, fund
	 * account 0 is used at position 0, and if no accounts exist the exception is printed and the
	 * adapter gets an empty list.
	 */
	private void showProductAndAccounts() {
		((TextView) this.findViewById(R.id.def_product_basename)).setText(resources.getString(R.string.define_risk_message, productInfo.investOrigin));
		ArrayList accountList = new ArrayList();
		if (accountHelper.collectMatchingAccounts(productInfo.companyName, "b", accountList, accountPositions)) {
			if (accountList.size() == 0) {
				try {
					accountList.add(RequestBuilder.userInfo.fundAccounts.get(0));
					accountPositions.add(0);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			AccountAdapter adapter = new AccountAdapter(context, accountList);
			accountSpinner.setAdapter(adapter);
			accountSpinner.setSelection(0);
			accountSpinner.setOnItemSelectedListener(new BuyFixedStoreSpinnerListener(this));
			accountSpinner.invalidate();
			// Disabled, so the listener attached above never sees a user change and the row shown
			// stays at 0.
			accountSpinner.setEnabled(false);
		}
	}

	@Override
	protected void markBusy() {
		super.markBusy();
		ApplicationHlb.needRefresh = true;
		// Each markBusy call sends exactly one purchase request through submitBuy.
		submitBuy();
	}

	final void submitBuy() {
		AccountHelper accountHelper = new AccountHelper();

		// Users with the "b" right go through request 1508; all others go through 1520.
		if (accountHelper.hasAccRight("b")) {
			HashMap msgParamMap = new HashMap();
			msgParamMap.put("buyFundMoney", buyAmount);
			msgParamMap.put("HXMoneyMsgParamProductKey", productInfo);
			msgParamMap.put("kkrq", selectedDay);
			msgParamMap.put("accountpos", selectedAccountPos);
			// the second step lists the cards of the plan account
			msgParamMap.put("accounttype", "b");
			// Example: an intent with exchangeType 7, buyplanno and storecycle sends those three
			// values; without them exchangeType goes out as 3.
			if (exchangeType == 7) {
				msgParamMap.put("exchangeType", 7);
				msgParamMap.put("buyplanno", buyPlanNo);
				msgParamMap.put("storecycle", storeCycle);
			} else {
				msgParamMap.put("exchangeType", 3);
			}
			msgParamMap.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1508(msgParamMap);
		} else {
			// This variant sends no accountpos, buyplanno or storecycle, and always sends
			// exchangeType 3.
			HashMap msgParamMap = new HashMap();
			msgParamMap.put("exchangeType", 3);
			msgParamMap.put("HXMoneyMsgParamProductKey", productInfo);
			msgParamMap.put("accounttype", "b");
			msgParamMap.put("buyFundMoney", buyAmount);
			msgParamMap.put("kkrq", selectedDay);
			msgParamMap.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1520(msgParamMap);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_fixed_store_product);
		// findViews must run first, because readIntentExtras may show a dialog and later steps use
		// the bound views; readIntentExtras must precede initAmountInput and
		// showProductAndAccounts, which dereference productInfo.
		findViews();
		readIntentExtras();
		bindBackButton();
		initAmountInput();
		showProductAndAccounts();
		bindListeners();
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(new BuyFixedStoreConfirmListener(this));
		dayView.setOnClickListener(new BuyFixedStorePickerClickListener(this));
		WheelChangeListener changedListener = new WheelChangeListener(this);

		// The first call installs the 1 to 28 adapter so today's day can be selected; the second
		// clamps it. On day 30, item 29 is set, then min(28, 30) gives item 27 and selectedDay
		// "28".
		setupDayWheel(null, null, dayWheel);
		dayWheel.setCurrentItem(currentDay - 1);
		setupDayWheel(null, null, dayWheel);
		dayWheel.addChangingListener(changedListener);
		tipView.setOnClickListener(new BuyFixedStoreNoOpClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// The gotoMain extra decides whether request 1053 is sent for the product before the
		// screen closes.
		if (returnToMain) {
			HashMap msgParamMap = new HashMap();
			msgParamMap.put("HXMoneyMsgParamProductKey", productInfo);
			msgParamMap.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1053(msgParamMap);
		}
		this.finish();
	}

	private void readIntentExtras() {

		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
				if (bundle.containsKey("exchangeType")) {
					exchangeType = (Integer) bundle.get("exchangeType");
				}
				if (bundle.containsKey("storecycle")) {
					storeCycle = (String) bundle.get("storecycle");
				}
				if (bundle.containsKey("buyplanno")) {
					buyPlanNo = (String) bundle.get("buyplanno");
				}
				if (bundle.containsKey("gotoMain")) {
					returnToMain = (Boolean) bundle.get("gotoMain");
				}
				// Only the presence of the key matters; its value is never read.
				if (bundle.containsKey("showdialog")) {
					PurchaseDialog dialog = new PurchaseDialog(context, R.style.dialog, this);
					dialog.setContentView(R.layout.dialog_msg);
					dialog.showTitle(resources.getString(R.string.get_bake_fund));
					dialog.show();
				}
			}
		}
	}

	private void initAmountInput() {
		if (TextUtils.isEmpty(productInfo.investOrigin)) {
			productRate = 0.0;
		} else {
			productRate = Double.valueOf(productInfo.investOrigin);
		}
		String bankName = "";
		try {
			// Any failure here, whether a missing account, a missing channel entry or an
			// unparseable amount, falls back to the bank-name limit; bankName stays "" if the
			// account lookup failed.
			bankName = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(selectedAccountPos)).bankName;
			String bankCode = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(selectedAccountPos)).bankCode;
			ClientSummary clientSummary = (ClientSummary) RequestBuilder.channelMap.get(bankCode);
			maxAmount = Double.valueOf(clientSummary.amount);
		} catch (Exception e) {
			maxAmount = CommonUtils.getLimitAmount(context, bankName);
			e.printStackTrace();
		}
		// The cast truncates, so a limit of 50000.75 is shown as 50000.
		hintText = resources.getString(R.string.buy_product_max_amount_default, bankName, (int) maxAmount);
		String hint = resources.getString(R.string.def_amount_input_default);
		EditText inputAmount = (EditText) this.findViewById(R.id.amount_input);
		inputAmount.setHint(hint);
		inputAmount.addTextChangedListener(new AmountTextWatcher(this, hint));
	}

	void setupDayWheel(WheelView year, WheelView month, WheelView day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, currentYear);
		calendar.set(Calendar.MONTH, currentMonth);
		// show days
		int maxNum = MAX_DAY;
		// The adapter covers days 1 to MAX_DAY; its last argument is today's zero-based day of the
		// month from the calendar.
		dayAdapter = new BuyFixedStoreWheelAdapter(this, context, 1, maxNum, calendar.get(Calendar.DAY_OF_MONTH) - 1);
		dayAdapter.setItemTextResource(R.string.fixed_store_day_wheel);
		day.setViewAdapter(dayAdapter);
		// The one-based day is clamped to 28 and stored in selectedDay padded to two digits.
		int cd = Math.min(maxNum, day.getCurrentItem() + 1);
		day.setCurrentItem(cd - 1, true);
		selectedDay = cd < 10 ? "0" + cd : String.valueOf(cd);
	}
}
