/*
 * Shows one fixed-deposit plan: product name, start date, term, held shares, accumulated income,
 * cash bonus, rate, and a month calendar of up to 12 entries. A pull-to-refresh runs requestData,
 * which builds a loader (ProductDataHandler when product.interfaceType is "2", otherwise
 * DefaultStoreLoader) and starts a chain of controller queries. handleBusinessMessage dispatches
 * each reply by message code; most handlers store results in the static
 * RequestBuilder.productDetail and calendar lists, then issue the next query or end the refresh.
 * findViews must run before the other setup steps, since they use the views it finds and the
 * purchaseFlag it reads.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import com.android.hxzq.hxMoney.item.CalendarAdapter;
import com.android.hxzq.hxMoney.item.CurrentTask;
import com.android.hxzq.hxMoney.item.DefaultStoreLoader;
import com.android.hxzq.hxMoney.item.ProductDataHandler;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.HorizontalListView;
import com.android.hxzq.hxMoney.view.RefreshListener;
import com.android.hxzq.hxMoney.view.RefreshableView;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

// 定期理财---我的定存页面
public class MyFixedStoreActivity extends HXMoneyCommActivity implements RefreshListener {
	
	private static final int MAX_AMOUNT = 20000;
	
	private TextView productNameView = null;					// 标题-产品名称
	private TextView daysView = null;							// 标题-产品期限
	private TextView dateView = null;							// 标题-开始日期
	
	private TextView rateView = null;					// 产品利率
	
	private TextView amountView = null;					// 持有份额
	private TextView totalIncomeView = null;			// 累计收益
	private TextView bonusView = null;					// 现金红利
	private ImageView leftImageView = null;
	private ImageView rightImageView = null;
	private TextView actionView = null;					// 按钮：立即购买
	LinearLayout contentLayout = null;
	
	RefreshableView refreshView = null;					// 刷新控件
	
	private LinearLayout toolbarLayout = null;			// TOOLBAR
	
	private HorizontalListView monthListView = null;	// 月份日历ListView
	
	private AccountHelper accountManager = null;		// 基金账户管理对象实例
	
	ProductInfo product = null;							// 产品相关信息对象实例
	
	/**
	 * Read from the "storemoney" extra; calculateFutureValue treats it as the amount deposited
	 * each month.
	 */
	private double storeMoney = 0.0;					// 定存金额
	private String storeDay = "";						// 定存期限
	private String cachedAmount = "0";					// 缓存产品持有份额
	
	/**
	 * An empty value means plan data has not been fetched yet, so requestData calls
	 * queryAccountState; a 474 reply with no data resets it to empty.
	 */
	private String buyPlanNo = "";						// 缓存计划购买编号
	
	/**
	 * Holds the sum of "availableVol" over all rows of a 471 reply, formatted with two decimals
	 * and then passed through fixDecimalPlaces.
	 */
	private String holdingVolume = "0.00";				// 持有份额
	
	String accountType = "";							// 当前账户类型
	FundAccount accountInfo = null;						// 基金账户
	
	/**
	 * Set by message 468 and sent in the transfer and 470 request maps; stays "0.00" until that
	 * message arrives.
	 */
	private String incomeMoney = "0.00";				// 累计收益
	
	/**
	 * Set to the wall-clock time in milliseconds each time onRefresh starts.
	 */
	long lastRefreshTime = 0L;							// 上一次刷新的时间

	/**
	 * Rebuilt on every requestData call; handleStatusResponse and the 474 branch dereference it,
	 * so they depend on requestData having run first.
	 */
	private CurrentTask storeDataLoader = null;			// 获取定存计息信息的业务实例
	
	/**
	 * onStart consumes this flag once: it resets it to false and then starts a refresh.
	 */
	boolean needReload = false;							// 是否需要重新加载
	
	/**
	 * Dereferences the fields that findViews sets, so it must run after findViews; each listener
	 * gets this activity.
	 */
	private void bindListeners()
	{
		TextView queryStoreView = (TextView)findViewById(R.id.query_fixed_store);
		queryStoreView.setOnClickListener(new MyFixedStoreQueryListener(this));
		
		amountView.setOnClickListener(new MyFixedStoreRecordListener(this));
		
		TextView cal_indicatorView = (TextView)findViewById(R.id.cal_indicator);
		cal_indicatorView.setOnClickListener(new MyFixedStoreDetailListener(this));
		
		totalIncomeView.setOnClickListener(new MyFixedStoreOrderListener(this));
		
		TextView graph_indicatorView = (TextView)findViewById(R.id.graph_indicator);
		graph_indicatorView.setOnClickListener(new MyFixedStoreEmptyListener(this));
		
		// onRefresh removes this listener while a refresh is running, and stopRefreshing attaches
		// it again.
		refreshView.setRefreshListener(this);
		
		TextView insuranceView = (TextView)findViewById(R.id.insurance);
		insuranceView.setOnClickListener(new MyFixedStoreLatestListener(this));
		
		rateView.setOnClickListener(new MyFixedStoreHistoryListener(this));
		
		leftImageView.setOnClickListener(new MyFixedStoreSubmitListener(this));
		
		rightImageView.setOnClickListener(new MyFixedStoreToggleListener(this));
		
		actionView.setOnClickListener(new MyFixedStorePurchaseListener(this));
	}
	
	//绑定Toolbar上的相关控件监听事件
	private void bindToolbarListeners()
	{
		//绑定刷新点击监听事件
		ImageButton refreshBtn = (ImageButton)toolbarLayout.findViewById(R.id.toolbar_refresh_btn);
		//绑定赎回点击监听事件
		ImageButton redeemBtn = (ImageButton)toolbarLayout.findViewById(R.id.toolbar_redeem_btn);
		//绑定我的资金点击监听事件
		ImageButton accountMoneyBtn = (ImageButton)toolbarLayout.findViewById(R.id.toolbar_account_money_btn);
		
		refreshBtn.setOnClickListener(new MyFixedStoreRefreshListener(this));
		redeemBtn.setOnClickListener(new MyFixedStoreRedeemListener(this));
		accountMoneyBtn.setOnClickListener(new MyFixedStoreFundListener(this));
	}
		
	/**
	 * Also creates a new AccountHelper and sets purchaseFlag. onNewIntent calls it again, so both
	 * are replaced on every new intent.
	 */
	private void findViews()
	{
		//获取Toolbar布局对象
		toolbarLayout = (LinearLayout)findViewById(R.id.toolbar_layout);
		
		//获取顶部“产品名称”控件的控件实例
		productNameView = (TextView)findViewById(R.id.fixed_store_product_name);
		//获取“产品名称”右部“日期”TextView
		dateView = (TextView)findViewById(R.id.fixed_store_product_date);
		//获取“10月期”控件的引用
		daysView = (TextView)findViewById(R.id.fixed_store_product_days);
		//获取“持仓份额”：控件的引用
		amountView = (TextView)findViewById(R.id.fixed_store_product_amount);
		//获取累计收益:控件的引用
		totalIncomeView = (TextView)findViewById(R.id.fixed_store_product_income);
		//获取“现金红利”：控件的引用
		bonusView = (TextView)findViewById(R.id.fixed_store_product_bonus);
		//产品利率
		rateView = (TextView)findViewById(R.id.today_rate_value);
		//刷新控件
		refreshView = (RefreshableView)findViewById(R.id.refresh_view);
		//左侧按钮
		leftImageView = (ImageView)findViewById(R.id.userful_incr_pre);
		//右侧按钮
		rightImageView = (ImageView)findViewById(R.id.userful_incr_next);
		//立即购买控件
		actionView = (TextView)findViewById(R.id.buy_fixed_store_product);
		// 内容控件
		contentLayout = (LinearLayout) findViewById(R.id.fixed_item_content);
		
		//月份日历水平列表
		monthListView = (HorizontalListView)findViewById(R.id.moving_horiz_list);
		//初始化账户对象
		accountManager = new AccountHelper();
		
		//获取定存业务申购成功标志常量
		purchaseFlag = resources.getString(R.string.fixed_product_str1);
	}
	
	// 打开定投账户的交易记录
	final void onAfterLoad()
	{
		// Sends the product, account type "b", bill type 3 and the context through
		// sendRequest1555.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", product);
		params.put("accounttype", "b");
		params.put("billtype", 3);
		params.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1555(params);
	}
	
	// 打开转让页面
	final void openTransferPage()
	{
		// Carries incomeMoney as last set by message 468, or "0.00" if none has arrived.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("incometype", "weak");
		map.put("HXMoneyMsgParamProductKey", product);
		map.put("accounttype", "b");
		// 累计收益
		map.put("incomemoney", incomeMoney);
		map.put("HXMoneyMsgParamMsgActivity", context);
		
		// 打开转让页面
		sendRequest1557(map);
	}
	
	// 打开赎回页面
	final void openRedeemPage()
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		// 初始化产品
		map.put("HXMoneyMsgParamProductKey", product);
		map.put("HXMoneyMsgParamMsgActivity", context);
		
		// 进行赎回处理
		sendRequest1117(map);
	}
	
	//显示新手引导弹框
	private void showGuideDialog()
	{
		//判断是否是首次进入该页面
		if(ApplicationHlb.showCunqianguanCourse)
		{
			//创建自定义Dialog
			PurchaseDialog introduceDlg = new PurchaseDialog(context, R.style.PurchaseDialogStyle, this);
			//设置引导页布局文件
			introduceDlg.setContentView(R.layout.activity_intro_dlg);
			//设置背景
			introduceDlg.setBackgroundDrawableRes(R.drawable.transparent_background);
			//显示引导页
			introduceDlg.show();
			
			//修改首次进入状态
			ApplicationHlb.showCunqianguanCourse = false;
			
			//启动新线程
			new Thread(new MyFixedStoreCourseRunnable(this)).start();
		}
	}
	
	/*******************************************
	* 功能说明 : 计算未来N年的总资产 
	* 输入参数 : 
	* 		futureMonth : 距当前的年数
	*		rate ： 预计年化收益率（小数表示形式）
	* 输出参数 :
	* 返回值 : 未来总资产
	******************************************/
	private double calculateFutureValue(int futureMonth, double rate)
	{
		// Future value of a monthly annuity paid at the start of each period. Dividing by rate and
		// multiplying by 12 equals dividing by rate/12. The parameter is multiplied by 12, so it
		// counts years. Example: storeMoney 1000, rate 0.12, futureMonth 1 gives 1000 × (1.01^12 −
		// 1) / 0.01 × 1.01 ≈ 1000 × 12.6825 × 1.01 ≈ 12809.33. A rate of 0 makes the expression
		// 0/0, so the result is NaN.
		double futureValue = (storeMoney * (Math.pow(1 + rate/12, futureMonth * 12) -1)) / (rate) * (12) * (1 + rate/12);
		return futureValue;
	}
	
	//读取界面跳转过来传递的参数
	private void readIntentExtras(Intent intent)
	{
		// Each field is set only when its key is present. On onNewIntent, keys missing from the
		// new intent keep the values from the earlier one.
		if(intent != null)
		{		
			Bundle bundle = intent.getExtras();
			if(bundle != null)
			{
				if(bundle.containsKey("productInfo"))
					product = (ProductInfo)bundle.get("productInfo");
				
				if(bundle.containsKey("storemoney"))
					storeMoney = (Double)bundle.get("storemoney");
				
				if(bundle.containsKey("storeday"))
					storeDay = (String)bundle.get("storeday");
				
				if(bundle.containsKey("buyplanno"))
					buyPlanNo = (String)bundle.get("buyplanno");
			}
		}
	}
	
	// 根据持有份额的长度设置字体大小
	private void fitAmountTextSize(String shareNum)
	{
		// 前提：不为空
		if(shareNum != null && !"".equals(shareNum))
		{
			// Only lengths 9 and 10 shrink the font. For example, "123456.00" has 9 characters and
			// gets 62f. Any other length keeps the current size.
			int length = shareNum.length();
			
			if(length == 9)
				amountView.setTextSize(62f);
			else if(length == 10)
				amountView.setTextSize(55f);
		}
	}
	
	/**
	 * Handles reply 482. arg1 of 1 marks a usable result. An exception while reading it is
	 * swallowed and leaves the map null, so processing goes straight to the interfaceType branch.
	 */
	private void handleBonusResponse(Message msg)
	{
		HashMap<String, Object> bonusMap1 = null;
		
		try{
			if(msg.arg1 == 1)
			{
				HXCommXMLHandler handler = (HXCommXMLHandler)msg.obj;
				bonusMap1 = handler.GetHashMapByName("returnlist", 0);
			}
		}catch(Exception e){}
		
		if(bonusMap1 != null && bonusMap1.size() != 0)
		{
			Object obj = bonusMap1.get("row");
			
			ArrayList<HashMap<String, Object>> returnList = null;
			
			// Only an object whose class is exactly ArrayList is accepted. Anything else,
			// including an ArrayList subclass, leaves the list null and skips the bonus totals.
			if(obj != null && obj.getClass() == ArrayList.class)
			{
				returnList = (ArrayList<HashMap<String, Object>>)obj;
			}

			if (returnList != null && returnList.size() > 0) {
				// "#.00" prints no leading zero, so a total of 0.5 formats as ".50" before
				// fixDecimalPlaces.
				DecimalFormat formate = new DecimalFormat("#.00");
				double bonus = 0.0;
				int i = 0;

				// The first row supplies productDetail.bonus, and the sum of all rows supplies
				// totalIncome. Example: rows "1.50" and "2.25" set bonus from "1.50" and
				// totalIncome from "3.75".
				for (HashMap<String, Object> map : returnList) {
					String bonusTotal = (String) map.get("bonustotalsum");
					if (i == 0) {
						RequestBuilder.productDetail.bonus = CommonUtils.fixDecimalPlaces(CommonUtils.prefixZeroForDot(bonusTotal), 3);
					}
					bonus = bonus + CommonUtils.parseDouble(CommonUtils.prefixZeroForDot(bonusTotal));
					i++;
				}
				RequestBuilder.productDetail.totalIncome = CommonUtils.fixDecimalPlaces(formate.format(bonus), 3);
			}
		}
		// Reads product.interfaceType, so product must be non-null. Type "2" continues the chain
		// with queryAgreements; any other type ends the refresh here and redraws the views.
		if ("2".equals(product.interfaceType)) {

			controller.queryAgreements(RequestBuilder.productDetail);
		} else {

			// 关闭"正在刷新"标志
			ApplicationHlb.needRefresh = false;
			// 刷新完毕
			stopRefreshing();
			updateProductInfoViews();
		}
	}
	
	/**
	 * Handles reply 473. It rebuilds the shared calendar lists from confirmed purchase rows, then
	 * pads them toward 12 entries. The "refreshing" flag is cleared before any parsing.
	 */
	private void handleCalendarResponse(Message msg)
	{
		HashMap<String, Object> calendarList = null;
		
		try{
			if(msg.arg1 == 1) {
				HXCommXMLHandler handler = (HXCommXMLHandler)msg.obj;
				calendarList = handler.GetHashMapByName("returnlist", 0);
			}
		}catch(Exception e){}
		
		// 关闭“正在刷新”标志
		ApplicationHlb.needRefresh = false;
		
		// If the reply is empty, the views are redrawn and buildCalendarList rebuilds the calendar
		// from productDetail.startDate. If the reply has data but "row" is not an ArrayList, the
		// calendar lists are left unchanged.
		if(calendarList != null && calendarList.size() != 0)
		{
			Object obj = calendarList.get("row");
			
			ArrayList<HashMap<String, Object>> returnList = null;
			
			if(obj != null && obj.getClass() == ArrayList.class)
			{
				returnList = (ArrayList<HashMap<String, Object>>)obj;
			}
			
			// 判断returnList不为NULL，然后再设置日历资源
			if(returnList != null)
			{
				try
				{
					int recordCount = returnList.size();
					String startDay = "";
					String startMonth = "";
					String startYear = "";
					int finalIndex = 0;
					
					ArrayList<String> labelArray = new ArrayList<String>();
					ArrayList<Integer> imageArray = new ArrayList<Integer>();
					ArrayList<Integer> colorArray = new ArrayList<Integer>();
					
					// A row counts only when businflagStr equals purchaseFlag and confirmdate has
					// exactly 8 characters, read as year(4), month(2) and day(2). The first
					// counted row sets startMonth and startDay. startYear ends as the last counted
					// row's year.
					for(int index = 0; index < recordCount; index++)
					{
						HashMap<String, Object> map = returnList.get(index);
						if(map != null)
						{
							// 获取确认日期
							String confirmDate = (String)map.get("confirmdate");
							// 获取业务标志
							String bussinessFlag = (String)map.get("businflagStr");
							// 判断业务申购成功标志是否正确且确认日期是否符合条件
							if(purchaseFlag.equals(bussinessFlag) && confirmDate.length() == 8)
							{
								// The cap is checked before an entry is added, so at most 12
								// entries are collected, year labels included.
								String month = confirmDate.substring(4, 6);
								String day = confirmDate.substring(6, 8);
								// 月份滚动条最多只显示12个月的
								if(finalIndex >= 12)
									break;
								
								// 首次插入数据
								if(finalIndex == 0)
								{
									startMonth = month;
									startDay = day;
								}
								imageArray.add(R.drawable.moneymanager_fixed_calendar_done);
								labelArray.add(month + "-" + day);
								
								colorArray.add(R.color.infor_font_dd);
								
								finalIndex++;
								
								// When a row's year differs from the previous counted row's year,
								// a label holding the previous year is added after that row's
								// entry. Example: rows 20231205 then 20240105 give ["12-05",
								// "01-05", "2023"].
								String newYear = confirmDate.substring(0, 4);
								// 如果不相等，则插入数据新的年份
								if(!startYear.equals(newYear))
								{
									if(!"".equals(startYear))
									{
										// 如果是12个月了则不插入年份了
										if(finalIndex >= 12)
										{
											break;
										}else{
											imageArray.add(R.drawable.money_manager_filter_calendar);
											
											labelArray.add(startYear);
											
											colorArray.add(R.color.infor_font_dd);
											
											finalIndex++;
										}
									}
								}
								startYear = newYear;
							}
						}
					}

					// These static lists are shared with buildCalendarList and the adapter. They
					// are cleared so that entries from an earlier response do not accumulate.
					RequestBuilder.calendarLabels.clear();
					RequestBuilder.calendarIcons.clear();
					RequestBuilder.calendarColors.clear();
					
					int recordLen = labelArray.size();
					if(recordLen > 0)
					{
						for(int i = 0; i < recordLen; i++)
						{
							// Copies in reverse. Collected [A, B, C] becomes [C, B, A].
							RequestBuilder.calendarLabels.add(labelArray.get(recordLen - i - 1));
							RequestBuilder.calendarIcons.add(imageArray.get(recordLen - i - 1));
							RequestBuilder.calendarColors.add(colorArray.get(recordLen - i - 1));
						}
					}else{
						// 获取定存的日期
						String storeDate = RequestBuilder.productDetail.startDate;
						// With no purchase rows, the plan start date becomes a single gray
						// placeholder entry. If the start date is not 8 characters, nothing is
						// added and recordLen stays 0.
						if(storeDate != null && storeDate.length() == 8)
						{
							startMonth = storeDate.substring(4, 6);
							startDay = storeDate.substring(6);
							startYear = storeDate.substring(0, 4);
							
							RequestBuilder.calendarLabels.add(startMonth + "-" + startDay);
							RequestBuilder.calendarIcons.add(R.drawable.moneymanager_fixed_calendar);
							RequestBuilder.calendarColors.add(R.color.infor_font_gray);
							
							recordLen++;
						}
					}
					
					// 如果日历控件的月份滚动条不够12个月，则使用R.drawable.moneymanager_fixed_calendar和"MM-dd"格式依次生成
					if(recordLen < 12)
					{
						// recordLen includes year labels. Example: 10 entries give num = 2, so two
						// more slots are filled. A "01" month adds a year label, which uses up one
						// of those slots through ++i.
						int num = 12 - recordLen;
						// 相差12个月，则需要循环num个
						for(int i = 0; i < num; i++)
						{
							// Continues from the first counted row's month and day. When
							// CommonUtils.nextMonth returns "01", startYear is incremented and
							// added as a year label.
							startMonth = CommonUtils.nextMonth(startMonth);
							if("01".equals(startMonth))
							{
								int year = Integer.parseInt(startYear);
								year = year + 1;
								startYear = String.valueOf(year);
								
								RequestBuilder.calendarIcons.add(R.drawable.money_manager_filter_calendar);
								RequestBuilder.calendarLabels.add(startYear);
								RequestBuilder.calendarColors.add(R.color.infor_font_dd);
								
								// 年份标签也占一个位置
								if(++i >= num)
									break;
							}
							
							RequestBuilder.calendarLabels.add(startMonth + "-" + startDay);
							RequestBuilder.calendarIcons.add(R.drawable.moneymanager_fixed_calendar);
							RequestBuilder.calendarColors.add(R.color.infor_font_gray);
						}
					}
					// 设置日历控件资源
					setupListAdapter();
				}catch(Exception e)
				{
					// A parse failure is only printed. The refresh still stops and the views are
					// still updated below.
					e.printStackTrace();
				}
			}
		
			stopRefreshing();
			updateProductInfoViews();			
		}else{
			stopRefreshing();
			updateProductInfoViews();
			// 根据定存开始日期生成日历资源
			buildCalendarList();
		}
	}
	
	@Override
	protected void handleResultMessage(Message msg)
	{
		super.handleResultMessage(msg);
		
		// Code 1000 marks the user as logged in and shows tip 6, using msg.obj as a String.
		if(msg.what == 1000)
		{
			// 标记已登录
			ApplicationHlb.isLogin = true;
			// 显示tip提示信息
			showTip(6, (String)msg.obj);
		}
	}
	
	/**
	 * Records the start time and fires the request chain, then starts MyFixedStoreDelayRunnable on
	 * a new thread.
	 */
	@Override
	public void onRefresh(RefreshableView view) {
		
		if(refreshView.isRefreshing())
		{
			refreshView.setRefreshListener(null);
		}
		
		lastRefreshTime = System.currentTimeMillis();
		
		requestData();
		
		new Thread(new MyFixedStoreDelayRunnable(this)).start();
	}
	
	@Override
	protected void handleBusinessMessage(Message msg)
	{
		super.handleBusinessMessage(msg);
		// Code 471 adds up "availableVol" over every row. With no usable reply the total is 0,
		// which displays as ".00" before fixDecimalPlaces. Example: "100.5" and "200" give
		// "300.50".
		if(msg.what == 471)
		{
			double holdingTotal = 0.0;
			HXCommXMLHandler handler = null;
			
			try{
				if(msg.arg1 == 1)
				{
					 handler = (HXCommXMLHandler)msg.obj;
				}
			}catch(Exception e){
				
			}
			Object dataobj = null;
			
			if(handler != null)
			{
				dataobj = handler.GetObjectByName("row");
				
				ArrayList<HashMap<String, Object>> returnList = null;
				
				if(dataobj != null && dataobj.getClass() == ArrayList.class)
				{
					returnList = (ArrayList<HashMap<String, Object>>)dataobj;
				}
				
				if(returnList != null && returnList.size() > 0)
				{
					int size = returnList.size();
					
					for(int i = 0; i < size; i++)
					{
						HashMap<String, Object> fundMap = returnList.get(i);
						
						// 累加持有份额
						holdingTotal += Double.valueOf((String)fundMap.get("availableVol"));
					}
				}
			}
			
			DecimalFormat formate = new DecimalFormat("#.00");
			holdingVolume = formate.format(holdingTotal);
			// 格式化小数位
			holdingVolume = CommonUtils.fixDecimalPlaces(holdingVolume, 3);
			
			// 如果当前账户类型为"b"
			if(accountType.equals("b"))
			{	
				//刷新“持有份额”
				amountView.setText(holdingVolume);
				
				// setUpToolbarAndAccount always sets accountType to "b", so after this point the
				// chain continues with queryFundRecord for the "b" account.
				fitAmountTextSize(holdingVolume);
				
				// 查询累计收益
				controller.queryFundRecord(product.productCode, accountManager.findByAccRight("b"));
			}else
			{
				// 标记已登录
				ApplicationHlb.isLogin = true;
			}
		}else if(msg.what == 474)
		{
			// 标记已登录
			ApplicationHlb.isLogin = true;
			
			// 获取定存计息信息
        	Object[] objs = storeDataLoader.parseInvestResult(msg);
        	
        	// parseInvestResult returns values at indexes 0 to 4. Index 0 fills both productName
        	// and dingtouMoney, and index 1 fills both startMonthDay and dingtouDate. duration
        	// goes through Integer.parseInt, so "012" is stored as "12", and a non-numeric value
        	// throws.
        	if(objs == null)
        	{
        		// 没有数据则清除缓存
        		buyPlanNo = "";
        	}else{
        		// 产品名称
        		RequestBuilder.productDetail.productName = objs[0].toString();
        		// 开始日期的后段
        		RequestBuilder.productDetail.startMonthDay = (String)objs[1];
        		// 每期金额与扣款日，修改与终止页读取
        		RequestBuilder.productDetail.dingtouMoney = objs[0].toString();
        		// The next line stores startDate as objs[4] followed by objs[1]. Later code
        		// formats it only when it has exactly 8 characters.
        		RequestBuilder.productDetail.dingtouDate = (String)objs[1];
        		// 持有开始日期
        		RequestBuilder.productDetail.startDate = (String)objs[4] + (String)objs[1];
        		// 持有期限
        		RequestBuilder.productDetail.duration = String.valueOf(Integer.parseInt((String)objs[2]));
        		// 申请流水号
        		buyPlanNo = (String)objs[3];
        		// 保存申请流水号
        		RequestBuilder.productDetail.buyPlanNo = buyPlanNo;
        	}
        	
        	// 已连接时直接继续请求数据
			if(ApplicationHlb.isConnected)
			{
				// handleNoneA continues the chain. Without a connection, type "2" goes on to
				// queryAgreements; otherwise the refresh ends at this point.
				storeDataLoader.handleNoneA();
				
			}else{
				if ("2".equals(product.interfaceType)) {
					controller.queryAgreements(RequestBuilder.productDetail);
				} else {
					// 关闭"正在刷新"标志
					ApplicationHlb.needRefresh = false;
					// 刷新完毕
					stopRefreshing();
				}
			}
		}else if(msg.what == 468)
		{
			// 标记已登录
			ApplicationHlb.isLogin = true;
			// 缓存累计收益金额
			incomeMoney = (String)msg.obj;
			// 如果累计收益为空，则设置为0
			if(TextUtils.isEmpty(incomeMoney))
				incomeMoney = "0.00";
			
			// An empty or null income becomes "0.00" before this formatting step.
			incomeMoney = CommonUtils.prefixZeroForDot(incomeMoney);
			// 设置“累计收益”值
			totalIncomeView.setText(incomeMoney);
		}else if(msg.what == 470)
		{
			// 标记已登录
			ApplicationHlb.isLogin = true;
			// Builds the same map as openTransferPage but sends it through sendRequest1512.
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("incometype", "weak");
			map.put("HXMoneyMsgParamProductKey", product);
			map.put("accounttype", "b");
			map.put("incomemoney", incomeMoney);
			map.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1512(map);
		}else if(msg.what == 403)
		{
			// 处理产品利率返回结果
			handleStatusResponse(msg);
		}else if(msg.what == 479)
		{
			// 处理查询资产（处理持有份额）
			handleAssetResponse(msg);
		}else if(482 == msg.what)
		{
			// 获取现金红利（可能会有多条现金红利）
			handleBonusResponse(msg);
		}else if(473 == msg.what)
		{
			// 处理申购确认日历
			handleCalendarResponse(msg);
		}
	}
	
	/**
	 * requestData posts code 309 with a 2000 ms delay when it has no account or no further request
	 * to make. This method ends the refresh when that message arrives.
	 */
	@Override
	protected void handleToastMessage(Message msg)
	{
		super.handleToastMessage(msg);
		// 结束刷新
		if(msg.what == 309)
			stopRefreshing();
	}
	
	/**
	 * Does nothing unless a refresh is in progress, so several handlers can call it without
	 * effect.
	 */
	private void stopRefreshing()
	{
		// 刷新完毕
		if(refreshView.isRefreshing())
		{
			refreshView.finishRefresh();
			// 重新设置刷新监听
			refreshView.setRefreshListener(this);
		}
	}
	
	/**
	 * Repeats the onCreate setup against the existing layout, without setContentView or the guide
	 * dialog.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		// Replaces the stored intent so that later getIntent calls return the new one.
		setIntent(intent);
		// 获取界面控件
		findViews();
		// 读取传递进来的参数
		readIntentExtras(intent);
		// 绑定Toolbar相关控件事件
		bindToolbarListeners();
		// 绑定Activity相关控件的监听事件
		bindListeners();
		// 设置刷新按钮图标及账户
		setUpToolbarAndAccount();
		// 需要刷新时直接进行数据刷新操作
		if(ApplicationHlb.needRefresh)
		{
			// 刷新
			refreshView.showRefreshTime();		
			refreshView.startRefresh();
		}else{
			// 设置标题界面相关控件值
			updateProductInfoViews();
			// 设置日历资源
			setupListAdapter();
		}
	}
	
	/**
	 * The order matters: findViews sets the fields that the reader, the binders and the toolbar
	 * setup all use. The layout must be set before findViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_fixed_store_in_progress);
		
		// 获取界面控件
		findViews();
		// 读取传递进来的参数
		readIntentExtras(getIntent());
		// 设置刷新等事件
		bindToolbarListeners();
		// 绑定Activity相关控件的监听事件
		bindListeners();
		// 设置刷新按钮图标及账户
		setUpToolbarAndAccount();
		// 显示新手引导弹框
		showGuideDialog();
		// 需要刷新时直接进行数据刷新操作
		if(ApplicationHlb.needRefresh)
		{
			// 刷新
			refreshView.showRefreshTime();		
			refreshView.startRefresh();
		}else{
			// 设置标题界面相关控件值
			updateProductInfoViews();
			// 设置日历资源
			setupListAdapter();
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is not called; goBack runs and the activity then finishes itself.
		goBack();
		finish();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	// 设置刷新按钮图标及账户
	private void setUpToolbarAndAccount()
	{
		// 设置工具条刷新btn图标
		((ImageButton)toolbarLayout.findViewById(R.id.toolbar_right_btn)).setImageResource(R.drawable.btn_refresh_selecter);
		// 设置账户类型
		accountInfo = accountManager.findByAccRight("b");
		// accountInfo can be null when findByAccRight finds no "b" account. requestData then only
		// posts the delayed 309 message.
		accountType = "b";
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	/**
	 * Decision order: no network shows a toast and stops the refresh; no account ends the refresh
	 * after 2 s; no buyPlanNo queries the plan first (reply 474); otherwise it continues with
	 * handleNoneA or queryAgreements, or ends the refresh after 2 s.
	 */
	private void requestData()
	{
		if ("2".equals(product.interfaceType)) {
			storeDataLoader = new ProductDataHandler(controller, product,
					accountInfo, context, this);
		} else {
			// 创建定存计息信息加载实例
			storeDataLoader = new DefaultStoreLoader(controller, product, accountInfo, context, this);
		}
		
		if(ApplicationHlb.networkAvailable)
		{
			if(accountInfo == null)
			{
				// The message goes through the activity's handler, so handleToastMessage receives
				// it on the same thread that the handler serves.
				Message msg = new Message();
				msg.what = 309;
				handler.sendMessageDelayed(msg, 2000);
			}else{
				// 如果未曾获取过定存计息信息
				if(buyPlanNo == null || "".equals(buyPlanNo))
				{
					// 获取定存计息信息
					storeDataLoader.queryAccountState();
				}else{
					// 已连接时直接继续请求数据
					if(ApplicationHlb.isConnected)
					{
						storeDataLoader.handleNoneA();
					}else{
						if ("2".equals(product.interfaceType)) {
							controller.queryAgreements(RequestBuilder.productDetail);
						} else {
							ApplicationHlb.needRefresh = false;
							Message msg = new Message();
							msg.what = 309;
							// 延迟结束刷新
							handler.sendMessageDelayed(msg, 2000);
						}
						
					}
				}
			}
		}else
		{
			// 关闭“正在刷新”
			stopRefreshing();
			// 提示
			Toast.makeText(context, getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
		}
	}
	
	// 设置日历数据适配器
	private void setupListAdapter()
	{
		// Builds a new adapter over the shared static lists on each call, so it shows whatever
		// those lists currently hold.
		CalendarAdapter adapter = new CalendarAdapter(context, RequestBuilder.calendarLabels, RequestBuilder.calendarIcons, RequestBuilder.calendarColors);
		monthListView.setAdapter(adapter);
	}
	
	/**
	 * <p>函数名称 : buildCalendarList
	 * <p>功能说明 : 根据定存开始日期生成12个月的日历资源
	 */
	private void buildCalendarList()
	{
		// Example: startDate "20231115" gives "11-15", "12-15", "2024", "01-15", then "02-15"
		// through "09-15". That is 12 entries, with the year label taking one slot. If startDate
		// is not 8 characters, nothing is seeded and all 12 slots come from the loop.
		RequestBuilder.calendarLabels.clear();
		RequestBuilder.calendarIcons.clear();
		RequestBuilder.calendarColors.clear();
		
		int finalIndex = 0;
		// 获取起始月份
		String startMonth = "";
		// 获取起始日期
		String startDay = "";
		// 获取起始年份
		String startYear = "";
		// 获取定存的日期
		String storeDate = RequestBuilder.productDetail.startDate;
		// 如果不为空
		if(storeDate != null && storeDate.length() == 8)
		{
			startMonth = storeDate.substring(4, 6);
			startDay = storeDate.substring(6);	
			startYear = storeDate.substring(0, 4);
			
			RequestBuilder.calendarLabels.add(startMonth + "-" + startDay);
			RequestBuilder.calendarIcons.add(R.drawable.moneymanager_fixed_calendar);
			RequestBuilder.calendarColors.add(R.color.infor_font_gray);
			
			finalIndex++;
		}
		
		// 获取差距月份（12个月总共显示的月份）
		int diff = 12 - finalIndex;
		
		for(int i = 0; i < diff; i++)
		{
			// 取下一个月
			startMonth = CommonUtils.nextMonth(startMonth);
			// 如果该月为一月份，则需要插入新的年份到日历控件
			if("01".equals(startMonth))
			{
				int year = Integer.parseInt(startYear);
				// 得到下一个年
				year = year + 1;
				startYear = String.valueOf(year);
				
				RequestBuilder.calendarIcons.add(R.drawable.money_manager_filter_calendar);
				RequestBuilder.calendarLabels.add(startYear);
				RequestBuilder.calendarColors.add(R.color.infor_font_dd);
				
				// 年份标签也占一个位置
				if(++i >= diff)
					break;
			}
			// 插入下一个月
			RequestBuilder.calendarLabels.add(startMonth + "-" + startDay);
			RequestBuilder.calendarIcons.add(R.drawable.moneymanager_fixed_calendar);
			RequestBuilder.calendarColors.add(R.color.infor_font_gray);
		}
		// 设置日历数据适配器
		setupListAdapter();		
	}
	
	/**
	 * <p>函数名称 : handleAssetResponse
	 * <p>功能说明 : 处理持有份额返回结果
	 * <p>参数说明 ：Message msg => 消息对象
	 * <p>返回值: 
	 */
	@SuppressWarnings("unchecked")
	public void handleAssetResponse(Message msg)
	{	
		HashMap<String, Object> assetMap = null;
		// 请求结果处理
		try {
			if(msg.arg1 == 1)
			{
				HXCommXMLHandler handler = (HXCommXMLHandler)msg.obj;
				assetMap = handler.GetHashMapByName("returnlist", 0);
			}
		} catch (Exception e) {}
		
		// An empty or failed reply changes nothing, but the chain still continues below.
		if(assetMap == null || assetMap.size()==0)
		{
			
		}else{
			// 获取ROW节点数据
			Object obj = assetMap.get("row");
			ArrayList<HashMap<String, Object>> assetList = null;
			
			if(obj != null && obj.getClass() == ArrayList.class)
			{
				assetList = (ArrayList<HashMap<String, Object>>)obj;
			}
			
			if(assetList != null)
			{
				int size = assetList.size();
				for(int i = 0; i < size; i++)
				{										
					HashMap<String, Object> hashmap = assetList.get(i);
					
					if(hashmap != null)
					{
						// 获取剩余份额
						String remainAmount = (String)hashmap.get("usableremainshare");
						// 获取产品基金代码
						String fundCode = (String)hashmap.get("fundcode");
						
						if(product != null && product.productCode.equals(fundCode))
						{
							// 保存格式化后的剩余份额
							RequestBuilder.productDetail.amount = CommonUtils.fixDecimalPlaces(CommonUtils.prefixZeroForDot(remainAmount), 3);
							
							// 设置当前持有份额
							amountView.setText(remainAmount);
							break;
						}
					}
				}
			}
		}
		
		// 查询持仓份额
		controller.queryApplyRecords();
	}
	
	/**
	 * Fills every header view from RequestBuilder.productDetail. An 8-character startDate such as
	 * "20240315" displays as "2024-03-15"; any other value is shown unchanged.
	 */
	private void updateProductInfoViews() {
		// 设置产品名称
		productNameView.setText(
				RequestBuilder.productDetail.productName);

		// 开始日期
		String startDate = RequestBuilder.productDetail.startDate;
		String date = startDate;
		// 格式化为yyyy-MM-dd
		if (startDate != null && startDate.length() == 8) {
			date = startDate.substring(0, 4) + "-" + startDate.substring(4, 6)
					+ "-" + startDate.substring(6);
		}

		// 设置开始日期
		dateView.setText(date);
		// 设置产品期限
		daysView.setText(resources
				.getString(R.string.fixed_product_str2, RequestBuilder.productDetail.duration));
		// 设置持有份额
		amountView.setText(RequestBuilder.productDetail.amount);
		// 现金红利
		bonusView.setText(RequestBuilder.productDetail.bonus);
		// 总收益
		totalIncomeView.setText(RequestBuilder.productDetail.totalIncome);
		// 设置产品利率（在本地获取）
		if (product != null) {
			// 设置产品利率
			rateView.setText(product.expectedRate + "%");
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Consumed once per start: the flag is cleared before the refresh begins.
		if(needReload)
		{
			needReload = false;
			refreshView.showRefreshTime();
			refreshView.startRefresh();
		}
		// 绑定广播接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
		// Registered on every onStart and unregistered in onStop.
		registerReceiver(closeDialogReceiver,filter);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onStart; a receiver that was not registered would make
		// unregisterReceiver throw.
		unregisterReceiver(closeDialogReceiver);
	}
	
	/**
	 * Created with this activity when the instance is constructed, so it already exists when
	 * onStart first registers it.
	 */
	final BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver2(this);
	
	/**
	 * <p>函数名称 : handleStatusResponse
	 * <p>功能说明 : 处理产品利率返回结果
	 * <p>参数说明 : Message msg => 消息对象
	 * <p>返回值 : void
	 */
	public void handleStatusResponse(Message msg)
	{		
		// 获取产品利率
		Object[] objs = storeDataLoader.parseOpenResult(msg);
		// 空指针判断
		if(objs != null)
		{
			// 产品利率
			String rateFiled = (String)objs[0];
			rateView.setText(rateFiled);
			
			// 去掉末尾的百分号
			if(rateFiled.endsWith("%"))
			{
				int index = rateFiled.length();
				if(index > 1)
				{
					index--;
					rateFiled = rateFiled.substring(0, index);
				}
			}
			
			// updateProductInfoViews appends "%" to expectedRate, which is why the suffix is
			// removed before storing it.
			product.expectedRate = rateFiled;
			
			// 保存到本地数据中
			if(RequestBuilder.provinceList.size() >= 3)
			{
				// Only when provinceList has at least 3 entries: index 1 is replaced with this
				// product and saved under "preferenceProduct1".
				RequestBuilder.provinceList.set(1, product);
				product.saveToPreferences(context, "preferenceProduct1");
			}
		}
		// 查询资产信息，目的是获取持有份额
		controller.queryFundShare();
	}
	
	/**
	 * Filled from resources in findViews. It must be set before any calendar response is
	 * handled, or the comparison always fails.
	 */
	private String purchaseFlag = "";								// 购买标志
}
