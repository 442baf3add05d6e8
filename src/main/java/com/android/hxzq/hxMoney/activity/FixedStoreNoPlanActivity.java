/*
 * Shows a fixed-store product's rate, usable share, latest bonus and summed income, and refreshes
 * them through a chain of queries. A pull on the RefreshableView calls onRefresh, which picks a
 * loader in fetchData and starts the first query. handleBusinessMessage routes replies by their
 * what code to handleStatusResponse, handleAssetResponse and handleBonusList, and the first two
 * each issue the next query through controller when they finish. Parsed values go into the shared
 * RequestBuilder.productDetail, and refreshTexts fills the views from it, so values cached on
 * earlier visits appear when no refresh starts. handleBonusList ends the chain by clearing
 * ApplicationHlb.needRefreshFixedStore and stopping the refresh animation.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.item.CurrentTask;
import com.android.hxzq.hxMoney.item.DefaultStoreLoader;
import com.android.hxzq.hxMoney.item.ProductDataHandler;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.RefreshListener;
import com.android.hxzq.hxMoney.view.RefreshableView;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FixedStoreNoPlanActivity extends HXMoneyCommActivity implements
		RefreshListener {
	private static final int DELAY_MS = 20 * 1000;

	private Button buyButton = null;
	private ImageView helpIcon = null;
	private LinearLayout toolbarLayout = null;
	private TextView rateView = null;
	private TextView shareView = null;
	private TextView incomeView = null;
	private TextView bonusView = null;
	private ImageView productIcon = null;
	private TextView detailButton = null;
	LinearLayout contentLayout = null;
	RefreshableView refreshView = null;

	/**
	 * Loader chosen by the latest fetchData; handleStatusResponse parses through it, so a reply is
	 * read by whichever loader started the refresh.
	 */
	private CurrentTask fundTask = null;
	ProductInfo productInfo = null;

	/**
	 * Set to the current wall-clock time at the start of each refresh in onRefresh.
	 */
	long lastRefreshTime = 0;
	FundAccount productConfig = null;
	/**
	 * When true, the next onStart clears it and starts a refresh with the time shown.
	 */
	boolean needsReload = false;
	/**
	 * Registered in onStart and unregistered in onStop, so it only listens while the activity is
	 * started.
	 */
	final BroadcastReceiver closeReceiver = new CloseDialogReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixedstore_noplan_main);
		// The extras are read before any view work, so productInfo is set before refreshTexts or a
		// refresh can use it.
		readExtras();
		// findViews has to run before bindListeners and bindBottomButtons, because they
		// dereference the view fields it assigns.
		findViews();
		bindListeners();
		bindBottomButtons();
		// A refresh starts at once only when both global flags are set; otherwise the screen shows
		// whatever RequestBuilder.productDetail already holds.
		if (ApplicationHlb.needRefreshFixedStore && ApplicationHlb.autoRefreshEnabled) {
			refreshView.showRefreshTime();
			refreshView.startRefresh();
		} else {
			refreshTexts();
		}
	}

	private void readExtras() {
		Intent startIntent = getIntent();
		if (startIntent != null) {
			Bundle bundle = startIntent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					// Stays null when the extra is missing; refreshTexts then leaves the rate view
					// untouched.
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (needsReload) {
			needsReload = false;
			refreshView.showRefreshTime();
			refreshView.startRefresh();
		}

		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		// Listens only for ACTION_CLOSE_SYSTEM_DIALOGS; onStop undoes this registration, so the
		// two calls must stay paired.
		registerReceiver(closeReceiver, mIntentFilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(closeReceiver);
	}

	private void findViews() {
		buyButton = (Button) findViewById(R.id.btn_to_buy);
		helpIcon = (ImageView) findViewById(R.id.iv_buy_protocol);
		toolbarLayout = (LinearLayout) findViewById(R.id.btn_bottom);
		shareView = (TextView) findViewById(R.id.tv_valid_share);
		incomeView = (TextView) findViewById(R.id.tv_ten_thousand_revenue);
		bonusView = (TextView) findViewById(R.id.tv_current_distributions);
		rateView = (TextView) findViewById(R.id.tv_seven_revenue);
		refreshView = (RefreshableView) findViewById(R.id.mRefreshableView);
		productIcon = (ImageView) findViewById(R.id.iv_arrow);// 箭头
		detailButton = (TextView) findViewById(R.id.tv_operation_guide);
		contentLayout = (LinearLayout) findViewById(R.id.ll_operation_guide);
		// May be null; fetchData then skips the query and posts a delayed message with what 309
		// instead.
		productConfig = new AccountHelper().findByAccRight("b");
	}

	private void bindListeners() {
		buyButton.setOnClickListener(new FixedStoreNoPlanClickListener(this));
		helpIcon.setOnClickListener(new FixedStoreNoPlanProtocolListener(this));
		refreshView.setRefreshListener(this);
		productIcon.setOnClickListener(new FixedStoreNoPlanToggleListener(this));// 添加箭头的监听器
		detailButton
				.setOnClickListener(new FixedStoreNoPlanBuyListener(this));
	}

	private void refreshTexts() {
		// These three values come from the shared productDetail, so they reflect the last
		// successful parse by any visit to this screen.
		shareView.setText(RequestBuilder.productDetail.validShare);
		bonusView.setText(RequestBuilder.productDetail.recentBonus);
		incomeView.setText(RequestBuilder.productDetail.totalIncome);
		if (null != productInfo) {
			// expectedRate is kept without a percent sign (handleStatusResponse strips it), so
			// this appends one: "4.5" is shown as "4.5%".
			rateView.setText(productInfo.expectedRate + "%");// 设置7日年化收益
		}
	}

	final void sendProductMessage() {
		// The product and this activity travel under fixed keys, and the router request 1550 reads
		// them from this map.
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamProductKey", productInfo);
		map.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1550(map);
	}

	private void fetchData() {// 刷新界面
		// Products whose interfaceType is exactly "2" get ProductDataHandler; any other value,
		// including null, gets DefaultStoreLoader.
		if ("2".equals(productInfo.interfaceType)) {
			fundTask = new ProductDataHandler(controller,
					productInfo, productConfig, context, this);
		} else {
			fundTask = new DefaultStoreLoader(controller,
					productInfo, productConfig, context, this);
		}
		if (ApplicationHlb.networkAvailable) {
			// Without an account config no query is sent; after 2000 ms a message with what 309 is
			// posted, and handleToastMessage stops the refresh when it sees that code.
			if (productConfig == null) {
				Message delayMessage = new Message();
				delayMessage.what = 309;
				handler.sendMessageDelayed(delayMessage, 2000);
			} else {
				// the rate query (403), whose answer leads on to the shares and the bonuses
				fundTask.handleNoneA();
			}
		} else {
			// With no network the pull is ended at once and a long toast reports the error, so the
			// spinner does not hang.
			stopRefresh();
			Toast.makeText(context,
					getResources().getString(R.string.net_error),
					Toast.LENGTH_LONG).show();
		}
	}

	private void stopRefresh() {
		// Only acts while refreshing; it also puts back the listener that onRefresh detached, so
		// the next pull reaches onRefresh again.
		if (refreshView.isRefreshing()) {
			refreshView.finishRefresh();
			refreshView.setRefreshListener(this);
		}
	}

	private void bindBottomButtons() {
		ImageButton homeButton = (ImageButton) toolbarLayout
				.findViewById(R.id.btn_bottom_index);
		// The home button only gets its image here; the other three buttons each get a listener
		// below.
		homeButton.setImageResource(R.drawable.sl_bottom_index);
		ImageButton financeButton = (ImageButton) toolbarLayout
				.findViewById(R.id.btn_bottom_finance);
		ImageButton mineButton = (ImageButton) toolbarLayout
				.findViewById(R.id.btn_bottom_mine);
		ImageButton shakeButton = (ImageButton) toolbarLayout
				.findViewById(R.id.btn_bottom_shake);

		financeButton.setOnClickListener(new FixedStoreNoPlanActionListener(this));
		mineButton.setOnClickListener(new FixedStoreNoPlanConfirmListener(this));
		shakeButton.setOnClickListener(new FixedStoreNoPlanPayListener(this));
	}

	private void handleBonusList(Message msg) {
		HashMap map = null;
		try {
			// Only a reply with arg1 equal to 1 is parsed; any other arg1 or a failed cast leaves
			// map null, and the refresh still ends below.
			if (msg.arg1 == 1) {
				HXCommXMLHandler xmlHandler = ((HXCommXMLHandler) msg.obj);
				map = xmlHandler.GetHashMapByName("returnlist", 0);
			}
		} catch (Exception e) {
		}

		if ((map != null) && (map.size() != 0)) {
			ArrayList timeList = null;
			Object rowValue = map.get("row");
			// The row value counts only when its class is exactly ArrayList; any other type leaves
			// the stored bonus values unchanged.
			if (rowValue != null && rowValue.getClass() == ArrayList.class) {
				timeList = (ArrayList) rowValue;
			}
			if ((timeList != null) && (timeList.size() > 0)) {
				// "#.00" always prints two decimals but no leading zero: if parseDouble reads rows
				// "1.20" and "0.30" as 1.2 and 0.3, the sum 1.5 formats as "1.50", while 0.75
				// would give ".75".
				DecimalFormat df = new DecimalFormat("#.00");
				double bonusSum = 0.0;
				int index = 0;
				Iterator iterator = timeList.iterator();
				while (iterator.hasNext()) {
					HashMap bonusMap = (HashMap) iterator.next();
					String date = (String) bonusMap.get("bonustotalsum");
					// Only the first row supplies the recent bonus; every row, the first included,
					// adds to the running sum.
					if (index == 0) {
						RequestBuilder.productDetail.recentBonus = CommonUtils
								.fixDecimalPlaces(CommonUtils
										.prefixZeroForDot(date), 3);
					}

					bonusSum = CommonUtils.parseDouble(CommonUtils
							.prefixZeroForDot(date)) + bonusSum;
					index++;
				}

				RequestBuilder.productDetail.totalIncome = CommonUtils.fixDecimalPlaces(
						df.format(bonusSum), 3);
			}
		}

		// Reached whether or not parsing succeeded, so the chain always ends here, the refresh
		// flag is cleared and the views show the stored values.
		ApplicationHlb.needRefreshFixedStore = false;
		stopRefresh();
		refreshTexts();
	}

	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
		// Shows the reply text as a tip of type 6; msg.obj is expected to be a String here.
		showTip(6, (String) msg.obj);
	}

	@Override
	public void onRefresh(RefreshableView view) {
		if (refreshView.isRefreshing()) {
			// The listener is detached while a refresh is running; stopRefresh reattaches it once
			// the refresh ends.
			refreshView.setRefreshListener(null);
		}
		lastRefreshTime = System.currentTimeMillis();
		fetchData();
		// A separate timeout task starts with every refresh, alongside the query chain that
		// fetchData begins.
		new Thread(new FixedStoreNoPlanTimeoutTask(this)).start();
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		if (msg.what == 403) {
			handleStatusResponse(msg);
		} else if (msg.what == 479) {
			handleAssetResponse(msg);
		} else if (482 == msg.what) {
			handleBonusList(msg);
		}
	}

	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);

		if (msg.what == 309) {
			stopRefresh();
		}
	}

	public void handleStatusResponse(Message msg) {
		Object[] objData = fundTask.parseOpenResult(msg);
		// A null parse result leaves the rate untouched, but the share query below is still sent,
		// so the chain continues.
		if (objData != null) {
			String rate = (String) objData[0];
			rateView.setText(rate);
			if (rate.endsWith("%")) {
				int length = rate.length();
				// The guard keeps a lone "%" as it is instead of making it empty; "4.5%" becomes
				// "4.5".
				if (length > 1) {
					rate = rate.substring(0, length - 1);
				}
			}
			productInfo.expectedRate = rate;
			// The updated product replaces index 1 of provinceList and is saved under
			// "preferenceProduct1" only when that list has at least three entries.
			if (RequestBuilder.provinceList.size() >= 3) {
				RequestBuilder.provinceList.set(1, productInfo);
				productInfo.saveToPreferences(context, "preferenceProduct1");
			}
		}
		controller.queryFundShare();
	}

	public void handleAssetResponse(Message msg) {
		HashMap localMap = null;
		try {
			// Same parsing guard as handleBonusList: only arg1 equal to 1 is read, and exceptions
			// leave localMap null.
			if (msg.arg1 == 1) {
				HXCommXMLHandler xmlHandler = ((HXCommXMLHandler) msg.obj);
				localMap = xmlHandler.GetHashMapByName("returnlist", 0);
			}
		} catch (Exception e) {
		}

		if ((localMap != null) && (localMap.size() != 0)) {
			Object rowValue = localMap.get("row");
			if ((rowValue != null) && (rowValue.getClass() == ArrayList.class)) {
				ArrayList<HashMap<String, String>> arrayList = (ArrayList<HashMap<String, String>>) rowValue;
				if (arrayList != null) {
					int total = arrayList.size();
					for (int index = 0; index < total; index++) {
						HashMap<String, String> entryMap = (HashMap) arrayList
								.get(index);
						if (entryMap != null) {
							String shareValue = entryMap
									.get("usableremainshare");
							String fundCode = entryMap.get("fundcode");
							// Only the first row whose fundcode equals this product's code is
							// used; the loop breaks after it.
							if ((productInfo != null)
									&& (productInfo.productCode.equals(fundCode))) {
								// The stored share is passed through the CommonUtils helpers, but
								// the view below receives the raw shareValue.
								RequestBuilder.productDetail.validShare = CommonUtils
										.fixDecimalPlaces(
												CommonUtils
														.prefixZeroForDot(shareValue),
												3);
								shareView.setText(shareValue);
								break;
							}
						}
					}
				}
			}
		}

		// Sent whether or not a matching row was found, so the bonus step of the chain always
		// follows.
		controller.queryApplyRecords();
	}

	@Override
	public void onBackPressed() {
		// goBack asks the router for request 1050 with this activity; finish then closes this
		// screen.
		goBack();
		this.finish();
	}
}
