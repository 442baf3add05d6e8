/*
 * Recomputes both income lines from the dialog's amount and term fields whenever a watched field
 * changes. It uses the product's yield and a fixed current-account rate of "0.35", then hands both
 * results to the dialog to show.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;

/**
 * 收益计算器：金额或天数改变时，按所看产品最新的七日年化收益率算出预期收益，
 * 并按银行活期利率 0.35% 算出同期的活期收益作对比。
 */
class TermTextWatcher implements TextWatcher {
	static final String BANK_CURRENT_RATE = "0.35";

	final PurchaseDialog dialog;
	final TextView incomeText;
	final TextView bankIncomeText;

	TermTextWatcher(PurchaseDialog dialog, TextView incomeText, TextView bankIncomeText, String productCode) {
		this.dialog = dialog;
		this.incomeText = incomeText;
		this.bankIncomeText = bankIncomeText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both fields are read again on every change, so the same watcher can serve either field.
		String amount = ((EditText) dialog.findViewById(R.id.amountInput)).getText().toString();
		String days = ((EditText) dialog.findViewById(R.id.termInput)).getText().toString();
		dialog.setTwoLines(incomeText, bankIncomeText, dialog.calcInterest(amount, days, productRate()),
				dialog.calcInterest(amount, days, BANK_CURRENT_RATE));
	}

	/** The newest seven-day yield of the product on screen, as its detail page loaded it. */
	private String productRate() {
		// Returns the first value the map's iteration yields, as a string; an empty map gives "0",
		// so the expected income then uses a zero rate.
		for (Object yield : RequestBuilder.bankBranch.primaryMap.values()) {
			return String.valueOf(yield);
		}
		return "0";
	}
}
