/*
 * Drives the home screen: it shows one selected product's seven-day annualized rate, its latest
 * per-ten-thousand income and an animated digit display, and on resume it either reuses cached
 * product data or fetches fresh data. A refresh runs as a chain of controller requests whose
 * replies come back through the base class handlers, keyed by message code: 400 leads to a product
 * query, 402 parses up to seven daily rows, an optional 468 asset check follows, and 501 carries
 * the version check. Two worker threads raise the displayed numbers step by step by posting
 * messages back to the shared handler. Product state is shared with the rest of the app through
 * static lists and flags on RequestBuilder and ApplicationHlb, and through saved preferences.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.AppConstants;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.LoadingDialog;
import com.android.hxzq.hxMoney.view.RefreshableWithAnimationView;
import com.brivodex.SwitchComm.HXCommXMLHandler;
import com.umeng.message.PushAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <h2>主页</h2>
 * 用于呈现主界面UI，功能如：<br>
 * 1、数据更新<br>
 * 2、实时的最新七日收益动态显示<br>
 */
public class MainActivity extends HXMoneyCommActivity implements LoadingDialog{
	private Button queryButton = null;
	private TextView amountText = null;
	private ImageView updateBadge = null;
	private TextView digitText1 = null;
	private TextView digitText2 = null;
	private TextView digitText3 = null;
	private TextView digitText4 = null;
	private RefreshableWithAnimationView refreshView = null;
	private FrameLayout bannerLayout = null;
	TextView hintText = null;
	private ImageView alertIcon = null;
	private LinearLayout toolbarLayout = null;
	/**
	 * Counts back presses since the last onResume; the first press only shows a toast and any
	 * later press leaves.
	 */
	private int backPressCount = 0;
	ProductInfo product = null;
	/**
	 * Divisor used to derive currentRateBank when no positive ratio is stored, and also the
	 * divisor for the digit animation's step size.
	 */
	private double defaultRate = 0.35;
	private static final int TIMEOUT_MS = 20000;
	private IncrementalPercentageThread percentageThread = null;
	private IncrementalDigitalThread digitalThread = null;
	long lastRefreshTime = 0;
	ArrayList productList = null;
	private static final int BACK_PRESS_LIMIT = 2;
	
	/**
	 * 如果数据已经更新过（更新标志有效且与当前本机日期相匹配），则不需要刷新，否则返回true
	 * @return
	 */
	private boolean needsRefresh() {
		// Compares the MMdd stamp saved after the last successful 402 parse with today's shifted
		// MMdd. An absent stamp forces a refresh, while a null current date is treated as already
		// fresh, so the cache is used.
		boolean isTimeToRefresh = true;
		PrefsStore store = new PrefsStore(getApplicationContext(), "preferencefile");
		String lastUpdateFlag = store.getString("lastgetdatatime", "");
		if (lastUpdateFlag.length() > 0) { // 如果有数据更新标记
			String currentDate = CommonUtils.getShiftedDateMMdd(CommonUtils.defaultFlag);
			if (currentDate == null || currentDate.equals(lastUpdateFlag)) { // 如果当前日期为空或与更新标记日期一致
				isTimeToRefresh = false; // 不需要再刷新，依然使用上次请求的数据即可
			}
		}
		return isTimeToRefresh;
	}
	
	/**
	 * 绑定界面控件
	 */
	private void findViews() {
		// Must run before bindListeners, which reads bannerLayout, refreshView and hintText set
		// here.
		bannerLayout = (FrameLayout)findViewById(R.id.bannerLayout);
		toolbarLayout = (LinearLayout)findViewById(R.id.toolbarLayout);
		amountText = (TextView)findViewById(R.id.amountText);
		// Vertical gradient over the first 200 pixels, clamped beyond that, painted into the
		// amount text glyphs.
		LinearGradient gradient = new LinearGradient(0, 0, 0, 200, Color.parseColor("#ffb900"), Color.parseColor("#ffcc00"), Shader.TileMode.CLAMP);
		amountText.getPaint().setShader(gradient);
		((ImageButton)toolbarLayout.findViewById(R.id.shopMallButton)).setImageResource(R.drawable.shopmall_2_selector);
		updateBadge = (ImageView)toolbarLayout.findViewById(R.id.updateBadge);
		digitText1 = (TextView)findViewById(R.id.digit1);
		digitText2 = (TextView)findViewById(R.id.digit2);
		digitText3 = (TextView)findViewById(R.id.digit3);
		digitText4 = (TextView)findViewById(R.id.digit4);
		refreshView = (RefreshableWithAnimationView)findViewById(R.id.mainRefreshView);
		hintText = (TextView)findViewById(R.id.hintText);
		alertIcon = (ImageView)toolbarLayout.findViewById(R.id.alertIcon);
	}
	
	private void initPlaceholder() {}
	
	final void onResumeHook() {}
	
	/**
	 * 加载消息内容
	 */
	private void loadMessages() {
		TitleLinkLoadTask task = new TitleLinkLoadTask(this);
		task.execute(AppConstants.messageIndexUrl);
	}
	
	/**
	 * 启动待办事项检查任务
	 */
	private void startBackgroundCheck() {
		// Only the flag value 1 enables the check, which then runs off the UI thread.
		if (ApplicationHlb.cqjhIsSet == 1) {
			// 如果检查待办事项标记为1，再发起检查
			Thread t = new Thread(new TipStatusCheckTask(this));
			t.start();
		}
	}

	/**
	 * 过一段时间后隐掉提示文字
	 */
	final void scheduleHideHint() {
		// Dropping any pending 314 first keeps a single hide pending, so repeated calls restart
		// the 25-second delay instead of stacking hides; the 314 case in handleToastMessage calls
		// hideHint.
		if (handler.hasMessages(314)) {
			handler.removeMessages(314);
		}
		Message msg = new Message();
		msg.what = 314;
		handler.sendMessageDelayed(msg, 25000);
	}
	
	/**
	 * 隐掉提示文字
	 */
	private void hideHint() {
		hintText.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示提醒图标
	 */
	private void showAlert() {
		alertIcon.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 拉取产品数据
	 */
	final void refreshData() {
		// When the service is closed, the refresh spinner ends at once and a toast explains why;
		// otherwise queryConfig starts the request chain that continues in handleBusinessMessage.
		if (ApplicationHlb.serviceOpen) {
			prepareRefresh();
			controller.queryConfig();
		} else {
			stopRefreshing();
			showToastMessage(resources.getString(R.string.serviceclosedtip));
		}
	}
	
	/**
	 * 收益率数据刷新成功播放logo动画
	 */
	private void playLogoAnimation() {
		ImageView logo = (ImageView)findViewById(R.id.logoImageView);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.logo_ratedata_refresh);
		logo.startAnimation(animation);
	}
	
	/**
	 * 绑定各按钮监听器
	 */
	private void bindListeners() {
		queryButton = (Button)findViewById(R.id.queryButton);
		queryButton.setOnClickListener(new ProductCheckClickListener(this));
		FrameLayout productLayout = (FrameLayout)findViewById(R.id.marketLayout);
		productLayout.setOnClickListener(new MainProductClickListener(this));
		TextView refreshButton = (TextView)bannerLayout.findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		// The activity itself is the refresh listener, so onRefresh receives the pull events.
		refreshView.setRefreshListener(this);
		hintText.setOnClickListener(new OpenUrlClickListener(this));
	}
	
	/**
	 * 绑定toolbar按钮监听器
	 */
	private void bindToolbarButtons() {
		ImageButton queryButton = (ImageButton)toolbarLayout.findViewById(R.id.toolbarQueryButton);
		ImageButton buyButton = (ImageButton)toolbarLayout.findViewById(R.id.buyButton);
		ImageButton shopButton = (ImageButton)toolbarLayout.findViewById(R.id.fetchButton);
		queryButton.setOnClickListener(new ProductQueryClickListener(this));
		buyButton.setOnClickListener(new ProductActionClickListener(this));
		shopButton.setOnClickListener(new ProductFetchClickListener(this));
		toolbarLayout.findViewById(R.id.shopMallButton).setOnClickListener(new ProductChoiceClickListener(this, null, null));
	}
	
	/**
	 * 从全局产品列表中取当前产品并请求其数据，列表为空时结束刷新
	 */
	private void loadProductFromCache() {
		// productIndex selects the entry, so it must be a valid position in provinceList; with a
		// null or empty list the refresh is simply ended.
		if (RequestBuilder.provinceList != null && RequestBuilder.provinceList.size() > 0) {
			product = new ProductInfo();
			// Works on a separate ProductInfo filled from the list entry; handleAssetResponse
			// writes it back into the list at the same index once parsing succeeds.
			product.copyFrom((ProductInfo)RequestBuilder.provinceList.get(ApplicationHlb.productIndex));
			// deadline is always replaced by the seven-day label before display.
			product.deadline = resources.getString(R.string.sevenday);
			controller.queryFundInfo(product.productCode);
		} else {
			stopRefreshing();
		}
	}
	
	/**
	 * 收益率的数字显示与百分比条的显示
	 */
	private void startIncrementalAnimations() {
		// A thread is only created when its field is null, and the final 387 and 388 messages
		// clear the fields, so a new animation cannot start while one is still running.
		if (percentageThread == null) {
			percentageThread = new IncrementalPercentageThread(this);
			// Both threads read product, so handleAssetResponse must have filled expectedRate and
			// currentRateBank before this call.
			percentageThread.totalAmount = product.expectedRate;
			percentageThread.start();
		}
		if (digitalThread == null) {
			digitalThread = new IncrementalDigitalThread(this);
			digitalThread.totalAmount = product.expectedRate;
			digitalThread.targetAmount = product.currentRateBank;
			// defaultRate is passed rather than the stored ratio, so a rate of 3.5 gives a digit
			// step of 3.5 / 80 / 0.35 = 0.125.
			digitalThread.rate = defaultRate;
			digitalThread.start();
		}
	}

	private void prepareRefresh() {}
	
	/**
	 * 结束刷新
	 */
	private void stopRefreshing() {
		// Only acts while a refresh is showing; re-registering the listener undoes the detach done
		// in onRefresh, so the next pull is accepted again.
		if (refreshView.isRefreshing()) {
			refreshView.finishRefresh();
			refreshView.setRefreshListener(this);
		}
	}
	
	/**
	 * 检查intent携带的额外数据Bundle中是否包含productindex字段，如果有，说明已指定了产品
	 */
	private void handleIntentExtras(Intent intent) {
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				boolean containsProductFlag = false; 
				if (extras.containsKey("productindex")) {
					// Setting forceRefresh makes the next onResume fetch instead of using the
					// cache; the OR keeps an earlier true even when the index matches.
					int index = (Integer)extras.get("productindex");
					// another product is loaded as 刷新 loads it
					ApplicationHlb.forceRefresh |= index != ApplicationHlb.productIndex;
					ApplicationHlb.productIndex = index;
					containsProductFlag = true;
				}
				// showdialog without productindex opens the product selection dialog (type 1);
				// with productindex, only index 2 opens the type 3 dialog and any other index
				// shows nothing.
				if (extras.containsKey("showdialog")) { // 特殊字段
					if (!containsProductFlag) {
						PurchaseDialog dialog = new PurchaseDialog(context, R.style.dialogstyle, this);
						dialog.setContentView(R.layout.msgdialog);
						dialog.bindProducts();
						dialog.showTitle(resources.getString(R.string.selectproducttip));
						dialog.setType(1);
						dialog.show();
					} else {
						if (ApplicationHlb.productIndex == 2) {
							PurchaseDialog dialog = new PurchaseDialog(context, R.style.dialogstyle, this);
							dialog.setContentView(R.layout.msgdialog);
							dialog.showTitle(resources.getString(R.string.dialogitemdeal));
							dialog.setType(3);
							dialog.show();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 根据数字字符串在首页大圆中更改数字
	 */
	private void showRateDigits(String rate) {
		if (!TextUtils.isEmpty(rate)) {
			// The display expects two integer digits, a dot and two decimals; a 4-character value
			// such as "9.87" is padded to "09.87".
			if (rate.length() == 4) { // 本来应该有5位
				rate = "0" + rate;
			}
			if (rate.length() == 5) {
				// Index 2 holds the dot and is skipped, so "12.34" shows 1, 2, 3 and 4; lengths
				// other than 4 or 5 leave the digits unchanged.
				digitText1.setText(rate.substring(0, 1));
				digitText2.setText(rate.substring(1, 2));
				digitText3.setText(rate.substring(3, 4));
				digitText4.setText(rate.substring(4));
			}
		}
	}
	
	/**
	 * 显示产品信息
	 * @param productInfo
	 */
	void openBuyPage(ProductInfo productInfo) {
		TextView expectedYield = (TextView)findViewById(R.id.expectedYieldText); // 预期七日
		expectedYield.setText(resources.getString(R.string.expectedyield));
		// With a null product only the heading text is set, and the previous values stay on
		// screen.
		if (productInfo != null) {
			amountText.setText(productInfo.expectedRate);
			TextView amountLabel = (TextView)findViewById(R.id.raiseAmountLabel);
			amountLabel.setText(productInfo.investOrigin + " " + resources.getString(R.string.yuan));
			TextView deadlineText = (TextView)findViewById(R.id.deadlineText);
			deadlineText.setText(productInfo.deadline);
		}
	}
	
	/**
	 * 产品为空时弹出提示框
	 * @param productInfo
	 * @return
	 */
	boolean isProductEmpty(ProductInfo productInfo) {
		// Besides returning true for a null product, this shows tip 8 itself.
		boolean isNull = false;
		if (productInfo == null) {
			showTip(8, "");
			isNull = true;
		}
		return isNull;
	}
	
	/**
	 * 接收到trade code 468之后的处理
	 * @param msg
	 */
	private void handleStatusResponse(Message msg) {
		String assetValue = (String)msg.obj;
		if (TextUtils.isEmpty(assetValue)) {
			assetValue = "0.00";
		}
		assetValue = CommonUtils.prefixZeroForDot(assetValue);
		AccountHelper accountHelper = new AccountHelper();
		// Only the account with right "a" is used as the baseline; with no such account the
		// baseline is "0.00", so any positive asset value shows the alert.
		FundAccount account = accountHelper.findByAccRight("a"); // 使用a账户数据即可
		String compareValue = "0.00";
		if (account != null) {
			compareValue = account.investTotal;
		}
		// Both values are compared as numbers, so "10.00" is greater than "9.00".
		if (CommonUtils.parseDouble(assetValue) > CommonUtils.parseDouble(compareValue)) { // 服务器返回的资产大时显示提醒图标
			// Stored globally so that onResume can restore the icon state when the screen comes
			// back.
			ApplicationHlb.showAlertIcon = true;
			showAlert();
		} else {
			ApplicationHlb.showAlertIcon = false;
		}
		if (!ApplicationHlb.hasNewerVersion) { // 没有新版本更新时才发起后续请求
			controller.queryRiskLevel();
		}
		// The refresh ends here whether or not the risk-level query was sent.
		stopRefreshing();
	}
	
	/**
	 * 接收到trade code 402之后的处理
	 * @param msg
	 */
	private void handleAssetResponse(Message msg) {
		// 重置收益数据
		RequestBuilder.bankBranch.clear();
		
		// Only arg1 == 1 carries a parsed XML reply; a failed cast is swallowed and leaves xml
		// null, so the fallback branch at the end runs.
		HXCommXMLHandler xml = null;
		try {
			if (msg.arg1 == 1) {
				xml = (HXCommXMLHandler)msg.obj;
			}
		} catch (Exception e) {
		
		}
		if (xml != null) {
			// The pattern keeps at least one and at most two decimals, so 10.0 prints as "10.0"
			// and 2.857142 as "2.86".
			DecimalFormat format = new DecimalFormat("##########0.0#"); // 支持小数点后两位以上
			Object objs = xml.GetObjectByName("row");
			ArrayList rows = null;
			// Only a list of rows is accepted; any other shape leaves rows null, and this method
			// then skips the update.
			if (objs != null && objs.getClass() == ArrayList.class) {
				rows = (ArrayList)objs;
			}
			if (rows != null && rows.size() > 0) {
				int index = 0;
				for (Object row : rows) {
					// index counts only rows with an eight-character navDate, so at most seven
					// valid days are stored and malformed rows do not use up a slot.
					if (index >= 7) break;
					String date = (String)((HashMap)row).get("navDate");
					String rate = (String)((HashMap)row).get("Yield");
					String tenThousand = (String)((HashMap)row).get("FundIncome");
					if (date != null && date.length() == 8) {
						// The last four characters of the eight-character navDate become the key
						// shared by both maps.
						String monthDay = date.substring(4); // 只取月份和日期
						if (index == 0) { // 首日
							RequestBuilder.bankBranch.title = date; // 第一条日期
							// Empty fields default to zero strings before prefixZeroForDot, so
							// parseDouble and fixDecimalPlaces always receive text.
							tenThousand = (tenThousand == null || tenThousand.length() == 0) ? "0.0000" : tenThousand;
							tenThousand = CommonUtils.prefixZeroForDot(tenThousand);
							rate = (rate == null || rate.length() == 0) ? "0.00" : rate;
							rate = CommonUtils.prefixZeroForDot(rate);
							// 最新的万份收益
							product.perTenThousand = CommonUtils.fixDecimalPlaces(tenThousand, 5); 
							// 七日年化
							product.expectedRate = CommonUtils.fixDecimalPlaces(rate, 3); // 保留3位小数
							if (TextUtils.isEmpty(product.expectedRate)) {
								product.expectedRate = "0.00";
							}
							// currentRateBank becomes the rate divided by the stored ratio. With
							// expectedRate 3.5 and nothing stored, 3.5 / 0.35 formats as "10.0"; a
							// stored 0.5 would give "7.0".
							if (TextUtils.isEmpty(product.currentRateBank)) {
								product.currentRateBank = format.format(CommonUtils.parseDouble(product.expectedRate) / defaultRate);
							} else {
								double compareValue = CommonUtils.parseDouble(product.currentRateBank);
								if (compareValue > 0) {
									product.currentRateBank = format.format(CommonUtils.parseDouble(product.expectedRate) / compareValue);
								} else { // 非正数时使用默认比率
									product.currentRateBank = format.format(CommonUtils.parseDouble(product.expectedRate) / defaultRate);
								}
							}
							product.currentRateBank = CommonUtils.fixDecimalPlaces(product.currentRateBank, 3);
							// The newest day's map entry uses the same rate that is displayed.
							RequestBuilder.bankBranch.primaryMap.put(monthDay, CommonUtils.parseDouble(product.expectedRate));
							RequestBuilder.bankBranch.secondaryMap.put(monthDay, product.perTenThousand); // 当日的万份收益
						} else {
							tenThousand = (tenThousand == null || tenThousand.length() == 0) ? "0.0000" : tenThousand;
							tenThousand = CommonUtils.prefixZeroForDot(tenThousand);
							rate = (rate == null || rate.length() == 0) ? "0.00" : rate;
							rate = CommonUtils.prefixZeroForDot(rate);
							RequestBuilder.bankBranch.primaryMap.put(monthDay, CommonUtils.parseDouble(CommonUtils.fixDecimalPlaces(rate, 3))); // 保留3位小数
							RequestBuilder.bankBranch.secondaryMap.put(monthDay, CommonUtils.fixDecimalPlaces(tenThousand, 5)); // 保留5位小数
						}
						++index;
					}
				}
				// 播放logo动画
				playLogoAnimation();
				// 收益率增长
				startIncrementalAnimations();
				// 显示产品信息
				openBuyPage(product);
				// 设置全局变量
				RequestBuilder.provinceList.set(ApplicationHlb.productIndex, product);
				// Saved per index so that onResume can rebuild provinceList from the
				// preferenceProduct0 to 2 keys without a network call.
				product.saveToPreferences(context, "preferenceProduct" + ApplicationHlb.productIndex);
				// Index 2 also saves entry 0 again, and entry 1 is saved on every successful pass.
				if (ApplicationHlb.productIndex != 0 && ApplicationHlb.productIndex == 2) {
					ProductInfo bank = (ProductInfo)RequestBuilder.provinceList.get(0);
					bank.saveToPreferences(context, "preferenceProduct0");
				}
				ProductInfo bankSmall = (ProductInfo)RequestBuilder.provinceList.get(1);
				bankSmall.saveToPreferences(context, "preferenceProduct1");
				
				// 更新prefs标识
				PrefsStore store = new PrefsStore(getApplicationContext(), "preferencefile");
				// The MMdd stamp written here is what needsRefresh compares against to skip a
				// second fetch on the same day.
				store.putString("lastgetdatatime", CommonUtils.getShiftedDateMMdd(CommonUtils.defaultFlag));
				
				ApplicationHlb.forceRefresh = false; // 刷新数据完成，恢复进入活动时的限制flag
				// A logged-in user with an "a" account gets a fund record query, and the refresh
				// is left running. Every other path sends the risk-level query unless a newer app
				// version is known, then ends the refresh here.
				if (ApplicationHlb.isLogin) { // 已经登录，需要检查状态
					AccountHelper accountHelper = new AccountHelper();
					FundAccount account = accountHelper.findByAccRight("a"); // 查询已登录的a账户数据
					if (account != null) {
						controller.queryFundRecord(product.productCode, account);
					} else {
						if (!ApplicationHlb.hasNewerVersion) { // 没有新版本更新时才发起后续请求
							controller.queryRiskLevel();
						}
						stopRefreshing();
					}
				} else {
					if (!ApplicationHlb.hasNewerVersion) { // 没有新版本更新时才发起后续请求
						controller.queryRiskLevel();
					}
					stopRefreshing();
				}
			}
		} else {
			// Without XML the product keeps its old rate, but its ratio is reset to "00.00" and
			// saved, so the cached path in onResume later shows 0, 0, 0, 0.
			ApplicationHlb.refreshDone = true;
			TextView divText = (TextView)findViewById(R.id.raiseAmountLabel);
			divText.setText(product.investOrigin + " " + resources.getString(R.string.yuan));
			product.currentRateBank = "00.00";
			product.saveToPreferences(context, "preferenceProduct" + ApplicationHlb.productIndex); // 更新所选的产品
			stopRefreshing();
		}
	}
	
	/**
	 * 处理最新版本号的返回
	 */
	private void handleAndroidIdMessage(Message msg) {
		ApplicationHlb.refreshDone = true;
		stopRefreshing();
		HashMap infoMap = null;
		try {
			if (msg.arg1 == 1) {
				HXCommXMLHandler xml = (HXCommXMLHandler)msg.obj;
				infoMap = xml.GetHashMapByName("row", 0);
			}
		} catch (Exception e) {
			
		}
		String svnVersion = "0";
		if (infoMap != null && infoMap.size() > 0) {
			svnVersion = (String)infoMap.get("androidid");
		}
		String localVersionName = CommonUtils.getAppVersionName(context);
		String localVersion = localVersionName;
		// Versions are compared component by component as numbers, so "1.10" sorts above "1.9".
		// When no version info is present, "0" never triggers the badge.
		if (svnVersion != null && CommonUtils.compareVersions(svnVersion, localVersion) > 0) {
			// This flag also suppresses the later risk-level queries in handleStatusResponse and
			// handleAssetResponse.
			ApplicationHlb.hasNewerVersion = true;
			PrefsStore store = new PrefsStore(context, "preferencefile");
			store.putString("localversion", svnVersion);
			updateBadge.setVisibility(View.VISIBLE);
			showTip(13, "");
		}
	}
	
	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
		// Code 1000 is handled as a failed request: the refresh ends, and tip 6 shows the message
		// text, or tip 8 appears when no product has been loaded.
		if (1000 == msg.what) {
			ApplicationHlb.refreshDone = true;
			stopRefreshing();
			if (isProductEmpty(product)) {
				showTip(8, "");
			} else {
				showTip(6, (String)msg.obj);
			}
		}
	}
	
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		// Each case matches one step of the refresh chain started in refreshData.
		switch (msg.what) {
		case 400:
			loadProductFromCache();
			break;
		case 402:
			try {
				// Any exception from parsing is caught here and only marks refreshDone.
				handleAssetResponse(msg);
			} catch(Exception e) {
				ApplicationHlb.refreshDone = true;
				e.printStackTrace();
			}
			break;
		case 501:
			handleAndroidIdMessage(msg);
			break;	
		case 468: 
			handleStatusResponse(msg);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 处理其它特殊的消息，如：<br>
	 * 1、展示后台更新数字<br>
	 * 2、超时隐藏刷新<br>
	 */
	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		if (383 == msg.what) { // 主界面中心字体数字变化以及百分比变化
			// 383 and 384 are intermediate frames; 387 and 388 carry the exact target and clear
			// the thread field, so startIncrementalAnimations may start a new thread.
			amountText.setText(CommonUtils.fixDecimalPlaces(String.valueOf((Double)msg.obj), 3));
		} else if (384 == msg.what) {
			showRateDigits(CommonUtils.fixDecimalPlaces(String.valueOf((Double)msg.obj), 3));
		} else if (387 == msg.what) {
			amountText.setText(CommonUtils.fixDecimalPlaces(String.valueOf((Double)msg.obj), 3));
			percentageThread = null;
		} else if (388 == msg.what) {
			showRateDigits(CommonUtils.fixDecimalPlaces(String.valueOf((Double)msg.obj), 3));
			digitalThread = null;
		} else if (msg.what == 309) {
			// 309 ends the refresh spinner without changing any data.
			stopRefreshing();
		} else if (msg.what == 314) {
			hideHint();
		} else if (msg.what == 382) {
			// 382 carries a message count: zero picks the no-message text, otherwise the count is
			// formatted into the tip, and the current product travels with the 1109 request.
			int num = (Integer)msg.obj;
			HashMap paramMap = new HashMap();
			paramMap.put("tiptype", 52);
			if (num != 0) {
				paramMap.put("tipcontent", resources.getString(R.string.msgcountnottip, num));
			} else {
				paramMap.put("tipcontent", resources.getString(R.string.notipcontent));
			}
			paramMap.put("HXMoneyMsgParamProductKey", product);
			sendRequest1109(paramMap);
		}
	}
	
	/**
	 * 按下后退键的逻辑
	 */
	@Override
	public void onBackPressed() {
		// 无overlay状态才进行以下操作
		if (overlayView == null) {
			// Pre-increment makes the first press case 1 (toast only); the second press, and any
			// later one, goes to the normal back handling.
			switch (++backPressCount) {
			case 1:
				String tip = resources.getString(R.string.backtip);
				sendMessageWithArg(tip, Toast.LENGTH_SHORT);
				break;
			case BACK_PRESS_LIMIT:
				super.onBackPressed();
				break;
			default:
				super.onBackPressed();
				break;
			}
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onRefresh(RefreshableWithAnimationView view) {
		// Detaching the listener while refreshing stops further pulls from starting another chain
		// until stopRefreshing registers it again.
		if (refreshView.isRefreshing()) {
			refreshView.setRefreshListener(null);
		}
		lastRefreshTime = System.currentTimeMillis();
		refreshData();
		// Each refresh also starts a MainTimeoutTask on its own thread.
		Thread timeoutThread = new Thread(new MainTimeoutTask(this));
		timeoutThread.start();
	}
	
	/**
	 * Activity创建回调
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		
		// handleIntentExtras touches no view fields, so it can run before findViews.
		handleIntentExtras(getIntent());
		
		findViews();
		
		initPlaceholder();
		
		bindListeners();
		
		bindToolbarButtons();
		
		// Enables Umeng push delivery through its PushAgent.
		PushAgent.getInstance(context).enable();
		
		// 待办事项初次检查
		startBackgroundCheck();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onResume follows onNewIntent, so a changed productindex is fetched there because
		// forceRefresh is now set.
		handleIntentExtras(intent);
	}
	
	/**
	 * Activity可见时的操作：<br>
	 * 主要是刷新数据：判断是否有必要拉取，如果不需要则不拉取，否则要拉取
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Resetting here means the two-press exit only counts presses made since the screen came
		// back.
		backPressCount = 0;
		
		if (ApplicationHlb.hasNewerVersion) { // 有新版本
			if (ApplicationHlb.showRedCircle) {
				updateBadge.setVisibility(View.VISIBLE); // 每次重新进入时应显示
			} else {
				updateBadge.setVisibility(View.GONE);
			}
		}
		
		// The cached path is used only when nothing forced a refresh and today's data was already
		// stored.
		if (!ApplicationHlb.forceRefresh && !needsRefresh()) { // 不用刷新时取缓存
			// An empty in-memory list is rebuilt from preferences in the order 0, 1, 2; entry 0
			// falls back to the plain "preferenceProduct" key when it has no productCode.
			if (RequestBuilder.provinceList == null || RequestBuilder.provinceList.size() <= 0) {
				ProductInfo info1 = new ProductInfo();
				info1.loadFromPreferences(context, "preferenceProduct0");
				if (info1.productCode == null || info1.productCode.length() <= 0) {
					info1.loadFromPreferences(context, "preferenceProduct");
				}
				ProductInfo info3 = new ProductInfo();
				info3.loadFromPreferences(context, "preferenceProduct2");
				ProductInfo info2 = new ProductInfo();
				info2.loadFromPreferences(context, "preferenceProduct1");
				RequestBuilder.provinceList.clear();
				RequestBuilder.provinceList.add(info1);
				RequestBuilder.provinceList.add(info2);
				RequestBuilder.provinceList.add(info3);
			}
			product = new ProductInfo();
			// productIndex must be a valid position in the list here.
			product.copyFrom((ProductInfo)RequestBuilder.provinceList.get(ApplicationHlb.productIndex));
			openBuyPage(product);
			showRateDigits(product.currentRateBank); // 根据取得的数据更新数字
		} else {
			refreshView.showRefreshTime();
			refreshView.startRefresh();
		}
		
		onResumeHook();
		
		// 消息加载
		loadMessages();
		
		// Restores the icon from the global set by handleStatusResponse, which outlives this
		// screen.
		if (ApplicationHlb.showAlertIcon) {
			alertIcon.setVisibility(View.VISIBLE);
		} else {
			alertIcon.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 逐步递增显示收益百分比的线程
	 *
	 */
	static class IncrementalPercentageThread extends Thread {
		final MainActivity owner;

		/**
		 * Parsed with Double.valueOf in run, so it must hold numeric text.
		 */
		String totalAmount = "0.00";

		IncrementalPercentageThread(MainActivity activity) {
			owner = activity;
		}

		@Override
		public void run() {
			super.run();
			if (!TextUtils.isEmpty(totalAmount)) {
				// Steps by 1/80 of the target every 25 ms, about 2 seconds in all; with a target
				// of 3.5 each step adds 0.04375. A zero or negative target skips the loop, and
				// only the final 387 is sent.
				double target = Double.valueOf(totalAmount);
				double div = target / 80;
				double current = 0;
				while (current < target) {
					try {
						// An interrupt only cuts that sleep short; the loop keeps going.
						Thread.sleep(25);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// 通知activity更改显示的值
					Message msg = new Message();
					msg.what = 383;
					msg.obj = current;
					owner.handler.sendMessage(msg);
					// Each frame posts the value before adding the step, so the last frame stays
					// below the target and the 387 message sets the exact value.
					current += div;
				}
				Message msg = new Message();
				msg.what = 387;
				msg.obj = target;
				owner.handler.sendMessage(msg);
			}
		}
	}

	/**
	 * 逐步递增显示收益数字的线程
	 * 
	 */
	static class IncrementalDigitalThread extends Thread {
		final MainActivity owner;

		String totalAmount = "0.00";
		String targetAmount = "0.00";
		double rate = 0.35; // 默认比率

		IncrementalDigitalThread(MainActivity activity) {
			owner = activity;
		}

		@Override
		public void run() {
			super.run();
			if (!TextUtils.isEmpty(targetAmount) && !TextUtils.isEmpty(totalAmount)) {
				// A non-positive rate falls back to 0.35, which avoids dividing by zero or
				// stepping downward.
				if (rate <= 0) {
					rate = 0.35;
				}
				// The step is sized so the digits reach targetAmount in about 80 frames when
				// targetAmount equals totalAmount / rate: a total of 3.5 and a rate of 0.35 give
				// step 0.125 and target 10.0, which is 80 frames.
				double div = Double.valueOf(totalAmount) / 80 / rate;
				double target = Double.valueOf(targetAmount);
				double current = 0;
				// The div > 0 guard ends the loop at once for a zero total, so it cannot spin
				// forever; 388 still sends the target.
				while (div > 0 && current < target) {
					try {
						Thread.sleep(25);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// 通知activity更改显示的值
					Message msg = new Message();
					msg.what = 384;
					msg.obj = current;
					owner.handler.sendMessage(msg);
					current += div;
				}
				Message msg = new Message();
				msg.what = 388;
				msg.obj = target;
				owner.handler.sendMessage(msg);
			}
		}
	}
}
