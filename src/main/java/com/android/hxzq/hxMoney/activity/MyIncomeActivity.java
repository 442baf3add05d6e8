/*
 * Shows a user's holdings and income for one product and refreshes them through a chain of server
 * queries. A pull-to-refresh calls onRefresh, which calls queryIncome; entering with
 * ApplicationHlb.needRefreshIncome set starts the refresh spinner. Replies arrive as handler
 * messages: code 402 parses the recent yield history and then calls fetchAccountInfo to request
 * the account plan, code 475 fills the income, asset and ztAsset figures and requests the fund
 * record, and code 468 stores the invest total and ends the spinner. Results are written to static
 * fields on RequestBuilder and ApplicationHlb rather than kept only in this object. The asset
 * total is animated by a background thread that posts value messages back through the handler.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.comm.MoneyCommCallback;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.LoadingDialog;
import com.android.hxzq.hxMoney.view.RefreshableWithAnimationView;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class MyIncomeActivity extends HXMoneyCommActivity implements LoadingDialog {
    Button firstActionButton = null;
    Button secondActionButton = null;
    private TextView assetTextView = null;
    private TextView incomeTextView = null;
    private TextView ztAssetTextView = null;
    private TextView investTotalTextView = null; // 投资总计
    private TextView yieldTextView = null; // 年化收益率
    RefreshableWithAnimationView refreshView = null;
    private ImageView statusImageView = null;
    private LinearLayout titleBarLayout = null;
    ImageView helpImageView = null;
    ImageView arrowImageView = null;
    /**
     * Created in findViews and again in onNewIntent; it looks up the FundAccount for "a" before
     * each account query.
     */
    private AccountHelper dataManager = null;

    /**
     * Last invest total received with message 468, after the "0.00" fallback and zero prefixing.
     */
    String investTotal = "0.00";

    /**
     * Read from the launching Intent's "productInfo" parcelable; stays null when the extra is
     * absent, and most query steps are skipped then.
     */
    ProductInfo productInfo = null;
    /**
     * Filled in step with availableVols while parsing message 475, so index i in both lists refers
     * to the same asset row.
     */
    ArrayList tradeAccounts = new ArrayList();
    ArrayList availableVols = new ArrayList();
    
    /**
     * Consumed once in onStart: when true, it is reset and the refresh spinner is started.
     */
    boolean needRefresh = false;
    long lastRefreshTime = 0;
    private static final int RETRY_LIMIT = 2;
    private static final int REQUEST_TIMEOUT_MS = 20 * 1000;
    private IncrementalDigitalThread incrementThread = null;
    /**
     * Value the asset animation counts from. It is reset to "0.00" on each manual refresh and set
     * to the previous total when the screen opens with a pending refresh.
     */
    private String lastAssetTotal = "0.00";
    
    /**
     * Must run before bindListeners and bindTitleBarListeners, which use titleBarLayout,
     * helpImageView and refreshView and would throw on null views otherwise.
     */
    private void findViews() {
        titleBarLayout = (LinearLayout) findViewById(R.id.titleBar);
        statusImageView = (ImageView) titleBarLayout.findViewById(R.id.statusImageView);
        incomeTextView = (TextView) findViewById(R.id.myIncome_assets_ytsy); //收益
        assetTextView = (TextView) findViewById(R.id.myIncome_assets_bwfe);  //总资产
        ztAssetTextView = (TextView) findViewById(R.id.myIncome_ztAsset);
        investTotalTextView = (TextView) findViewById(R.id.myIncome_investTotal); //投资总计
        yieldTextView = (TextView) findViewById(R.id.myIncome_yieldEveryday);
        refreshView = (RefreshableWithAnimationView) findViewById(R.id.myIncome_refreshView);
        helpImageView = (ImageView) findViewById(R.id.myIncome_assets_help);
        arrowImageView = (ImageView) findViewById(R.id.myIncome_assets_arrow);

        dataManager = new AccountHelper();

        ImageButton mainImageButton = (ImageButton) titleBarLayout.findViewById(R.id.mainImageButton);
        mainImageButton.setImageResource(R.drawable.product_small_bwfe);
        
        if (ApplicationHlb.firstEnterIncome) {
            ApplicationHlb.firstEnterIncome = false;
        }

        // Starts MyIncomeFundRunnable on its own thread as soon as the views are found, so it runs
        // alongside the rest of onCreate.
        new Thread(
				new MyIncomeFundRunnable(MyIncomeActivity.this))
				.start();
    }


    /**
     * First step of the refresh chain. With no network it ends the spinner at once and shows the
     * weak-signal toast; with no product it sends nothing and leaves the spinner running.
     */
    private void queryIncome() {
		if (ApplicationHlb.networkAvailable) {
			if (productInfo != null) {
				clearPending();
				// The reply is expected as handler message 402, which handleStatusResponse parses
				// before continuing to fetchAccountInfo.
				controller.queryFundInfo(productInfo.productCode);
			}
		} else {
			stopRefreshing();
			Toast.makeText(context, getResources().getString(R.string.commonWeakSignalTip_msg), Toast.LENGTH_LONG).show();
        }
    }

    // 查询资金账户信息
    private void fetchAccountInfo() {
        // Every branch that does not send a request stops the spinner and sets initFinished, so
        // the screen never waits on a query that was not made.
        if (productInfo != null) {
            FundAccount account = dataManager.findByAccRight("a");
            if (account != null) {
                // Clears the cached fund figures before the plan query, so stale totals from an
                // earlier account are not mixed with the new reply.
                RequestBuilder.fundInfo.clear();
                controller.queryFundPlan(productInfo.productCode, account);
            } else {
                // Without a matching account there is nothing to load, so the pending-refresh flag
                // is dropped and the cached figures are cleared.
                ApplicationHlb.needRefreshIncome = false;
                RequestBuilder.fundInfo.clear();
                ApplicationHlb.initFinished = true;
                stopRefreshing();
            }
        } else {
            ApplicationHlb.initFinished = true;
            stopRefreshing();
        }
    }

    /**
     * Leaves productInfo unchanged if there is no Intent, no extras or no "productInfo" key, so
     * onNewIntent keeps the old product in those cases.
     */
    private void readProductFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("productInfo")) {
                    productInfo = (ProductInfo) bundle.getParcelable("productInfo");
                }
            }
        }
    }
    
    /**
     * Each listener gets this activity, so the click handlers can call back into it. The refresh
     * listener is reattached here because stopRefreshing and onRefresh swap it.
     */
    private void bindListeners() {
        LinearLayout weakPurchaseLayout = (LinearLayout) findViewById(R.id.myIncome_weakPurchase);
        weakPurchaseLayout.setOnClickListener(new MyIncomeWeakPurchaseListener(MyIncomeActivity.this));
        LinearLayout yearPurchaseLayout = (LinearLayout) findViewById(R.id.myIncome_yearPurchase);
        yearPurchaseLayout.setOnClickListener(new MyIncomeYearPurchaseListener(MyIncomeActivity.this));
        LinearLayout billLayout = (LinearLayout) findViewById(R.id.myIncome_bill);
        billLayout.setOnClickListener(new MyIncomeBillListener(MyIncomeActivity.this));
        LinearLayout billDetailLayout = (LinearLayout) findViewById(R.id.myIncome_billDetail);
        billDetailLayout.setOnClickListener(new MyIncomeBillDetailListener(MyIncomeActivity.this));
        LinearLayout openAccountLayout = (LinearLayout) findViewById(R.id.myIncome_openAccount);
        openAccountLayout.setOnClickListener(new MyIncomeOpenListener(MyIncomeActivity.this));

        firstActionButton = (Button) findViewById(R.id.myIncome_go_trade);
        secondActionButton = (Button) findViewById(R.id.myIncome_go_buy);
        firstActionButton.setOnClickListener(new MyIncomeTradeListener(MyIncomeActivity.this));
        secondActionButton.setOnClickListener(new MyIncomeBuyListener(MyIncomeActivity.this));
        helpImageView.setOnClickListener(new MyIncomeToggleListener(MyIncomeActivity.this));
        refreshView.setRefreshListener(MyIncomeActivity.this);
    }

    /**
     * Only the refresh, transfer and withdraw title bar buttons get listeners here; the main
     * button gets only its image, set in findViews and onNewIntent.
     */
    private void bindTitleBarListeners() {
        ImageButton refreshBtn = (ImageButton) titleBarLayout.findViewById(R.id.refreshImageButton);
        ImageButton transferBtn = (ImageButton) titleBarLayout.findViewById(R.id.transferImageButton);
        ImageButton withdrawBtn = (ImageButton) titleBarLayout.findViewById(R.id.withdrawImageButton);
        refreshBtn.setOnClickListener(new MyIncomeRefreshListener(MyIncomeActivity.this));
        transferBtn.setOnClickListener(new MyIncomeTransferListener(MyIncomeActivity.this));
        withdrawBtn.setOnClickListener(new MyIncomeWithdrawListener(MyIncomeActivity.this));
    }

    private void clearPending() {
    	
    }

    /**
     * Reattaches this activity as the refresh listener, which onRefresh detaches while a refresh
     * is running. When no refresh is in progress, neither call is made.
     */
    private void stopRefreshing() {
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
            refreshView.setRefreshListener(MyIncomeActivity.this);
        }
    }

    /**
     * Shows the course dialog only while ApplicationHlb.showLingqianbaoCourse is set, then clears
     * the flag so it appears once per process, and starts MyIncomeCourseRunnable in the
     * background.
     */
    private void showFirstRunDialog() {
        if (ApplicationHlb.showLingqianbaoCourse) {
            PurchaseDialog dialog = new PurchaseDialog(context, R.style.Dialog, MyIncomeActivity.this);
            dialog.setContentView(R.layout.laycah_new);
            dialog.setBackgroundDrawableRes(R.drawable.laycah_cannonball);
            dialog.show();
            ApplicationHlb.showLingqianbaoCourse = false;
            new Thread(
    				new MyIncomeCourseRunnable(MyIncomeActivity.this))
    				.start();
        }
    }

    /**
     * Fills the figures from the cached RequestBuilder.fundInfo. The asset total is passed in, so
     * callers can show an older total while the cache is being refreshed.
     */
    private void showIncome(String assetTotal) {
        incomeTextView.setText(RequestBuilder.fundInfo.lastIncome);
        assetTextView.setText(assetTotal);
        ztAssetTextView.setText(RequestBuilder.fundInfo.ztAsset);
        investTotalTextView.setText(RequestBuilder.fundInfo.investTotal);

        if (productInfo != null) {
            yieldTextView.setText(productInfo.expectedRate + "%");
        }
    }

    // 处理历史收益查询返回结果
    private void handleStatusResponse(Message msg) {
        RequestBuilder.bankBranch.clear();
        HXCommXMLHandler xmlHandler = null;
        try {
            // arg1 == 1 marks a reply carrying a parsed handler; any other value skips parsing but
            // still proceeds to fetchAccountInfo.
            if (msg.arg1 == 1) {
                xmlHandler = (HXCommXMLHandler) msg.obj;
            } else {
                xmlHandler = null;
            }
        } catch (Exception excep) {
        }

        if (xmlHandler != null) {
            String navDate = null;
            String yield = null;
            String fundIncome = null;
            String month = null;
            // Prints at least one integer digit and one to two decimals, e.g. 10.000000000000002
            // becomes "10.0".
            DecimalFormat df = new DecimalFormat("##########0.0#");
            ArrayList rows = null;
            HashMap dataRow = null;

            Object class1 = xmlHandler.GetObjectByName("row");
            if (null != class1) {
                // Only an exact ArrayList is accepted; any other row type leaves rows null, and no
                // history is stored.
                if (class1.getClass() == ArrayList.class) {
                    rows = (ArrayList) class1;
                }
            }

            if (null != rows && rows.size() > 0) {
                int index = 0;
                // index only advances for rows that pass the navDate check, so seven valid rows
                // are read even if invalid rows come between them.
                int totalLoops = 7;
                for (Object obj : rows) {
                    if (index >= totalLoops)
                        break;
                    navDate = (String) ((HashMap) obj).get("navDate");
                    yield = (String) ((HashMap) obj).get("Yield");// 年化收益率
                    fundIncome = (String) ((HashMap) obj).get("FundIncome"); // 每万份收益
                    // Rows without an eight-character navDate are skipped and do not count toward
                    // the seven.
                    if (null == navDate || navDate.length() != 8) {
                        continue;
                    }

                    // Keeps the last four of the eight characters as the map key, so two rows
                    // sharing those characters overwrite each other in both maps.
                    month = navDate.substring(4);
                    // The first valid row is the only one that changes productInfo. A null
                    // productInfo throws here, which the 402 branch catches before calling
                    // fetchAccountInfo.
                    if (index == 0) { // 取最新一天的收益
                        RequestBuilder.bankBranch.title = navDate;

                        fundIncome = TextUtils.isEmpty(fundIncome) ? "0.0000" : fundIncome;
                        fundIncome = CommonUtils.prefixZeroForDot(fundIncome);
                        yield = TextUtils.isEmpty(yield) ? "0.00" : yield;
                        yield = CommonUtils.prefixZeroForDot(yield);

                        // Income per ten thousand is kept at 5 places and yield at 3; empty
                        // strings become "0.0000" or "0.00" first.
                        productInfo.perTenThousand = CommonUtils.fixDecimalPlaces(fundIncome, 5);
                        productInfo.expectedRate = CommonUtils.fixDecimalPlaces(yield, 3);

                        if (TextUtils.isEmpty(productInfo.expectedRate)) {
                            productInfo.expectedRate = "0.00";
                        }

                        // Derived by dividing the yield by 0.35, e.g. an expected rate of 3.5
                        // gives about 10 and is formatted "10.0" before fixing to 3 places.
                        productInfo.currentRateBank = df.format((CommonUtils.parseDouble(productInfo.expectedRate) / 0.35));
                        productInfo.currentRateBank = CommonUtils.fixDecimalPlaces(productInfo.currentRateBank, 3);

                        RequestBuilder.bankBranch.primaryMap.put(month, CommonUtils.parseDouble(productInfo.expectedRate));
                        RequestBuilder.bankBranch.secondaryMap.put(month, productInfo.perTenThousand);
                    } else {
                        fundIncome = TextUtils.isEmpty(fundIncome) ? "0.0000" : fundIncome;
                        fundIncome = CommonUtils.prefixZeroForDot(fundIncome);
                        yield = TextUtils.isEmpty(yield) ? "0.00" : yield;
                        yield = CommonUtils.prefixZeroForDot(yield);
                        // Older rows only feed the chart maps and leave productInfo unchanged.
                        RequestBuilder.bankBranch.primaryMap.put(month, CommonUtils.parseDouble(CommonUtils.fixDecimalPlaces(yield, 3)));
                        RequestBuilder.bankBranch.secondaryMap.put(month, CommonUtils.fixDecimalPlaces(fundIncome, 5));
                    }
                    index++;
                }

                yieldTextView.setText(productInfo.expectedRate + "%");

                // The product list is written back only when it has at least three entries; the
                // updated product is also saved under "preferenceProduct" plus
                // ApplicationHlb.productIndex.
                if (RequestBuilder.provinceList.size() >= 3) {
                    RequestBuilder.provinceList.set(ApplicationHlb.productIndex, productInfo);
                    productInfo.saveToPreferences(context, "preferenceProduct" + ApplicationHlb.productIndex);
                }
            }
        }
        fetchAccountInfo();
    }

    // 处理最新收益查询返回结果
    private void handleAssetResponse(Message msg) {
        HXCommXMLHandler xmlHandler = null;
        HashMap m = null;

        try {
            if (msg.arg1 == 1) {
                xmlHandler = (HXCommXMLHandler) msg.obj;
                m = xmlHandler.GetHashMapByName("row", 0);
            }
        } catch (Exception excep) {
        }

        if (null != m && m.size() != 0) {
            String incomeStr = (String) m.get("FundIncome");
            String rateStr = (String) m.get("Yield");
            DecimalFormat df = new DecimalFormat("##########0.0#");
            incomeStr = CommonUtils.prefixZeroForDot(TextUtils.isEmpty(incomeStr) ? "0.0000" : incomeStr);
            rateStr = CommonUtils.prefixZeroForDot(TextUtils.isEmpty(rateStr) ? "0.00" : rateStr);
            productInfo.perTenThousand = CommonUtils.fixDecimalPlaces(incomeStr, 5);
            productInfo.expectedRate = CommonUtils.fixDecimalPlaces(rateStr, 3);
            
            if (TextUtils.isEmpty(productInfo.expectedRate)) {
                productInfo.expectedRate = "0.00";
            }

            // With no earlier value, the bank rate is expectedRate / 0.35. With a positive earlier
            // value, expectedRate is divided by that value instead. A zero or negative earlier
            // value falls back to 0.35.
            if (TextUtils.isEmpty(productInfo.currentRateBank)) {
                productInfo.currentRateBank = df.format((CommonUtils.parseDouble(productInfo.expectedRate) / 0.35));
            } else {
                double tmpCurrentRateBank = CommonUtils.parseDouble(productInfo.currentRateBank);
                if (tmpCurrentRateBank > 0) {
                    productInfo.currentRateBank = df.format(CommonUtils.parseDouble(productInfo.expectedRate) / tmpCurrentRateBank);
                } else {
                    productInfo.currentRateBank = df.format((CommonUtils.parseDouble(productInfo.expectedRate) / 0.35));
                }
            }
            productInfo.currentRateBank = CommonUtils.fixDecimalPlaces(productInfo.currentRateBank, 3);
            yieldTextView.setText(productInfo.expectedRate + "%");
            productInfo.saveToPreferences(context, null);
            // Saves with a null key before tradeType is changed to 1, so the saved copy keeps the
            // earlier tradeType.
            productInfo.tradeType = 1;
            fetchAccountInfo();
        } else {
            ApplicationHlb.initFinished = true;
            fetchAccountInfo();
        }
    }

    /**
     * Runs at most one animation at a time: incrementThread is cleared only when message 388
     * arrives, so a total received during an animation is shown with setText but not animated.
     */
    private void startDigitalAnimation(String toValue) {
        if (incrementThread == null) {
            incrementThread = new IncrementalDigitalThread(MyIncomeActivity.this);
            // lastAssetTotal is the starting point, e.g. "0.00" after a manual refresh, so the
            // total counts up from zero.
            incrementThread.startValue = lastAssetTotal;
            incrementThread.targetValue = toValue;
            incrementThread.start();
        }
    }

	/**
	 * Code 1000 ends the refresh and shows msg.obj as a tip, so a failed request does not leave
	 * the spinner running.
	 */
	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
    	if (1000 == msg.what) {
            ApplicationHlb.initFinished = true;
            stopRefreshing();
            showTip(6, (String) msg.obj);
        }
    }

    @Override
    public void onRefresh(RefreshableWithAnimationView view) {
        // Detaching the listener while refreshing stops further pull gestures from starting
        // another query chain until stopRefreshing reattaches it.
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshListener(null);
        }

        lastRefreshTime = System.currentTimeMillis();
        lastAssetTotal = "0.00";
        queryIncome();
        // MyIncomeDelayRunnable is started on its own thread after each refresh request.
        new Thread(new MyIncomeDelayRunnable(MyIncomeActivity.this)).start();
    }

	@SuppressWarnings("unchecked")
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		if (msg.what == 475) {
        	// When dataLoaded is set, one 475 reply is consumed only to reset the flag; no figures
        	// change and the chain stops.
        	if(dataLoaded){
        		dataLoaded = false;
        		return;
        	}
        	
            HXCommXMLHandler xmlHandler = null;

            if (msg.arg1 == 1) {
                xmlHandler = (HXCommXMLHandler) msg.obj;
            } else {
                xmlHandler = null;
            }

            HashMap m = null;
            try {

                // A null xmlHandler or a missing "lastincome" map throws here, and the catch shows
                // and stores "0.00" instead.
                m = xmlHandler.GetHashMapByName("lastincome", 0);
                String nDayIncome = (String) m.get("income");
                nDayIncome = CommonUtils.prefixZeroForDot(nDayIncome);
                incomeTextView.setText(nDayIncome);
                RequestBuilder.fundInfo.lastIncome = nDayIncome;
            } catch (Exception e) {
                e.printStackTrace();
                RequestBuilder.fundInfo.lastIncome = "0.00";
                incomeTextView.setText(RequestBuilder.fundInfo.lastIncome);
            }

            try {
                m = xmlHandler.GetHashMapByName("Asset", 0);
                ArrayList rows = null;
                Object class1 = m.get("row");
                if (null != class1) {
                    if (class1.getClass() == ArrayList.class) {
                        rows = (ArrayList) class1;
                    }
                }

                // Sums availableVol across all asset rows, e.g. "100.5" and "20" give 120.5,
                // formatted "120.50". A null or non-numeric vol throws, so the catch resets the
                // total to "0.00" and empties both cached lists.
                if (null != rows && rows.size() > 0) {
                    int nCount = rows.size();
                    double nAccountFee = 0.0;
                    HashMap assetRow = null;
                    tradeAccounts.clear();
                    availableVols.clear();
                    for (int i = 0; i < nCount; i++) {
                        assetRow = (HashMap) rows.get(i);
                        // The same lists are then copied into fundInfo.records and fundInfo.items,
                        // keeping account and volume paired by index.
                        tradeAccounts.add(assetRow.get("tradeacco"));
                        String vol = (String) assetRow.get("availableVol");
                        availableVols.add(vol);
                        nAccountFee += Double.valueOf(vol);
                    }
                    
                    DecimalFormat f = new DecimalFormat("#.00");
                    String currentFee = f.format(nAccountFee); 
                    currentFee = CommonUtils.fixDecimalPlaces(currentFee, 3);
                    
                    // The final total is shown at once, then the animation overwrites it frame by
                    // frame until its last message restores the exact value.
                    assetTextView.setText(currentFee);
                    startDigitalAnimation(currentFee);
                    RequestBuilder.fundInfo.totalAmount = currentFee;
                    RequestBuilder.fundInfo.records.clear();
                    RequestBuilder.fundInfo.items.clear();
                    RequestBuilder.fundInfo.records.addAll(tradeAccounts);
                    RequestBuilder.fundInfo.items.addAll(availableVols);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                RequestBuilder.fundInfo.totalAmount = "0.00";
                assetTextView.setText(RequestBuilder.fundInfo.totalAmount);
                RequestBuilder.fundInfo.records.clear();
                RequestBuilder.fundInfo.items.clear();
            }

            try {
                m = xmlHandler.GetHashMapByName("ZtAsset", 0);
                ArrayList rows = null;
                Object class2 = m.get("row");
                if (null != class2) {
                    if (class2.getClass() == ArrayList.class) {
                        rows = (ArrayList) class2;
                    }
                }
                String amount = "0.00";
                if (null != rows && rows.size() > 0) {
                    HashMap amountRow = (HashMap) rows.get(0);
                    if (amountRow != null) {
                        amount = (String) (amountRow.get("amount"));
                        // A missing amount or one of a single character, such as "5", is shown as
                        // "0.00".
                        if (amount != null && amount.length() > 1) {
                            amount = CommonUtils.fixDecimalPlaces(amount, 3);
                        } else {
                            amount = "0.00";
                        }
                    } else {
                        amount = "0.00";
                    }
                } else {
                    amount = "0.00";
                }
                ztAssetTextView.setText(amount);
                RequestBuilder.fundInfo.ztAsset = amount;
            } catch (Exception e2) {
                e2.printStackTrace();
                RequestBuilder.fundInfo.ztAsset = "0.00";
                ztAssetTextView.setText(RequestBuilder.fundInfo.ztAsset);
            }

            // Continues the chain with the fund record query; without a product or account it ends
            // the refresh here.
            if (productInfo != null) {
                FundAccount account = dataManager.findByAccRight("a");
                if (account != null) {
                    controller.queryFundRecord(productInfo.productCode, account);
                } else {
                    ApplicationHlb.initFinished = true;
                    stopRefreshing();
                }
            } else {
                ApplicationHlb.initFinished = true;
                stopRefreshing();
            }
        } else if (msg.what == 468) {
            ApplicationHlb.initFinished = true;
            stopRefreshing();
            investTotal = (String) msg.obj;
            if (TextUtils.isEmpty(investTotal)) {
                investTotal = "0.00";
            }
            investTotal = CommonUtils.prefixZeroForDot(investTotal);
            investTotalTextView.setText(investTotal);
            RequestBuilder.fundInfo.investTotal = investTotal;

            ApplicationHlb.needRefreshIncome = false;

            Vector fundAccounts = RequestBuilder.userInfo.fundAccounts;
            int nSize = fundAccounts.size();
            for (int i = 0; i < nSize; i++) {
                // Each matching account is saved under "preferenceFundAccount-" plus its index in
                // the Vector, so the key depends on list position.
                if ("a".equals(((FundAccount) fundAccounts.get(i)).accRight)) {
                    ((FundAccount) fundAccounts.get(i)).investTotal = investTotal;
                    ((FundAccount) fundAccounts.get(i)).saveKey(context, "preferenceFundAccount-" + i, "investTotal", investTotal);
                }
            }
        } else if (402 == msg.what) { // 历史收益
            // Any exception while parsing history still calls fetchAccountInfo, so the chain
            // continues to the account query.
            try {
                handleStatusResponse(msg);
            } catch (Exception ed) {
                fetchAccountInfo();
                ed.printStackTrace();
            }
        }
	}

	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		// 384 and 388 are the frames posted by IncrementalDigitalThread; 388 carries the exact
		// target and clears incrementThread so a later total can start a new animation.
		if (msg.what == 309) {
            stopRefreshing();
        } else if (384 == msg.what) {
            // msg.obj is the double autoboxed by the thread, so the cast to Double holds for these
            // codes.
            assetTextView.setText(CommonUtils.fixDecimalPlaces(String.valueOf((Double) msg.obj), 3));
        } else if (388 == msg.what) {
            assetTextView.setText(CommonUtils.fixDecimalPlaces(String.valueOf((Double) msg.obj), 3));
            incrementThread = null;
        }
	}

    @Override
    public void onBackPressed() {
        secondActionButton.setBackgroundResource(R.color.bottom_tab_bg);
        // With no overlay showing, back goes through goBack and finishes the screen; with an
        // overlay, the superclass handles it.
        if (overlayView == null) {
            goBack();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views must be found before the product is read and listeners are bound, and the product must
     * be read before showIncome uses its rate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productinfo);
        findViews();
        readProductFromIntent();
        bindTitleBarListeners();
        bindListeners();
        showFirstRunDialog();
        // The old total is saved in lastAssetTotal before fundInfo is cleared, so the screen still
        // shows it and the animation starts from it when new data arrives.
        if (ApplicationHlb.needRefreshIncome) {
            refreshView.showRefreshTime();
            refreshView.startRefresh();
            lastAssetTotal = RequestBuilder.fundInfo.totalAmount;
            RequestBuilder.fundInfo.clear();
            showIncome(lastAssetTotal);
        } else {
            showIncome(RequestBuilder.fundInfo.totalAmount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reuses the views from onCreate but builds a new controller and AccountHelper and re-reads
     * the product from the new Intent before showing the cached figures.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        context = MyIncomeActivity.this;
        controller = new MoneyCommCallback(MyIncomeActivity.this, handler);
        dataManager = new AccountHelper();
        readProductFromIntent();
        bindTitleBarListeners();
        bindListeners();

        if (ApplicationHlb.needRefreshIncome) {
            refreshView.showRefreshTime();
            refreshView.startRefresh();
            lastAssetTotal = RequestBuilder.fundInfo.totalAmount;
            RequestBuilder.fundInfo.clear();
            showIncome(lastAssetTotal);
        } else {
            showIncome(RequestBuilder.fundInfo.totalAmount);
        }

        ((ImageButton) findViewById(R.id.mainImageButton)).setImageResource(R.drawable.product_small_bwfe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        firstActionButton.setBackgroundResource(R.color.bottom_tab_bg);
        secondActionButton.setBackgroundResource(R.color.bottom_tab_bg);
        // The status icon's visibility is updated only while statusIconEnabled is set; otherwise
        // it keeps its last state.
        if (ApplicationHlb.statusIconEnabled) {
            if (ApplicationHlb.statusIconVisible) {
                statusImageView.setVisibility(View.VISIBLE);
            } else {
                statusImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needRefresh) {
            needRefresh = false;
            refreshView.showRefreshTime();
            refreshView.startRefresh();
        }

        // Registered here and unregistered in onStop, so the receiver is active only while the
        // screen is started and each register has a matching unregister.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeDialogReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(closeDialogReceiver);
    }

    /**
     * Closes the screen whenever the system broadcasts ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    final BroadcastReceiver closeDialogReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onPostPrepare() {
        super.onPostPrepare();
        secondActionButton.setBackgroundResource(R.color.bottom_tab_bg);
    }

	/*
	 * 资产数字滚动动画
	 */
	static class IncrementalDigitalThread extends Thread {
	    String targetValue;
	    String startValue;

	    /**
	     * The activity is held explicitly because the class is static; the values are posted
	     * through activity.handler and applied in handleToastMessage instead of views being
	     * touched from this thread.
	     */
	    final MyIncomeActivity activity;

	    IncrementalDigitalThread(MyIncomeActivity maview) {
	    	super();

	    	this.activity = maview;
	    	targetValue = "0.00";
	    	startValue = "0.00";
	    }

	    @Override
	    public void run() {
	        super.run();
	        if (!TextUtils.isEmpty(targetValue)) {
	            double dStart = Double.valueOf(startValue);
	            double dStop = Double.valueOf(targetValue);
	            if (dStart > dStop) {
	                double temp = dStart - dStop;
	                temp = temp / 80;
	                while (dStart > dStop) {
	                    try {
	                        Thread.sleep(25);
	                    } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                    // Each frame sends the current value before stepping, so the first frame
	                    // is the start value and the last may fall short of the target by less
	                    // than one step.
	                    Message newMsg = new Message();
	                    newMsg.what = 384;
	                    newMsg.obj = dStart;
	                    this.activity.handler.sendMessage(newMsg);
	                    dStart -= temp;
	                }
	            } else if (dStart < dStop) {
	                double temp = dStop - dStart;
	                temp = temp / 80;
	                while (dStart < dStop) {
	                    try {
	                        Thread.sleep(25);
	                    } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                    Message newMsg = new Message();
	                    newMsg.what = 384;
	                    newMsg.obj = dStart;
	                    this.activity.handler.sendMessage(newMsg);
	                    dStart += temp;
	                }
	            } else {
	                double temp = dStop;
	                temp = temp / 80;
	                double calc = 0;
	                while (calc < dStop) {
	                    try {
	                        Thread.sleep(25);
	                    } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                    Message newMsg = new Message();
	                    newMsg.what = 384;
	                    newMsg.obj = calc;
	                    this.activity.handler.sendMessage(newMsg);
	                    calc += temp;
	                }
	            }

	            // Always sent after the loops, so the display ends on the exact target and the
	            // activity can clear incrementThread.
	            Message newMsg = new Message();
	            newMsg.what = 388;
	            newMsg.obj = dStop;
	            this.activity.handler.sendMessage(newMsg);
	        }
	    }
	}
}
