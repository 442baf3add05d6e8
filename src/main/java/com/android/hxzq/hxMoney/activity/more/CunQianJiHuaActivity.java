/*
 * Shows a saved savings plan as a schedule of periods and tracks which periods are done. onCreate
 * reads plan values from the launching intent. When no amount was passed it reads them from the
 * "preferencecqjh" store instead, then binds views and listeners. initPlanSchedule then derives
 * the period count, totals, dates and one status per period, and hands them to a ScheduleAdapter.
 * statusList is shared by initPlanSchedule, saveStatusList, updateSavedProgress and
 * onActivityResult, which keep it in step with the comma-joined "cqjhStatus" preference. Result
 * code 50 marks one period done; result code 51 clears the set flag, sends request 1058 and closes
 * the page.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.ScheduleAdapter;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;

public class CunQianJiHuaActivity extends HXMoneyCommActivity {

	private LinearLayout rootLayout = null;
	private ImageView badgeImage = null;
	private ImageView promoIcon = null;
	private ImageButton backButton = null;
	private TextView periodHintText = null;
	private TextView amountText = null;
	private TextView perPeriodText = null;
	private TextView doneCountText = null;
	private TextView periodCountText = null;
	private TextView firstDateText = null;
	private TextView paidAmountText = null;
	private TextView remainingText = null;
	private HorizontalListView scheduleList = null;
	private Button finishButton = null;

	PopupWindow popupWindow = null;

	ProductInfo productInfo = null;
	/**
	 * A value of 1 means planMoney is the whole plan total; any other value means planMoney is the
	 * amount for each period.
	 */
	private int planType = 0;
	private String planStatus = "";
	/**
	 * Copied from the "cqjhisset" preference in initViews; showPopup picks its icon and label from
	 * the values 1 and 2.
	 */
	int setState = 0;
	private String planMoney = "";
	private String firstSaveDate = "";
	private int firstSaveDay = 0;
	private int saveFrequency = 0;
	private int totalMonth = 0;

	private int startYear = 0, startMonth = 0, startDay = 0;
	private int endYear = 0, endMonth = 0;

	/**
	 * Holds one Short per period: 0 counts as done, 2 is still open, and initPlanSchedule turns a
	 * 2 into 1 once that period's date has been reached.
	 */
	private ArrayList statusList = new ArrayList();

	private ScheduleAdapter scheduleAdapter = null;

	/**
	 * Multiplied by the done count to show the paid amount, both in initPlanSchedule and again in
	 * updateSavedProgress.
	 */
	private double perPeriodAmount = 0.00;
	/**
	 * Loaded only in the preference fallback of initViews; while it stays empty, initPlanSchedule
	 * rebuilds and stores the per-period date string.
	 */
	private String tipStatus="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cunqian_jihua_activity);

		// The order matters: initViews reads stored values only when initData found no amount, and
		// initPlanSchedule runs last because it reads the fields set by both and writes into the
		// views.
		initData();
		initViews();
		initListeners();
		initTitleListeners();
		initPlanSchedule();
		
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The badge is only updated while badges are enabled, but the promo icon is shown or
		// hidden on every resume.
		if (ApplicationHlb.badgeEnabled) {
			if (ApplicationHlb.badgeVisible) {
				badgeImage.setVisibility(View.VISIBLE);
			} else {
				badgeImage.setVisibility(View.GONE);
			}
		}

		if (ApplicationHlb.promoVisible) {
			promoIcon.setVisibility(View.VISIBLE);
		} else {
			promoIcon.setVisibility(View.GONE);
		}
	}

	private void initData() {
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
				if (bundle.containsKey("cqjhMoney")) {
					planMoney = (String) bundle.get("cqjhMoney");
				}
				if (bundle.containsKey("firstSaveDate")) {
					firstSaveDate = (String) bundle.get("firstSaveDate");
				}
				if (bundle.containsKey("firstSaveDay")) {
					firstSaveDay = (Integer) bundle.get("firstSaveDay");
				}
				if (bundle.containsKey("saveFrequency")) {
					saveFrequency = (Integer) bundle.get("saveFrequency");
				}
				if (bundle.containsKey("totalMonth")) {
					totalMonth = (Integer) bundle.get("totalMonth");
				}
			}
		}
	}

	private void initViews() {

		rootLayout = (LinearLayout) this.findViewById(R.id.include_layout);
		badgeImage = (ImageView) rootLayout
				.findViewById(R.id.activity_kaixin_comm_badge);
		promoIcon = (ImageView) rootLayout
				.findViewById(R.id.activity_kaixin_comm_promo_icon);

		ImageButton newImageButton = (ImageButton) rootLayout
				.findViewById(R.id.activity_kaixin_comm_title_left_button);
		newImageButton.setImageResource(R.drawable.top_button_back);

		backButton = (ImageButton) findViewById(R.id.cqjh_top_title_left_button);
		periodHintText = (TextView) findViewById(R.id.period);
		amountText = (TextView) findViewById(R.id.amount);
		perPeriodText = (TextView) findViewById(R.id.per_period_value);
		doneCountText = (TextView) findViewById(R.id.done_count);
		periodCountText = (TextView) findViewById(R.id.period_count);
		firstDateText = (TextView) findViewById(R.id.first_save_date);
		paidAmountText = (TextView) findViewById(R.id.paid_amount);
		remainingText = (TextView) findViewById(R.id.remaining_period);
		scheduleList = (HorizontalListView) findViewById(R.id.schedule_list);
		finishButton = (Button) findViewById(R.id.button_cqjh_finish);

		PrefsStore storePreference = new PrefsStore(getApplicationContext(),
				"preferencecqjh");
		// When the intent carried no amount, the whole plan comes from the store that
		// CunQianJiHuaSetTwoActivity.submitPlan writes under the same keys.
		if ((null == planMoney) || planMoney.equals("")) {
			planMoney = storePreference.getString("cqjhMoney", "0.00");
			firstSaveDate = storePreference.getString("firstSaveDate", "");
			firstSaveDay = storePreference.getInt("firstSaveDay", 0);
			saveFrequency = storePreference.getInt("saveFrequency", 0);
			totalMonth = storePreference.getInt("totalMonth", 0);
			planType = storePreference.getInt("cqjhType", 0);
			tipStatus=storePreference.getString("tipSaveDateStatus", "");
		}
		// Status and set flag always come from the store, even when the intent supplied the plan
		// values.
		planStatus = storePreference.getString("cqjhStatus", "");
		setState = storePreference.getInt("cqjhisset", 0);
		ApplicationHlb.cqjhIsSet = setState;

	}

	private void initPlanSchedule() {
		int i;
		int times = 0;
		ArrayList dateList = new ArrayList();
		ArrayList weekList = new ArrayList();
		ArrayList yearList = new ArrayList();

		// Integer division gives the period count: 12 months every 3 gives 4 periods, and 12 every
		// 5 gives 2.
		times = totalMonth / saveFrequency;

		// A plan shorter than one step still shows one period.
		if (0 == times) {
			times = 1;
		}
		periodHintText.setText(resources.getString(
				R.string.cunqianjihua_month_ifloor_text, times));

		// Type 1 splits the total, so 1200 over 4 periods shows 300 each; other types multiply, so
		// 300 for each of 4 periods shows a total of 1200.
		if (1 == planType) {
			amountText.setText(planMoney);
			perPeriodAmount = CommonUtils.parseDouble(planMoney) / times;
			perPeriodText
					.setText(CommonUtils.fixDecimalPlaces(CommonUtils
							.doubleToString(perPeriodAmount),3));
		} else {
			perPeriodAmount = CommonUtils.parseDouble(planMoney);
			amountText.setText(CommonUtils.fixDecimalPlaces(CommonUtils
					.doubleToString(perPeriodAmount * times), 3));
			perPeriodText.setText(planMoney);
		}

		int ndone = 0;

		if (null != planStatus) {
			// A status string without commas comes from a one-period plan. Its single value 0, 1 or
			// 2 is restored in that case; any other value leaves the list empty, and the schedule is
			// then skipped.
			if (-1 != planStatus.indexOf(",")) {
				String[] pStatus = planStatus.split(",");
				if (null != pStatus) {

					// Each part becomes one Short entry, and parts equal to "0" add to the done
					// count, so "0,0,2,2" gives four entries and ndone 2.
					for (String s : pStatus) {
						statusList.add(Short.parseShort(s));
						if ("0".equals(s)) {
							ndone = ndone + 1;
						}
					}
				}
			} else {
				if (planStatus.equals("0") || planStatus.equals("1") || planStatus.equals("2")) {
					statusList.add(Short.parseShort(planStatus));
					if ("0".equals(planStatus)) {
						ndone = ndone + 1;
					}
				}
			}
		}

        // Today is read in GMT+8; Time.month counts from 0, which is why every comparison below
        // adds 1.
        Time nowTime = new Time("GMT+8");
        nowTime.setToNow();

        String doneString=""+ndone;
		doneCountText.setText(doneString);
		periodCountText.setText(resources.getString(
				R.string.cunqianjihua_unit_text, times));

		// lastSaveDateFrom also sets startYear, startMonth and startDay. It must run before
		// dateStrStart is built, or the start date would be year 0.
		firstDateText.setText(firstSaveDate + "~"
				+ lastSaveDateFrom(firstSaveDate));
		// Paid amount is the done count times the per-period amount, for example 2 done at 300
		// shows 600.
		paidAmountText.setText(CommonUtils.fixDecimalPlaces(CommonUtils.doubleToString(ndone
				* perPeriodAmount), 3));
		
		// Both dates are built as year, month and day strings for daysBetween; a negative
		// difference is shown as 0.
		String dateStrStart = "" + startYear + CommonUtils.padLeadingZero(""+startMonth)
				+ CommonUtils.padLeadingZero(""+startDay);
		String dateStrEnd = "" + nowTime.year +CommonUtils.padLeadingZero( ""+(nowTime.month+1)) +CommonUtils.padLeadingZero(""+nowTime.monthDay);

		int nsaveDays =CommonUtils.daysBetween(dateStrStart, dateStrEnd);
		if (nsaveDays < 0) {
			nsaveDays = 0;
		}
		remainingText.setText(resources.getString(
				R.string.cunqianjihua_remaining, nsaveDays));
		boolean blastdone = false;
		boolean tipSetTimeStatus = false;
		
		// The schedule is built only when the stored status count matches the period count;
		// otherwise the list gets no adapter.
		if (times == statusList.size()) {
			int y = startYear;
			int m = startMonth;
			int d = startDay;

			// The date string is rebuilt only when no tip string was loaded.
			if((null!=tipStatus)
					&&(tipStatus.length()>0)
					){
				tipSetTimeStatus=false;
			}else{
				tipSetTimeStatus=true;
			}
			String tipStatus2="";
			for (i = 0; i < times; i++) {

				// The first period uses the day parsed from firstSaveDate directly rather than
				// firstSaveDay.
				if (0 == i) {
					dateList.add(CommonUtils.padZero(startMonth)
							+ "-"
							+ CommonUtils.padZero(startDay));
					weekList.add(CommonUtils.getChineseWeekday(startYear, startMonth,
							startDay));
					yearList.add("" + startYear);
					
					if (tipSetTimeStatus) {
						tipStatus2=tipStatus2
							+ (startYear + "." + CommonUtils.padZero(m)
							+ "."
							+ CommonUtils.padZero(d) + ":0,");
					}

					// True when the period date is on or before today, comparing year, then month,
					// then day.
					if ((y < nowTime.year)
							|| ((y == nowTime.year) && (m < nowTime.month + 1))
							|| ((y == nowTime.year) && (m == nowTime.month + 1) && (d <= nowTime.monthDay))) {
						// Only an open entry (2) is changed to 1; blastdone makes the list be
						// saved once after the loop rather than for each period.
						if (2 == (Short) statusList.get(i)) {
							statusList.set(i, (short) (1));
							blastdone = true;
						}
					}

				} else {

					// Each later period starts from the previous period's year and month and moves
					// by saveFrequency through normalizeYearMonth. Its day comes from
					// clampDayOfMonth with firstSaveDay.
					int[] result = CommonUtils.normalizeYearMonth(y, m, saveFrequency);

					y = result[0];
					m = result[1];

					d = CommonUtils.clampDayOfMonth(y, m, firstSaveDay);

					dateList.add(CommonUtils.padZero(m)
							+ "-"
							+ CommonUtils.padZero(d));
					weekList.add(CommonUtils.getChineseWeekday(y, m,
							d));
					yearList.add("" + y);

					if (tipSetTimeStatus) {
						tipStatus2=tipStatus2
								+ (( y + "." + CommonUtils.padZero(m)
								+ "."
								+ CommonUtils.padZero(d) + ":0,"));
					}
					if ((y < nowTime.year)
							|| ((y == nowTime.year) && (m < nowTime.month + 1))
							|| ((y == nowTime.year) && (m == nowTime.month + 1) && (d <= nowTime.monthDay))) {
						if (2 == (Short) statusList.get(i)) {
							statusList.set(i, (short) (1));
							blastdone = true;
						}
					}
				}

			}
			// Each entry has the form year.MM.dd:0 followed by a comma, one entry per period.
			if (tipSetTimeStatus) {	
				PrefsStore storePreference = new PrefsStore(
						getApplicationContext(), "preferencecqjh");
				storePreference.putString("tipSaveDateStatus", tipStatus2);
			}
			
			// The store is written only if some period changed from 2 to 1.
			if (blastdone) {
				saveStatusList();
			}
			scheduleAdapter = new ScheduleAdapter(context, this, dateList,
					weekList, yearList, statusList);
			if (2 == setState) {
			}
			scheduleList.setAdapter(scheduleAdapter);
		}
	}

	private void saveStatusList() {
		int i, len;
		String msg = "";
		len = statusList.size();

		// Writes the same comma-joined form that initPlanSchedule parses, with no trailing comma:
		// [0, 2, 1] becomes "0,2,1". An empty list writes nothing.
		if (len >= 1) {

			for (i = 0; i < (len - 1); i++) {
				msg = msg + statusList.get(i) + ",";
			}

			msg = msg + statusList.get(len - 1);

			PrefsStore storePreference = new PrefsStore(getApplicationContext(),
					"preferencecqjh");
			storePreference.putString("cqjhStatus", msg);

		}

	}

	/**
	 * The caller must already have set the paid entry to 0. The done count is read back from its
	 * TextView, so that text must stay a plain integer: 3 becomes 4, and at 300 per period the
	 * paid amount shows 1200.
	 */
	public void updateSavedProgress() {
		scheduleAdapter.notifyDataSetChanged();
		int ndone = Integer.parseInt(doneCountText.getText().toString())+1;
		
		doneCountText.setText(""+ndone);
		paidAmountText.setText(CommonUtils.fixDecimalPlaces(CommonUtils.doubleToString(ndone
				* perPeriodAmount), 3));
		saveStatusList();
	}

	private void initListeners() {

		backButton.setOnClickListener(new CunQianJiHuaRefreshClickListener(this));
		finishButton.setOnClickListener(new CunQianJiHuaBuyClickListener(this));

	}

	private void initTitleListeners() {

		ImageButton menuButton = (ImageButton) rootLayout
				.findViewById(R.id.activity_kaixin_comm_title_right_button);
		ImageButton badgeButton = (ImageButton) rootLayout
				.findViewById(R.id.activity_kaixin_comm_badge_button);
		ImageButton promoButton = (ImageButton) rootLayout
				.findViewById(R.id.activity_kaixin_comm_promo_button);

		menuButton.setOnClickListener(new CunQianJiHuaRetryClickListener(this));
		promoButton.setOnClickListener(new CunQianJiHuaQueryClickListener(this));
		badgeButton.setOnClickListener(new CunQianJiHuaFundClickListener(this));
	}

	// 解析首次存钱日期（yyyy.MM.dd），返回最后一期的日期
	private String lastSaveDateFrom(String firstDate) {

		String returnDate = "";
		if ((firstDate != null) && (-1 != firstDate.indexOf("."))) {
			// split takes a regular expression, so the dot is bracketed; a bare "." would match
			// every character and leave no parts.
			String split[] = firstDate.split("[.]");
			// Input that is not three dot-separated parts returns "" and leaves the start fields
			// at their previous values.
			if ((null != split) && (split.length == 3)) {
				startYear = Integer.parseInt(split[0]);
				startMonth = Integer.parseInt(CommonUtils.stripLeadingZero(split[1]));
				startDay = Integer.parseInt(CommonUtils.stripLeadingZero(split[2]));
				// The last period lies totalMonth minus saveFrequency months after the first: 12
				// months every 3 gives an offset of 9, the same as three steps of 3 in
				// initPlanSchedule.
				int[] result = CommonUtils.normalizeYearMonth(startYear, startMonth, totalMonth
						- saveFrequency);

				// If normalizeYearMonth returns null, the end year and month keep their previous
				// values.
				if (null != result) {
					endYear = result[0];
					endMonth = result[1];
				}
				
				int day = CommonUtils.clampDayOfMonth(endYear, endMonth, firstSaveDay);
				returnDate = endYear + "." + CommonUtils.padZero(endMonth) + "."
						+ CommonUtils.padZero(day);
			}
		}
		return returnDate;
	}

	void showPopup(View parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View popupView = layoutInflater.inflate(
				R.layout.cunqian_jihua_top_menu, null);

		ImageView onImageView = (ImageView) popupView
				.findViewById(R.id.cqjh_top_title_imageview_1);
		ImageView offImageView = (ImageView) popupView
				.findViewById(R.id.cqjh_top_title_imageview_2);

		TextView onTextView = (TextView) popupView
				.findViewById(R.id.cqjh_top_title_text_1);
		TextView offTextView = (TextView) popupView
				.findViewById(R.id.cqjh_top_title_text_2);

		LinearLayout onLayout = (LinearLayout) popupView
				.findViewById(R.id.cqjh_top_title_onlayout);
		LinearLayout offLayout = (LinearLayout) popupView
				.findViewById(R.id.cqjh_top_title_offlayout);

		// Only set states 2 and 1 change the first row; any other state keeps the layout's own
		// icon and text.
		if (2 == setState) {
			onImageView.setImageResource(R.drawable.jr_icon_yes_hover);
			onTextView.setText(resources.getString(R.string.cunqianjihua_acc_on));
		} else if (1 == setState) {
			onImageView.setImageResource(R.drawable.jr_icon_no_hover);
			onTextView.setText(resources.getString(R.string.cunqianjihua_acc_off));
		}
		onLayout.setOnClickListener(new CunQianJiHuaToggleClickListener(this,
				onImageView));
		offLayout.setOnClickListener(new CunQianJiHuaConfirmClickListener(this,
				offImageView));

		// The last argument makes the popup focusable, so it takes key and touch input while
		// shown.
		popupWindow = new PopupWindow(popupView,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new CunQianJiHuaTouchListener(this));

		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.cunqianjihua_more));

		// The popup is anchored to the top right of the shared title include, offset by 7 dp and
		// 60 dp.
		popupWindow.showAtLocation(
				(View) findViewById(R.id.activity_kaixin_comm_include),
				Gravity.TOP | Gravity.RIGHT, CommonUtils.dpToPx(context, 7.0F), CommonUtils.dpToPx(context, 60.0F));
	}

	@Override
	public void onBackPressed() {
		goBack();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result 50 marks the period at "accountpos" as done; pos is used as a list index, so it
		// must be below the period count.
		if (50 == resultCode) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if ((bundle != null) && (bundle.containsKey("accountpos"))) {
					int pos = bundle.getInt("accountpos");

					statusList.set(pos, (short) (0));

					updateSavedProgress();
				}
			}

		} else if (51 == resultCode) {
			// The set flag is cleared both in memory and in the store before request 1058 is sent
			// with the product and this page.
			ApplicationHlb.cqjhIsSet = 0;
			PrefsStore storePreference = new PrefsStore(getApplicationContext(),
					"preferencecqjh");
			storePreference.putInt("cqjhisset", 0);
			HashMap map = new HashMap();
			map.put("HXMoneyMsgParamProductKey", productInfo);
			map.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1058(map);
			finish();
		}

	}


	/**
	 * 打开提示页，结果回到本页面。
	 */
	public void showTipDialog(HashMap<String, Object> params) {
		// The caller's map is changed in place: this page is added as the message activity before
		// request 1109 is sent.
		params.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1109(params);
	}
}
