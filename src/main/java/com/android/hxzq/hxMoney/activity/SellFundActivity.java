/*
 * Sets up the screen for selling a fund holding. It shows the first of the user's fund accounts
 * that match the product's company and the account type, with the bank name, icon and last four
 * digits. The other matching accounts are listed below as clickable rows. onCreate reads the
 * extras: the product, the parallel tradeaccolist and moneylist arrays, and the account type,
 * which defaults to "a". It then loads the accounts and sets maxMoney from
 * productInfo.investOrigin. The available amount for the chosen account comes from the intent
 * arrays for type "b", and otherwise from the parallel records and items lists in
 * RequestBuilder.fundInfo.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;

public class SellFundActivity extends HXMoneyCommActivity {

	private static final double MAX_AMOUNT = 50000.0;

	/**
	 * Parallel to moneyList: moneyList[i] is the amount for tradeAccountList[i]. Both are used
	 * only when accountType is "b".
	 */
	String[] tradeAccountList;
	String[] moneyList;

	Button confirmButton = null;
	EditText amountEdit = null;
	TextView balanceText = null;
	ImageView arrowImage = null;
	LinearLayout fundLayout = null;

	private LinearLayout selectedAccountLayout = null;
	LinearLayout accountListLayout = null;

	ProductInfo productInfo = null;
	String availableMoney = "0.00";
	/**
	 * Replaced in setupAmountInput by the product's investOrigin value.
	 */
	double maxMoney = 1.0;

	/**
	 * Filled by collectMatchingAccounts alongside accountItems, index for index. selectedValue
	 * takes the entry for the chosen account.
	 */
	private ArrayList iconIds = new ArrayList();
	int selectedValue = 0;
	private AccountHelper accountHelper = null;
	String accountType = "a";
	/**
	 * The index of the account shown on top. showAccountList leaves this index out of the list.
	 */
	int selectedPosition = 0;
	ArrayList accountItems = null;

	private void findViews() {

		amountEdit = (EditText) findViewById(R.id.et_pay_input);
		confirmButton = (Button) findViewById(R.id.bt_sell_fund_next);
		balanceText = (TextView) findViewById(R.id.tv_sell_fund_balance);
		arrowImage = (ImageView) findViewById(R.id.iv_channel_selector);
		fundLayout = (LinearLayout) findViewById(R.id.ll_sell_fund_balance);
		selectedAccountLayout = (LinearLayout) findViewById(R.id.ll_pay_card);
		accountListLayout = (LinearLayout) findViewById(R.id.ll_sell_other_channel_layout);
		accountHelper = new AccountHelper();
	}

	private void loadAccounts() {

		accountItems = new ArrayList();
		// Both lists are filled together. Only when this returns true is the first match displayed
		// and selectedPosition reset to 0.
		if (accountHelper.collectMatchingAccounts(productInfo.companyName, accountType, accountItems, iconIds)) {
			int accounTypeCount = accountItems.size();
			showSelectedAccount(accountItems, 0);
			selectedPosition = 0;

			// With a single match the arrow is hidden and no list is built.
			if (accounTypeCount == 1)
				arrowImage.setVisibility(View.INVISIBLE);
			else
				showAccountList(accountItems);
		}

		// This description is shown for type "b" whether or not any account matched.
		if ("b".equals(accountType)) {
			TextView balanceDescText = (TextView)findViewById(R.id.tv_sell_fund_balance_desc);
			balanceDescText.setVisibility(View.VISIBLE);
		}
	}

	private void bindListeners() {

		confirmButton.setOnClickListener(new SellFundSubmitListener(this));
		selectedAccountLayout.setOnClickListener(new SellFundToggleListener(this));
		arrowImage.setOnClickListener(new SellFundToggleDuplicateListener(this));
	}

	private void readIntent() {

		Intent intent = getIntent();
		if (intent != null) {
			Bundle extra = intent.getExtras();
			if (extra != null) {
				if (extra.containsKey("productInfo")) {
					productInfo = (ProductInfo) extra.get("productInfo");
				}
				if (extra.containsKey("tradeaccolist")) {
					tradeAccountList = (String[]) extra.get("tradeaccolist");
				}
				if (extra.containsKey("moneylist")) {
					moneyList = (String[]) extra.get("moneylist");
				}
				if (extra.containsKey("accounttype")) {
					accountType = extra.getString("accounttype");
				}
			}
		}
	}

	private void setupAmountInput() {

		// A non-numeric investOrigin throws NumberFormatException here, during onCreate.
		maxMoney = Double.valueOf(productInfo.investOrigin);

		amountEdit.addTextChangedListener(new SellAmountTextWatcher(this));
	}

	private void fillAccountView(View accountOptionLayout, ArrayList list, int index) {

		TextView bankNameText = (TextView) accountOptionLayout.findViewById(R.id.tv_bank_name);
		ImageView bankIconImage = (ImageView) accountOptionLayout.findViewById(R.id.iv_bank_icon);
		TextView balanceText = (TextView) accountOptionLayout.findViewById(R.id.tv_bank_balance);

		FundAccount fundAccount = (FundAccount) list.get(index);
		bankNameText.setText(fundAccount.bankName);

		// An icon id of 0 means no icon was found. The name is then coloured dark blue and the
		// icon view is removed from layout.
		int bankIcon = CommonUtils.getIconResId(context, fundAccount.bankName);
		if (bankIcon != 0)
			bankIconImage.setImageResource(bankIcon);
		else {
			bankNameText.setTextColor(resources.getColor(R.color.dark_blue));
			bankIconImage.setVisibility(View.GONE);
		}

		balanceText.setText(context.getResources().getString(R.string.account_ending,
				CommonUtils.getLastFourChars(fundAccount.bankNo)));
	}

	void showAccountList(ArrayList list) {

		// The list is rebuilt from scratch, so calling this after a selection change replaces the
		// old rows.
		accountListLayout.removeAllViews();

		int accounTypeCount = list.size();
		for (int index = 0; index < accounTypeCount; index++) {
			if (index != selectedPosition) {
				View accountOptionLayout = LayoutInflater.from(context).inflate(
						R.layout.register_account_list_item, null);
				fillAccountView(accountOptionLayout, list, index);
				// Each row's listener gets its own index into the list.
				accountOptionLayout.setOnClickListener(new SellFundOptionClickListener(this, index, list));
				accountOptionLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				accountListLayout.addView(accountOptionLayout);
			}
		}
	}

	void showSelectedAccount(ArrayList list, int index) {

		TextView bankNameText = (TextView) selectedAccountLayout.findViewById(R.id.tv_bank_name);
		ImageView bankIconImage = (ImageView) selectedAccountLayout.findViewById(R.id.iv_bank_icon);
		TextView balanceText = (TextView) selectedAccountLayout.findViewById(R.id.tv_bank_balance);

		FundAccount fundAccount = (FundAccount) list.get(index);
		bankNameText.setText(fundAccount.bankName);

		int bankIcon = CommonUtils.getIconResId(context, fundAccount.bankName);
		if (bankIcon != 0)
			bankIconImage.setImageResource(bankIcon);
		else {
			bankNameText.setTextColor(resources.getColor(R.color.dark_blue));
			bankIconImage.setVisibility(View.GONE);
		}

		balanceText.setText(context.getResources().getString(R.string.account_ending,
				CommonUtils.getLastFourChars(fundAccount.bankNo)));

		// iconIds must have an entry at this index. It is unboxed from the raw list.
		selectedValue = (Integer) iconIds.get(index);

		String tradeAccountStr = ((FundAccount) list.get(index)).tradeAccount;
		if ("b".equals(accountType)) {
			// Without the intent arrays the method returns here, leaving availableMoney and the
			// hint as they were.
			if (tradeAccountList == null)
				return;

			int length = tradeAccountList.length;
			// The loop writes "0.00" for each non-matching entry until a match breaks out. For
			// example, with {"A1","A2"} and {"10.5","20"}, selecting "A2" sets "0.00" and then
			// "20". With no match the result is "0.00". An empty array leaves the previous value.
			for (int mn = 0; mn < length; mn++) {
				if (tradeAccountList[mn].equals(tradeAccountStr)) {
					availableMoney = moneyList[mn];
					break;
				} else
					availableMoney = "0.00";
			}
		} else {
			// Same matching rule, but against the session's records list, with amounts taken from
			// items at the same index.
			int tradeAccountlistSize = RequestBuilder.fundInfo.records.size();
			for (int j = 0; j < tradeAccountlistSize; j++) {
				if (((String) RequestBuilder.fundInfo.records.get(j)).equals(tradeAccountStr)) {
					availableMoney = (String) RequestBuilder.fundInfo.items.get(j);
					break;
				} else
					availableMoney = "0.00";
			}
		}

		// The hint shows the amount after passing it through fixDecimalPlaces with 3.
		amountEdit.setHint(resources.getString(R.string.pay_input_hint,
				CommonUtils.fixDecimalPlaces(availableMoney, 3)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.sell_fund_activity);

		readIntent();
		findViews();
		loadAccounts();
		bindBackButton();
		setupAmountInput();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
