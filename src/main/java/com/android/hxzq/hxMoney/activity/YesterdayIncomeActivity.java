/*
 * Shows income as a list of bars in one of two modes, chosen by the "incometype" extra: "weak"
 * uses per-date income for account type "a" or "b", and "year" uses per-month income. onCreate
 * reads the extras, finds the views, shows the header amount passed in and wires the refresh
 * listener. A pull-to-refresh or a tap on the refresh time calls requestIncome, which picks a
 * controller query by mode and account type, or posts message 303 after 500 ms when no product or
 * account is available. handleBusinessMessage builds the bars: 469 from monthly XML rows, 470 from
 * RequestBuilder.fundList, and 482 from per-date bonus rows. It then calls finishLoading, which
 * ends the refresh and moves focus to the income text. The three builders work the same way: they
 * sum amounts per label, scale each bar's count between the smallest and largest raw amount, and
 * fade its period by position.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.item.BankCardAdapter;
import com.android.hxzq.hxMoney.item.ColorBarItem;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.ListViewForScrollView;
import com.android.hxzq.hxMoney.view.RefreshListener;
import com.android.hxzq.hxMoney.view.RefreshableView;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class YesterdayIncomeActivity extends HXMoneyCommActivity implements RefreshListener {
    private TextView totalIncomeView = null;
    private TextView todayIncomeView = null;
    private TextView incomeView = null;
    private TextView titleView = null;
    private RefreshableView refreshView = null;
    private LinearLayout primaryIncomeLayout = null;
    private LinearLayout secondaryIncomeLayout = null;
    private ProductInfo product = null;
    private AccountHelper dataHelper = null;
    /**
     * Expected to be "weak" or "year"; any other value leaves both header layouts hidden and makes
     * requestIncome send no query.
     */
    private String incomeType = "";
    /**
     * Starts at 12 and is replaced by the row count in showMonthlyIncome, where it divides the
     * position when fading bars.
     */
    private int monthCount = 12;
    /**
     * Starts as the "incomemoney" extra and is overwritten by showDailyIncomeChart and
     * handleStatusResponse once data arrives.
     */
    private String incomeAmount = "0.00";
    /**
     * Reset to zero only in requestIncome's "weak" branch. Each showDailyIncomeChart call adds
     * onto whatever is left since the last such reset.
     */
    private Double totalIncome = 0.00;
    /**
     * Defaults to "a". The value "b" changes the query in requestIncome, the header in
     * showIncomeHeader and the bar shades in showDailyIncomeChart.
     */
    private String accountType = "a";
    private FundAccount accountBean = null;

    /**
     * Looks up the income views and refresh view; must run before showIncomeHeader and
     * bindListeners, which dereference these fields.
     */
    private void findViews() {
        primaryIncomeLayout = (LinearLayout) findViewById(R.id.ll_fragment_investment_income_year);
        secondaryIncomeLayout = (LinearLayout) findViewById(R.id.ll_fragment_investment_income_daily);
        titleView = (TextView) findViewById(R.id.title);
        incomeView = (TextView) findViewById(R.id.tv_mima_area_title);
        todayIncomeView = (TextView) findViewById(R.id.tv_today_income);
        totalIncomeView = (TextView) findViewById(R.id.tv_total_income);
        // requestIncome dereferences dataHelper, so findViews must run before any refresh can
        // start.
        dataHelper = new AccountHelper();
        refreshView = (RefreshableView) findViewById(R.id.refresh_income);
        ((ScrollView) findViewById(R.id.sv_scrollview_main)).smoothScrollTo(0, 0);
    }

    /**
     * Wires the refresh-time click and pull-to-refresh; refreshView must already be set by
     * findViews.
     */
    private void bindListeners() {
        bindBackButton();
        ((TextView) findViewById(R.id.view_page_refresh_time)).setOnClickListener(new YesterdayIncomeRefreshListener(this));
        // The activity itself is the RefreshListener, so a pull calls onRefresh, which calls
        // requestIncome.
        refreshView.setRefreshListener(this);
    }

    /**
     * Sends one controller query for the current mode. Without a product, or without an account
     * matching accountType in dataHelper, it posts message 303 instead, and handleToastMessage
     * ends loading on that message.
     */
    final void requestIncome() {
        onPrepareRequest();
        if (product == null) {
            scheduleTimeout();
        } else {
            accountBean = dataHelper.findByAccRight(accountType);
            if (accountBean == null) {
                scheduleTimeout();
                return;
            }
            if ("weak".equals(incomeType)) {
                // Cleared before the daily query because showDailyIncomeChart adds every row's
                // income onto it.
                totalIncome = 0.00;

                if ("b".equals(accountType)) {
                    // Only "b" accounts whose product has interfaceType "2" use queryApplyRecords;
                    // every other "weak" case queries fund status for the product code and
                    // account.
                    if ("2".equals(product.interfaceType))
                        controller.queryApplyRecords();
                    else
                        controller.queryFundStatus(product.productCode, accountBean);
                } else
                    controller.queryFundStatus(product.productCode, accountBean);
            } else if ("year".equals(incomeType)) {
                // The "year" mode always queries fund detail, whatever the account type.
                controller.queryFundDetail(product.productCode, accountBean);
            }
        }
    }

    /**
     * Shows the last refresh time and then calls startRefresh, so onCreate leaves the view in its
     * refreshing state rather than stopping it.
     */
    private void stopRefreshing() {
        refreshView.showRefreshTime();
        refreshView.startRefresh();
    }

    /**
     * "weak" with "b" and "year" both show the primary layout with incomeAmount. "weak" with any
     * other account type shows the secondary layout with both amounts at 0.00 until the daily data
     * fills them.
     */
    private void showIncomeHeader() {
        if ("weak".equals(incomeType)) {
            if (accountType.equals("b")) {
                primaryIncomeLayout.setVisibility(View.VISIBLE);
                titleView.setText(resources.getString(R.string.yesterday_text));
                incomeView.setText(resources.getString(R.string.income_text_one, incomeAmount));
            } else {
                secondaryIncomeLayout.setVisibility(View.VISIBLE);
                todayIncomeView.setText(resources.getString(R.string.income_text_one, "0.00"));
                totalIncomeView.setText(resources.getString(R.string.income_text_one, "0.00"));
                titleView.setText(resources.getString(R.string.seven_days_income_plan_title));
            }
        } else if ("year".equals(incomeType)) {
            primaryIncomeLayout.setVisibility(View.VISIBLE);
            titleView.setText(resources.getString(R.string.yesterday_text));
            incomeView.setText(resources.getString(R.string.income_text_one, incomeAmount));
        }
    }

    /**
     * Each extra is optional; a missing key keeps the field's default. A present but empty
     * "incomemoney" is shown as 0.00, and a non-empty one is passed through
     * CommonUtils.fixDecimalPlaces with 3.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("incometype"))
                    incomeType = (String) bundle.get("incometype");
                if (bundle.containsKey("incomemoney")) {
                    String temp = (String) bundle.get("incomemoney");
                    if (TextUtils.isEmpty(temp)) {
                        incomeAmount = "0.00";
                    } else {
                        incomeAmount = CommonUtils.fixDecimalPlaces(temp, 3);
                    }
                }
                if (bundle.containsKey("productInfo"))
                    product = (ProductInfo) bundle.get("productInfo");
                if (bundle.containsKey("accounttype"))
                    accountType = (String) bundle.get("accounttype");
            }
        }
    }

    /**
     * Builds the per-date bars from the shared RequestBuilder.fundList rather than from a message,
     * and does nothing when that list is null or empty. Rows with the same formatted
     * "incomefpDate" are summed in rates. Only the first row for a date creates an item, and each
     * new item takes the next index in arrival order.
     */
    private void showDailyIncomeChart() {
        BankCardAdapter adapter = new BankCardAdapter(context);
        ArrayList<ColorBarItem> colorBarItems = new ArrayList<ColorBarItem>();
        ArrayList<Double> iRateList = new ArrayList<Double>();

        if (RequestBuilder.fundList != null && RequestBuilder.fundList.size() != 0) {
            ArrayList<YesterdayIncomeItem> mRateItems = new ArrayList<YesterdayIncomeItem>();
            HashMap<String, Double> rates = new HashMap<String, Double>();
            YesterdayIncomeItem item;
            double doubleRate = 0.00;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            int i = 0;
            for (HashMap<String, String> item2 : RequestBuilder.fundList) {
                double rate = CommonUtils.parseDouble(CommonUtils.prefixZeroForDot(item2.get("income")));
                // totalIncome adds every row's raw income, including rows merged into an existing
                // date.
                totalIncome += rate;
                String time = item2.get("incomefpDate");
                // iRateList keeps distinct raw row values, not per-date sums, and its sorted ends
                // give the min and max used for scaling.
                if (!iRateList.contains(rate))
                    iRateList.add(rate);
                time = formatDate(time);
                if (rates.containsKey(time)) {
                    doubleRate = rates.get(time) + rate;
                    // Each running sum is formatted to two places by DecimalFormat("#.00") and
                    // passed through fixDecimalPlaces before it is stored.
                    doubleRate = Double.valueOf(CommonUtils.fixDecimalPlaces(decimalFormat.format(doubleRate), 3));
                    rates.put(time, doubleRate);
                } else {
                    doubleRate = Double.valueOf(CommonUtils.fixDecimalPlaces(decimalFormat.format(rate), 3));
                    rates.put(time, doubleRate);
                    item = new YesterdayIncomeItem(this);
                    item.index = i;
                    item.label = time;
                    item.amount = doubleRate;
                    // The first new date gets the stronger of two shades and later dates the
                    // lighter one. An account type other than "a" or "b" leaves rank unset.
                    if (0 == i) {
                        if ("a".equals(accountType)) {
                            item.rank = Color.rgb(54, 160, 238);
                        } else if ("b".equals(accountType)) {
                            item.rank = Color.rgb(255, 162, 30);
                        }
                    } else {
                        if ("a".equals(accountType)) {
                            item.rank = Color.rgb(140, 201, 245);
                        } else if ("b".equals(accountType)) {
                            item.rank = Color.rgb(255, 186, 88);
                        }
                    }
                    mRateItems.add(item);
                    i++;
                }
            }

            Collections.sort(iRateList);
            double min = iRateList.get(0);
            double max = iRateList.get(iRateList.size() - 1);
            int j = 0;
            double curRate = 0.0;
            for (YesterdayIncomeItem tmpItem : mRateItems) {
                // Items whose amount is the smallest distinct rate, or equals the last full-count
                // amount, get the full 120 dp. Others get 120 dp scaled by the distance from the
                // minimum. With min 1.00 and max 5.00, an amount of 3.00 gives 120 dp times 0.5,
                // and 5.00 gives 0. With a single distinct rate, 0.0/0.0 is NaN and the int cast
                // gives 0.
                if (iRateList.indexOf(tmpItem.amount) != 0 && curRate != tmpItem.amount || iRateList.size() <= 1) {
                    try {
                        tmpItem.count = (int) (CommonUtils.dpToPx(context, 120f) * (1.0 - (tmpItem.amount - min) / (max - min)));
                    } catch (Exception e) {
                        tmpItem.count = 0;
                        e.printStackTrace();
                    }
                } else {
                    curRate = tmpItem.amount;
                    tmpItem.count = CommonUtils.dpToPx(context, 120f);
                }
                // The item's amount is replaced by the date's summed total only after its count is
                // set, so the scaling uses the first row's value.
                tmpItem.amount = rates.get(tmpItem.label);
                // Fades by position: with 7 dates, index 0 gives 255, index 3 gives 145, and index
                // 6 would give 36 but is raised to the floor of 100.
                tmpItem.period = (int) (255.0 * (1.0 - (double) tmpItem.index / rates.size()));
                if (tmpItem.period < 100)
                    tmpItem.period = 100;
                if (j == 0) {
                    // The header's first amount is the first date's summed total, while the second
                    // amount shows totalIncome.
                    incomeAmount = CommonUtils.fixDecimalPlaces(decimalFormat.format(tmpItem.amount), 3);
                }
                colorBarItems.add(new ColorBarItem(tmpItem));
                j++;
            }
            todayIncomeView.setText(resources.getString(R.string.income_text_one, incomeAmount));
            totalIncomeView.setText(resources.getString(R.string.income_text_one, CommonUtils.fixDecimalPlaces(decimalFormat.format(totalIncome), 3)));
            adapter.setItems(colorBarItems);
            ListViewForScrollView listView = (ListViewForScrollView) findViewById(R.id.lv_bar_listview);
            listView.setAdapter(adapter);
            // Build.VERSION.SDK is the API level as a string; above 10 the divider is 1 pixel,
            // otherwise 15.
            if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 10) {
                listView.setDividerHeight(1);
            } else {
                listView.setDividerHeight(15);
            }
        }
    }

    private void onPrepareRequest() {
    }

    private void finishLoading() {
        if (refreshView.isRefreshing())
            refreshView.finishRefresh();

        if ("weak".equals(incomeType)) {
            if ("b".equals(accountType)) {
                incomeView.setFocusable(true);
                incomeView.setFocusableInTouchMode(true);
                incomeView.requestFocus();
            } else {
                todayIncomeView.setFocusable(true);
                todayIncomeView.setFocusableInTouchMode(true);
                todayIncomeView.requestFocus();
            }
        } else {
            incomeView.setFocusable(true);
            incomeView.setFocusableInTouchMode(true);
            incomeView.requestFocus();
        }
    }

    private void scheduleTimeout() {
        Message msg = new Message();
        msg.what = 303;
        handler.sendMessageDelayed(msg, 500);
    }

    // Turns a yyyyMMdd date into yyyy-MM-dd; shorter input gives "".
    private String formatDate(String date) {
        String result = "";
        int length = 8;
        if (date != null && date.length() >= length) {
            String left = date.substring(0, 4);
            String middle = date.substring(4, 6);
            String right = date.substring(6);
            result = left + "-" + middle + "-" + right;
        }

        return result;
    }

    /**
     * Builds the per-month bars from the "row" list in the XML response. That object is used only
     * when its class is exactly ArrayList. Months are summed in rates by the raw "month" string,
     * and each new month's index is its order of first appearance, from 0 upward.
     */
    private void showMonthlyIncome(HXCommXMLHandler xmlRpc) {
        BankCardAdapter adapter = new BankCardAdapter(context);
        ArrayList<ColorBarItem> colorBarItems = new ArrayList<ColorBarItem>();
        ArrayList<YesterdayIncomeItem> mList2 = null;
        if (xmlRpc != null) {
            ArrayList<Double> iRateList = new ArrayList<Double>();
            mList2 = new ArrayList<YesterdayIncomeItem>();
            Object mObj = xmlRpc.GetObjectByName("row");
            ArrayList<HashMap<String, String>> mArrayList = null;
            if (mObj != null && mObj.getClass() == ArrayList.class)
                mArrayList = (ArrayList<HashMap<String, String>>) mObj;

            if (mArrayList != null && mArrayList.size() != 0) {
                // monthCount becomes the raw row count, so it exceeds the number of distinct
                // months whenever a month repeats.
                monthCount = mArrayList.size();
                int limit = monthCount;
                HashMap<String, Double> rates = new HashMap<String, Double>();
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                double doubleRate = 0.00;
                for (HashMap<String, String> item : mArrayList) {
                    if (limit <= 0)
                        break;
                    String time = item.get("month");
                    double rate = CommonUtils.parseDouble(CommonUtils.prefixZeroForDot(item.get("sunincome")));
                    if (!iRateList.contains(rate))
                        iRateList.add(rate);
                    if (rates.containsKey(time)) {
                        doubleRate = rates.get(time) + rate;
                        doubleRate = Double.valueOf(CommonUtils.fixDecimalPlaces(decimalFormat.format(doubleRate), 3));
                        rates.put(time, doubleRate);
                    } else {
                        doubleRate = Double.valueOf(CommonUtils.fixDecimalPlaces(decimalFormat.format(rate), 3));
                        rates.put(time, doubleRate);
                        YesterdayIncomeItem item2 = new YesterdayIncomeItem(this);
                        item2.index = monthCount - limit;
                        item2.label = time;
                        item2.amount = doubleRate;
                        mList2.add(item2);
                        --limit;
                    }
                }
                Collections.sort(iRateList);
                double curRate = 0.0;
                double min = iRateList.get(0);
                double max = iRateList.get(iRateList.size() - 1);
                int size = mList2.size();
                // Walks the items from last to first, so the bars are added in reverse order of
                // appearance. The last-appearing month is added first and gets the stronger shade.
                for (int i = size - 1; i >= 0; --i) {
                    YesterdayIncomeItem item3 = mList2.get(i);
                    if (i == (size - 1)) {
                        item3.rank = Color.rgb(54, 160, 238);
                    } else {
                        item3.rank = Color.rgb(140, 201, 245);
                    }

                    String time = item3.label;
                    // A label shorter than six characters gets its shade but no bar, since the
                    // loop skips it before the ColorBarItem is added.
                    if (time == null || time.length() < 6)
                        continue;
                    String nleft = time.substring(0, 4);
                    String nright = time.substring(4);
                    int index = iRateList.indexOf(item3.amount);
                    // The label is shown as its first four characters, a dash and the rest. The
                    // rates lookup below still uses the unchanged label.
                    item3.label = nleft + "-" + nright;
                    // Uses the same count rule as the daily chart: the smallest amount, or a
                    // repeat of the last full amount, gets the full 120 dp.
                    if (index != 0 && curRate != item3.amount || iRateList.size() <= 1) {
                        try {
                            item3.count = (int) (CommonUtils.dpToPx(context, 120f) * (1.0 - (item3.amount - min) / (max - min)));
                        } catch (Exception e) {
                            item3.count = 0;
                            e.printStackTrace();
                        }
                    } else {
                        curRate = item3.amount;
                        item3.count = CommonUtils.dpToPx(context, 120f);
                    }
                    item3.amount = rates.get(time);
                    // When every row is a distinct month, earlier indexes fade least: with 12
                    // months, index 0 gives 255 and index 11 gives 21, raised to 100. With
                    // repeats, the order flips: with 6 months, index 5 gives 255 and index 0 gives
                    // 42, raised to 100.
                    if (rates.size() >= monthCount) {
                        item3.period = (int) (255.0 * (1.0 - (double) item3.index / monthCount));
                    } else {
                        item3.period = (int) (255.0 * (1.0 - (double) (rates.size() - 1 - item3.index) / rates.size()));
                    }
                    if (item3.period < 100)
                        item3.period = 100;
                    colorBarItems.add(new ColorBarItem(item3));
                }
                adapter.setItems(colorBarItems);
                ListViewForScrollView listView = (ListViewForScrollView) findViewById(R.id.lv_bar_listview);
                listView.setAdapter(adapter);
                if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 10) {
                    listView.setDividerHeight(1);
                } else {
                    listView.setDividerHeight(15);
                }
            }
        }
    }

    /**
     * Builds per-date bars from the first "returnlist" map of a successful response (arg1 1). Rows
     * are grouped by the formatted "meloncutting" date and amounts come from "bonustotalsum".
     * Shades do not depend on accountType. Any failure to read the response leaves the list
     * unchanged.
     */
    private void handleStatusResponse(Message msg) {
        HashMap<String, Object> mList = null;
        try {
            if (msg.arg1 == 1) {
                HXCommXMLHandler xmlRpc = (HXCommXMLHandler) msg.obj;
                mList = xmlRpc.GetHashMapByName("returnlist", 0);
            }
        } catch (Exception e) {
            mList = null;
        }

        if (mList != null && mList.size() != 0) {
            Object mObj = mList.get("row");
            ArrayList<HashMap<String, String>> mArrayList = null;
            if (mObj != null && mObj.getClass() == ArrayList.class)
                mArrayList = (ArrayList<HashMap<String, String>>) mObj;
            if (mArrayList != null) {
                BankCardAdapter adapter = new BankCardAdapter(context);
                ArrayList<ColorBarItem> colorBarItems = new ArrayList<ColorBarItem>();
                ArrayList<Double> curAccountNums = new ArrayList<Double>();
                ArrayList<YesterdayIncomeItem> accountItems = new ArrayList<YesterdayIncomeItem>();
                YesterdayIncomeItem item;
                HashMap<String, Double> accounts = new HashMap<String, Double>();
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                double doubleRate = 0.00;

                int i = 0;
                for (HashMap<String, String> mAccountMap : mArrayList) {
                    String date = mAccountMap.get("meloncutting");
                    String rateStr = mAccountMap.get("bonustotalsum");
                    String bankaccoStr = mAccountMap.get("bankacco");

                    double rate = CommonUtils.parseDouble(CommonUtils.prefixZeroForDot(rateStr));
                    if (!curAccountNums.contains(rate))
                        curAccountNums.add(rate);

                    date = formatDate(date);
                    if (accounts.containsKey(date)) {
                        doubleRate = accounts.get(date) + rate;
                        doubleRate = Double.valueOf(CommonUtils.fixDecimalPlaces(decimalFormat.format(doubleRate), 3));
                        accounts.put(date, doubleRate);
                    } else {
                        doubleRate = Double.valueOf(CommonUtils.fixDecimalPlaces(decimalFormat.format(rate), 3));
                        accounts.put(date, doubleRate);
                        item = new YesterdayIncomeItem(this);
                        item.index = i;
                        item.label = date;
                        item.amount = doubleRate;
                        if (0 == i) {
                            item.rank = Color.rgb(54, 160, 238);
                        } else {
                            item.rank = Color.rgb(140, 201, 245);
                        }
                        accountItems.add(item);
                        i++;
                    }
                }
                Collections.sort(curAccountNums);
                double min = curAccountNums.get(0);
                double max = curAccountNums.get(curAccountNums.size() - 1);
                double curRate = 0.0;
                double nTotalIncome = 0.00;
                for (YesterdayIncomeItem tmpItem : accountItems) {
                    // Uses the same count rule as the other builders, based on the distinct raw
                    // amounts in curAccountNums.
                    if (curAccountNums.indexOf(tmpItem.amount) != 0 && curRate != tmpItem.amount || curAccountNums.size() <= 1) {
                        try {
                            tmpItem.count = (int) (CommonUtils.dpToPx(context, 120f) * (1.0 - (tmpItem.amount - min) / (max - min)));
                        } catch (Exception e) {
                            tmpItem.count = 0;
                            e.printStackTrace();
                        }
                    } else {
                        curRate = tmpItem.amount;
                        tmpItem.count = CommonUtils.dpToPx(context, 120f);
                    }
                    tmpItem.amount = accounts.get(tmpItem.label);
                    tmpItem.period = (int) (255.0 * (1.0 - (double) tmpItem.index / accounts.size()));
                    if (tmpItem.period < 100)
                        tmpItem.period = 100;
                    // Unlike the daily chart, the header amount here is the sum of every date's
                    // total, not the first date's.
                    nTotalIncome += tmpItem.amount;
                    colorBarItems.add(new ColorBarItem(tmpItem));
                }
                incomeAmount = CommonUtils.fixDecimalPlaces(decimalFormat.format(nTotalIncome), 3);
                incomeView.setText(resources.getString(R.string.income_text_one, incomeAmount));
                adapter.setItems(colorBarItems);
                ListViewForScrollView listView = (ListViewForScrollView) findViewById(R.id.lv_bar_listview);
                listView.setAdapter(adapter);
                if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 10) {
                    listView.setDividerHeight(1);
                } else {
                    listView.setDividerHeight(15);
                }
            }
        }
    }

    @Override
    protected void handleResultMessage(Message msg) {
        // Message 1000 ends loading and shows tip 6 with the message object as its text.
        if (1000 == msg.what) {
            ApplicationHlb.initFinished = true;
            finishLoading();
            showTip(6, (String) msg.obj);
        }
    }

    @Override
    public void onRefresh(RefreshableView refreshableView) {
        requestIncome();
    }

    @Override
    protected void handleBusinessMessage(Message msg) {
        // initFinished is set for every business message, whatever its what value.
        super.handleBusinessMessage(msg);
        ApplicationHlb.initFinished = true;
        HXCommXMLHandler XMLHandler = null;
        if (469 == msg.what) {
            try {
                // Only arg1 1 marks a usable response. Anything else, or a failed cast, ends
                // loading without touching the bars.
                if (msg.arg1 == 1) {
                    XMLHandler = (HXCommXMLHandler) msg.obj;
                }
            } catch (Exception e) {
                XMLHandler = null;
            }
            if (XMLHandler == null) {
                finishLoading();
                return;
            }

            // Each builder's exceptions are printed and swallowed, so finishLoading below still
            // runs after a bad response.
            try {
                showMonthlyIncome(XMLHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (470 == msg.what) {
            try {
                // Message 470 carries no data that this code reads; the bars come from
                // RequestBuilder.fundList.
                showDailyIncomeChart();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (482 == msg.what) {
            try {
                handleStatusResponse(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finishLoading();
    }

    @Override
    protected void handleToastMessage(Message msg) {
        super.handleToastMessage(msg);
        // Message 303 is the one scheduleTimeout posts when requestIncome cannot query, so it ends
        // the refresh.
        if (msg.what == 303)
            finishLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntentExtras must precede showIncomeHeader, which reads incomeType, accountType and
        // incomeAmount. findViews must precede both showIncomeHeader and bindListeners.
        setContentView(R.layout.fragment_investment_income);
        readIntentExtras();
        findViews();
        showIncomeHeader();
        bindListeners();
        stopRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
