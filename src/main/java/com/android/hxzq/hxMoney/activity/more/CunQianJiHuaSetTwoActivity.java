/*
 * Form for setting up a savings plan. It collects an amount, a first save date and day, a save
 * frequency and a total month count. The public setters store each value and update its label.
 * submitPlan checks the inputs in a fixed order and stops at the first failure with a message. It
 * then writes the plan to the "preferencecqjh" store under the keys CunQianJiHuaActivity reads,
 * marks every period open, sends message 1058 and closes.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.activity.PageRouter;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.util.ResourceUtils;

import java.util.HashMap;

public class CunQianJiHuaSetTwoActivity extends HXMoneyCommActivity {


	private TextView amountLabel = null;
	private EditText amountInput = null;
	private TextView firstDateText = null;
	private TextView frequencyText = null;
	private TextView monthText = null;

	Button finishButton = null;

	/**
	 * Read from the "cqjhType" extra. A value of 1 means the entered amount is the plan total;
	 * other values mean it is the amount for each period.
	 */
	private int planType = 0;
	private ProductInfo productInfo = null;
	private String firstSaveDate = "";
	private int firstSaveDay = 0;
	private int saveFrequency = 0;
	private int totalMonth = 0;
	/**
	 * The fewest periods submitPlan accepts, where the period count is totalMonth divided by
	 * saveFrequency.
	 */
	private final int minPeriods = 3;

	/**
	 * initViews sets it by plan type: a type 1 total allows eight nines, a per-period amount
	 * seven.
	 */
	int maxAmount = 99999999;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cunqianjihua_set_two_activity);

		readExtras();
		initViews();
		initListeners();
		bindBackButton();

	}

	private void readExtras() {

		Intent intent = getIntent();

		if (null != intent) {
			Bundle bundle = intent.getExtras();
			if (null != bundle) {
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
				if (bundle.containsKey("cqjhType")) {
					planType = (Integer) bundle.get("cqjhType");
				}
			}
		}
	}

	private void initViews() {

		amountLabel = (TextView) findViewById(ResourceUtils.getIdResId(context,
				"cunqianjihua_jesd_jine"));
		amountInput = (EditText) findViewById(ResourceUtils.getIdResId(context, "cunqian_money"));
		// The label and hint differ by type because type 1 asks for the whole total while other
		// types ask for the amount for each period.
		if (1 == planType) {
			amountLabel.setText(context.getResources().getString(
					ResourceUtils.getStringResId(context,
							"cunqianjihua_jesd_text_5")));
			amountInput.setHint(context.getResources().getString(
					ResourceUtils.getStringResId(context,
							"cunqianjihua_jesd_text_6")));
			maxAmount = 99999999;
		} else {
			amountLabel.setText(context.getResources().getString(
					ResourceUtils.getStringResId(context,
							"cunqianjihua_jesd_text_14")));
			amountInput.setHint(context.getResources().getString(
					ResourceUtils.getStringResId(context,
							"cunqianjihua_jesd_text_15")));
			maxAmount = 9999999;
		}

		firstDateText = (TextView) findViewById(ResourceUtils.getIdResId(context,
				"first_save_date"));
		frequencyText = (TextView) findViewById(ResourceUtils.getIdResId(context, "save_frequency"));
		monthText = (TextView) findViewById(ResourceUtils.getIdResId(context, "total_month"));
		finishButton = (Button) findViewById(ResourceUtils.getIdResId(context,
				"button_cqjh_finish"));

	}

	private void initListeners() {

		FrameLayout firstDateFrameLayout = (FrameLayout) findViewById(ResourceUtils.getIdResId(context,
						"linearlayout2"));
		firstDateFrameLayout.setOnClickListener(new CunQianJiHuaSetTwoOneListener(
				this));

		FrameLayout frequencyFrameLayout = (FrameLayout) findViewById(ResourceUtils.getIdResId(context,
						"linearlayout3"));
		frequencyFrameLayout.setOnClickListener(new CunQianJiHuaSetTwoTwoListener(
				this));

		FrameLayout totalmonthFrameLayout = (FrameLayout) findViewById(ResourceUtils.getIdResId(context,
						"linearlayout4"));
		totalmonthFrameLayout
				.setOnClickListener(new CunQianJiHuaSetTwoThreeListener(this));

		Button finishButton = (Button) findViewById(ResourceUtils.getIdResId(context,
				"button_cqjh_finish"));
		finishButton.setOnClickListener(new CunQianJiHuaSetTwoHelpListener(
				this));

		amountInput.addTextChangedListener(new ExperienceAmountTextWatcher(this));

	}

	
	//定期存钱计划提交
	final void submitPlan() {
		String msg = "";
		String planMoney = amountInput.getText().toString();
		// Checks run in this order: amount, first date, frequency, months, then period count. Only
		// the first failure is reported, with a message chosen by plan type for an empty amount.
		if ((null == planMoney) || (planMoney.equals(""))) {
			if (1 == planType) {
				msg = resources.getString(R.string.cunqianjihua_jesd_text_error_2);
				sendMessageWithArg(msg, 0);
			} else {
				msg = resources.getString(R.string.cunqianjihua_jesd_text_error_22);
				sendMessageWithArg(msg, 0);
			}
			return;
		} else if ((firstSaveDate == null) || (firstSaveDate.equals(""))) {
			msg = resources.getString(R.string.cunqianjihua_jesd_text_17);
			sendMessageWithArg(msg, 0);
			return;
		} else if (0 == saveFrequency) {
			msg = resources.getString(R.string.cunqianjihua_jesd_text_18);
			sendMessageWithArg(msg, 0);
			return;
		} else if (0 == totalMonth) {
			msg = resources.getString(R.string.cunqianjihua_jesd_text_19);
			sendMessageWithArg(msg, 0);
			return;
		} else if (totalMonth / saveFrequency < minPeriods) {
			msg = resources.getString(R.string.cunqianjihua_month_little_text, minPeriods);
			sendMessageWithArg(msg, 0);
			return;
		} else {
			
			// The amount is passed through fixDecimalPlaces with 3 before it is stored and sent,
			// so the stored and sent values match.
			planMoney=CommonUtils.fixDecimalPlaces(planMoney, 3);
			
			PrefsStore storePreference = new PrefsStore(getApplicationContext(),
					"preferencecqjh");

			storePreference.putString("cqjhMoney", planMoney);
			storePreference.putString("firstSaveDate", firstSaveDate);
			storePreference.putInt("firstSaveDay", firstSaveDay);
			storePreference.putInt("saveFrequency", saveFrequency);
			storePreference.putInt("totalMonth", totalMonth);
			storePreference.putInt("cqjhType", planType);

			int length = totalMonth / saveFrequency;
			String status = "";
			// Writes one "2" (open) per period, joined by commas with no trailing comma: 4 periods
			// give "2,2,2,2". This is the form that CunQianJiHuaActivity parses and its
			// saveStatusList writes.
			for (int i = 0; i < length - 1; i++) {
				status = status + "2,";
			}
			status = status + "2";
			storePreference.putString("cqjhStatus", status);
			// Setting "cqjhisset" to 1 in the store and in ApplicationHlb gives the plan page set
			// state 1.
			storePreference.putInt("cqjhisset", 1);
			ApplicationHlb.cqjhIsSet = 1;
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("HXMoneyMsgParamMsgActivity", context);
			map.put("HXMoneyMsgParamProductKey", productInfo);
			map.put("cqjhType", planType);
			map.put("cqjhMoney", planMoney);
			map.put("firstSaveDate", firstSaveDate);
			map.put("firstSaveDay", firstSaveDay);
			map.put("saveFrequency", saveFrequency);
			map.put("totalMonth", totalMonth);

			// The same plan values go into the map as into the store, with this page and the
			// product added for message 1058.
			PageRouter.sendMessage(1058, map, false);

			finish();

			return;

		}

	}

	/**
	 * The frequency is stored as given; a value of 0 makes submitPlan refuse the plan.
	 */
	public void setSaveFrequency(int frequency) {
		saveFrequency = frequency;
		String str = resources.getString(
				ResourceUtils.getStringResId(context, "wheelview_week"), frequency);
		frequencyText.setText(str);
	}

	public void setTotalMonth(int month) {
		totalMonth = month;
		String str = resources.getString(
				ResourceUtils.getStringResId(context, "wheelview_month"), month);
		monthText.setText(str);
	}


	/**
	 * The date string is later split on dots into year, month and day by CunQianJiHuaActivity,
	 * while the day alone is shown here and kept as firstSaveDay.
	 */
	public void setFirstSaveDate(String date, int day) {
		firstSaveDate = date;
		firstSaveDay = day;
		String str = resources.getString(R.string.cunqianjihua_in_day, day);
		firstDateText.setText(str);
	}

}
