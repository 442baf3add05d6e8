/*
 * Shows savings projections on a comparison layout from two integers passed in the intent: a
 * monthly amount and a starting total. onCreate binds the back button, reads both extras, and then
 * showResults fills two groups of three rows for 5, 15 and 30 years. One group uses a rate of
 * 0.0035 and the other 0.05. Every figure comes from calculateFutureValue, which reads the two
 * fields set by readExtras, so readExtras must run before showResults.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;

import java.text.DecimalFormat;

public class FixedStoreExperienceTwoActivity extends HXMoneyCommActivity {
	private int moneyPerMonth = 0;
	private int moneyTotal = 0;

	/**
	 * Both keys must be present with Integer values; missing extras, a missing key or another type
	 * throws during the cast or unboxing, which ends onCreate.
	 */
	private void readExtras() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		moneyPerMonth = (Integer) (bundle.get("moneypermonth"));
		moneyTotal = (Integer) (bundle.get("moneytotal"));
	}

	/**
	 * 计算未来值 公式：每月投入额*（（1+月利率）^周期-1）/月利率*（1+月利率）+当前资金存量额*（1+利率）^周期
	 * 
	 * @param iPeriod
	 *            年数
	 * @param iRate
	 *            利率
	 * @return 未来值
	 */
	private double calculateFutureValue(int iPeriod, double iRate) {
		// Compounds monthly. With m = iRate / 12 and n = iPeriod * 12, the result is moneyPerMonth
		// * ((1+m)^n - 1) / m * (1+m) + moneyTotal * (1+m)^n, since dividing by iRate and then
		// multiplying by 12 equals dividing by m. Example: 100 per month, total 0, 5 years at 0.05
		// gives (1.0041667^60 - 1) / 0.0041667 * 1.0041667 * 100, about 6828.94. iRate must be
		// non-zero, or the first term becomes NaN.
		return moneyPerMonth * (Math.pow(iRate / 12 + 1, iPeriod * 12) - 1) / iRate * 12 * (iRate / 12 + 1) + moneyTotal * (Math.pow(iRate / 12 + 1, iPeriod * 12));
	}

	private void showResults() {
		// "#.##" keeps at most two decimals and drops trailing zeros, so 8.3573 prints as 8.36 and
		// 8.50 prints as 8.5.
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		TextView tvOneFixedDepositoryResult = (TextView) findViewById(R.id.tvOneFixedDepositoryResult);
		// All three low-rate labels get the same string, formatted with moneyPerMonth.
		tvOneFixedDepositoryResult.setText(resources.getString(R.string.nFiveFixedStorePlan, moneyPerMonth));
		TextView tvTwoFixedDepositoryResult = (TextView) findViewById(R.id.tvTwoFixedDepositoryResult);
		tvTwoFixedDepositoryResult.setText(resources.getString(R.string.nFiveFixedStorePlan, moneyPerMonth));
		TextView tvThreeFixedDepositoryResult = (TextView) findViewById(R.id.tvThreeFixedDepositoryResult);
		tvThreeFixedDepositoryResult.setText(resources.getString(R.string.nFiveFixedStorePlan, moneyPerMonth));
		{
			TextView tvOneTotalMoney = (TextView) findViewById(R.id.tvOneTotalMoney);
			double iFutureValue = calculateFutureValue(5, 0.0035); // 五年的收益
			// Values above 10000 are divided by 10000 and shown with the Step4 string; smaller
			// ones are shown in full with Step3. For example, 100 per month for 30 years at 0.05
			// is about 83573, which shows as 8.36.
			if (iFutureValue > 10000) {
				tvOneTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep4, decimalFormat.format(iFutureValue / 10000)));
			} else {
				tvOneTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep3, decimalFormat.format(iFutureValue)));
			}
			TextView tvTwoTotalMoney = (TextView) findViewById(R.id.tvTwoTotalMoney);
			iFutureValue = calculateFutureValue(15, 0.0035); // 十五年的收益
			if (iFutureValue > 10000) {
				tvTwoTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep4, decimalFormat.format(iFutureValue / 10000)));
			} else {
				tvTwoTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep3, decimalFormat.format(iFutureValue)));
			}
			TextView tvThreeTotalMoney = (TextView) findViewById(R.id.tvThreeTotalMoney);
			iFutureValue = calculateFutureValue(30, 0.0035); // 三十年的收益
			if (iFutureValue > 10000) {
				tvThreeTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep4, decimalFormat.format(iFutureValue / 10000)));
			} else {
				tvThreeTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep3, decimalFormat.format(iFutureValue)));
			}
		}

		// The second group reuses the three label variables for the High views and repeats the
		// same three periods at a rate of 0.05.
		tvOneFixedDepositoryResult = (TextView) findViewById(R.id.tvOneFixedDepositoryResultHigh);
		tvOneFixedDepositoryResult.setText(resources.getString(R.string.nFiveFixedStorePlanHigh, moneyPerMonth));
		tvTwoFixedDepositoryResult = (TextView) findViewById(R.id.tvTwoFixedDepositoryResultHigh);
		tvTwoFixedDepositoryResult.setText(resources.getString(R.string.nFiveFixedStorePlanHigh, moneyPerMonth));
		tvThreeFixedDepositoryResult = (TextView) findViewById(R.id.tvThreeFixedDepositoryResultHigh);
		tvThreeFixedDepositoryResult.setText(resources.getString(R.string.nFiveFixedStorePlanHigh, moneyPerMonth));
		{
			TextView tvOneTotalMoney = (TextView) findViewById(R.id.tvOneTotalMoneyHigh);
			double iFutureValue = calculateFutureValue(5, 0.05); // 五年的收益
			if (iFutureValue > 10000) {
				tvOneTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep4, decimalFormat.format(iFutureValue / 10000)));
			} else {
				tvOneTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep3, decimalFormat.format(iFutureValue)));
			}
			TextView tvTwoTotalMoney = (TextView) findViewById(R.id.tvTwoTotalMoneyHigh);
			iFutureValue = calculateFutureValue(15, 0.05); // 十五年的收益
			if (iFutureValue > 10000) {
				tvTwoTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep4, decimalFormat.format(iFutureValue / 10000)));
			} else {
				tvTwoTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep3, decimalFormat.format(iFutureValue)));
			}
			TextView tvThreeTotalMoney = (TextView) findViewById(R.id.tvThreeTotalMoneyHigh);
			iFutureValue = calculateFutureValue(30, 0.05); // 三十年的收益
			if (iFutureValue > 10000) {
				tvThreeTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep4, decimalFormat.format(iFutureValue / 10000)));
			} else {
				tvThreeTotalMoney.setText(resources.getString(R.string.nFutureLowDepositoryResultStep3, decimalFormat.format(iFutureValue)));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixedstore_compare);
		bindBackButton();
		readExtras();
		showResults();
	}
}
