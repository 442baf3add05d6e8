/*
 * Shows an account's transaction history in one of three modes picked by the "billtype" intent
 * extra: 1 lists every settled record with All/In/Out filter tabs and a running total, 2 lists
 * only buys that are still pending, and 3 lists a plan's investment records in a separate layout.
 * onCreate binds views, loads the resource strings, reads the intent, builds the header, registers
 * listeners and then starts a pull-to-refresh; onRefresh calls requestData, which sends a query
 * through the inherited controller. The reply comes back through handleBusinessMessage as message
 * 473 and is routed by billType to one parse method, which builds list items and sets an adapter.
 * Parsing shares the running totals and the three record lists with switchTab and loadMoreItems.
 * requestData resets the totals before each query, and the parsers compare server status text
 * against strings that loadStrings must already have loaded.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.item.BankCardAdapter;
import com.android.hxzq.hxMoney.item.BillSimpleItem;
import com.android.hxzq.hxMoney.item.DetailItem;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.HXDropDownList;
import com.android.hxzq.hxMoney.view.ListViewForScrollView;
import com.android.hxzq.hxMoney.view.RefreshListener;
import com.android.hxzq.hxMoney.view.RefreshableView;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

// 交易流水
public class MyBillActivity extends HXMoneyCommActivity implements AbsListView.OnScrollListener,
        RefreshListener {
    /**
     * Sum of confirmed buy amounts plus every dividend amount; it is reset in requestData and then
     * added to by parseAll or parseTradeList.
     */
    private double totalAmount2            = 0;
    /**
     * Sum of confirmed redeemed volumes; it is reset and filled the same way as totalAmount2.
     */
    private double totalVolume             = 0;
    /**
     * Stays 0 when the intent has no "billtype" extra; then setupHeader takes no branch and
     * handleBusinessMessage ignores the reply.
     */
    private int    billType                = 0;    //1:交易记录 2:交易明细 3:计划投资记录

    private TextView      amountView   = null;
    private TextView      totalView    = null;
    /**
     * Account-type key passed to findByAccRight; "b" sends requestData down the product-specific
     * query path.
     */
    String          accountType     = "a";
    private AccountHelper dataManager     = null;
    private RefreshableView refreshView     = null;
    private ImageView      emptyView    = null;
    private LinearLayout   contentLayout= null;
    private LinearLayout   planLayout   = null;
    /**
     * Read by requestData when accountType is "b" and by the billType 3 reply handler, so the
     * intent must carry it in those cases.
     */
    ProductInfo productInfo = null;

    /**
     * Index of the last visible list row, set in onScroll.
     */
    private int lastVisibleItem = 0;//滚动时记录当前可见列表的最后一个元素是第几个
    ListViewForScrollView listView;//显示列表
    BankCardAdapter listAdapter;//listview的Adapter
    View headerView;//“加载更多”视图
    Button loadingButton;
    ProgressBar loadingBar;
    /**
     * Number of raw rows in the last parseAll reply, counted before any rows are skipped;
     * loadMoreItems uses it as its upper bound.
     */
    int rowCount;//总条目数
    private final int pageSize = 20;
    /**
     * Rebuilt by each parseAll call: allItems holds buys, redeems and merged dividends,
     * incomeItems only buys, and outcomeItems only redeems.
     */
    private ArrayList allItems = null;
    private ArrayList incomeItems = null;
    private ArrayList outcomeItems = null;
    HXDropDownList filterList = null;
    LinearLayout filterLayout = null;
    private TextView titleView = null;
    ImageView arrowView;
    private TextView subtitleView = null;
    /**
     * Active filter tab; its value is one of the TAB_ constants, which match the order of the
     * entries in filterItems.
     */
    private int currentTab=0;
    private final int TAB_ALL = 0;
    private final int TAB_IN = 1;
    private final int TAB_OUT = 2;
    /**
     * Holds the three filter-menu records in All, In, Out order; updateFilterSelection reads
     * indexes 0 to 2 directly.
     */
    ArrayList filterItems = new ArrayList();
    
    /**
     * Resource texts kept in fields so each parsed row can be compared and labelled without
     * further resource lookups; statuses are matched by substring.
     */
    private String buyOperType = "";
    private String redeemOperType = "";
    private String dividendOperType = "";
    private String statusPending = "";
    private String statusFailed = "";
    private String statusDone = "";
    private String statusSuccess = "";
    private String labelBuy = "";
    private String labelRedeem = "";
    private String labelDividend = "";
    private String labelCancel = "";
    private String labelOther = "";
    /**
     * Text colours for amounts and results in the billType 1 list.
     */
    private int colorIncome;
    private int colorExpense;
    private int colorNeutral;
    private String titleAll;
    private String titleIn;
    private String titleOut;

    private void prepareRequest() {        
    }
    /*
     * 完成由UI获得界面参数
     */
    private void findViews() {
        // requestData depends on this helper to look up the account, so findViews must run before
        // any refresh.
        dataManager = new AccountHelper();
        amountView = (TextView) findViewById(R.id.trade_billall_amount);
        totalView = (TextView) findViewById(R.id.trade_billall_bank);
        refreshView = (RefreshableView) findViewById(R.id.refresh_view);
        emptyView = (ImageView) findViewById(R.id.trade_billall_empty);
        contentLayout = (LinearLayout) findViewById(R.id.trade_billall_content_layout);
        planLayout = (LinearLayout) findViewById(R.id.trade_bill_plan_layout);
        
        //先让滚动定位到起始位置
        ScrollView s = (ScrollView)findViewById(R.id.SCVScrollview);  
        // Puts the outer scroll view back at its top edge before any content loads.
        s.smoothScrollTo(0, 0);  
        
        // Inflates the "load more" row so that its button and progress bar can be bound below;
        // bindListeners later attaches the click listener to that button.
        headerView = getLayoutInflater().inflate(R.layout.item_load_more, null);
        loadingButton = (Button) headerView.findViewById(R.id.load_more_btn);
        loadingBar = (ProgressBar) headerView.findViewById(R.id.load_more_progressBar);
        
        filterList = (HXDropDownList) findViewById(R.id.TERMSpinner);
        filterLayout = (LinearLayout) findViewById(R.id.TermListLayout);
        titleView = (TextView) findViewById(R.id.sf_header_text);
        arrowView = (ImageView) findViewById(R.id.trade_billall_arrow);
        subtitleView = (TextView) findViewById(R.id.trade_billall_subtext);
    }

    /*
     * 设置各个监听
     */
    private void bindListeners() {
        // 标题栏监听
        ((TextView) findViewById(R.id.title_back)).setOnClickListener(new MyBillBackListener(this));
        // 下拉刷新监听
        refreshView.setRefreshListener(this);
        
        //点击“加载更多”按钮的监听用
        loadingButton.setOnClickListener(new LoadMoreClickListener(this));
    }

    /*
     * 按从前到后顺序每次加载5条
     */
    final void loadMoreItems() {
        // Paging starts after the items the adapter already holds. With 10 held and rowCount 30,
        // indexes 10 to 14 are appended; with 20 held and rowCount 23, 20+5 is not below 23, so
        // indexes 20 to 22 are appended.
        int start_index = listAdapter.getCount();
        int clickTimes = 5;//单次加载的条数
        ArrayList itemsToAdd = new ArrayList();
        
        if(start_index+clickTimes < rowCount) {//现有条目+需要加载的子条目< 总的条目数，则只加载需要的条目
            for(int i = start_index; i < start_index + clickTimes; i++) {
                itemsToAdd.add(allItems.get(i));//加载时添加到后面
            }
        } else {
            //加载剩余的条目
            for(int i = start_index; i < rowCount; i++) {
                itemsToAdd.add(allItems.get(i));//加载时添加到后面
            }
        }
        listAdapter.addItems(itemsToAdd);
    }
    
    /*
     * 设置并请求数据
     */
    final void requestData() {
        // Totals are zeroed before every query so that a repeated refresh does not add the same
        // records twice.
        totalAmount2 = 0;
        totalVolume = 0;
        prepareRequest();
        // When no account matches, no query is sent; showEmptyDelayed ends the refresh after a
        // delay, and only mode 2 also shows the empty-state image.
        FundAccount account = dataManager.findByAccRight(accountType);
        if(account == null) {
            showEmptyDelayed();
            if(2 == billType) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
        	// For account type "b" whose product interfaceType is "2", agreements are queried
        	// through the shared RequestBuilder.productDetail; every other case queries records
        	// for the account found.
        	if("b".equals(accountType)) {//如果是定期宝则
        		if("2".equals(productInfo.interfaceType)) {
        			controller.queryAgreements(RequestBuilder.productDetail);
        		} else {
        			controller.queryRecordsByAccount(account);
        		}
        	} else {
                controller.queryRecordsByAccount(account);        		
        	}
        }
    }

    /**
     * Shows the last refresh time and starts the pull-to-refresh; onCreate calls this after
     * bindListeners has registered this activity as the refresh listener.
     */
    private void stopRefresh() {
        refreshView.showRefreshTime();
        refreshView.startRefresh();
    }

    /*
     * 得到页眉信息
     */
    @SuppressWarnings("deprecation")
    private void setupHeader() {
    	// Configures the header per mode, and needs billType from readIntent and the titles from
    	// loadStrings.
    	FrameLayout layout = (FrameLayout)findViewById(R.id.moneybillall_headerlayout);
        TextView tbiTitle = (TextView)findViewById(R.id.moneybill_tbi_title);
        // Mode 2 shows only a title, so the total, its caption and the header's tbi title and
        // arrow are hidden.
        if(2 == billType) {
            titleView.setText(this.resources.getString(R.string.moneybill_trade_detail));
            amountView.setVisibility(View.GONE);
            totalView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            tbiTitle.setVisibility(View.GONE);
            ((ImageView)findViewById(R.id.moneybill_tbi_arrow)).setVisibility(View.GONE);
        } else if(1 == billType) {
            // Mode 1 starts with a zero total under the "all" caption; tapping the summary row
            // opens the filter drop-down built by setupFilterMenu.
            titleView.setText(this.titleAll);
            arrowView.setVisibility(View.VISIBLE);
            showTotal(0, 0, this.titleAll);
            LinearLayout layout2 = (LinearLayout)findViewById(R.id.trade_billall_layout);
            layout2.setOnClickListener(new FilterToggleClickListener(this));
            setupFilterMenu();
        } else if(3 == billType) {//交易记录
            // Mode 3 hides the normal content, shows the plan layout with its own title-bar
            // colour, and wires the plan query button.
            titleView.setText(this.resources.getString(R.string.title_activity_mybillbuyplan));
            contentLayout.setVisibility(View.GONE);
            planLayout.setVisibility(View.VISIBLE);
            layout.setBackgroundDrawable(this.resources.getDrawable(R.color.title_bg3));
            Button queryButton = (Button)findViewById(R.id.BID_trade_bill_plan_query_button);
            queryButton.setOnClickListener(new MyBillQueryClickListener(this));
        }
    }
    
    /*
     * 设置popup窗口列表的内容
     */
    private void setupFilterMenu() {
        // Only the first entry is created checked, which matches currentTab starting at TAB_ALL;
        // the add order must stay All, In, Out to match the TAB_ constants.
        MyBillRecord item = new MyBillRecord(this, R.drawable.ic_list_check, this.resources.getString(R.string.moneybill_all), true);
        filterItems.add(item); 
        item = new MyBillRecord(this, R.drawable.buy, this.titleIn, false);
        filterItems.add(item);
        item = new MyBillRecord(this, R.drawable.sell, this.titleOut, false);
        filterItems.add(item); 
        
        filterList.setViewBinder(new BillItemViewBinder(this));
        filterList.setItemSelectedListener(new BillItemSelectListener(this));
        filterList.setDismissListener(new MyBillShowListener(this));
        // The drop-down gets an array copy of the list, which is why later flag changes need
        // another populate call.
        filterList.populate(R.layout.my_bill_bondfilteritem, filterItems.toArray());
    }

    /**
     * Only the record at currentTab is flagged enabled, and the menu is repopulated so it redraws
     * with the new flags.
     */
    final void updateFilterSelection() {
        for(int i=0; i < 3; i++) {
            MyBillRecord record = (MyBillRecord)filterItems.get(i);
            if(i != currentTab) {
                record.enabled = false;
            } else {
                record.enabled = true;
            }            
        }
        filterList.populate(R.layout.my_bill_bondfilteritem, filterItems.toArray());
    }
    
    /**
     * 获得传递的信息
     */
    private void readIntent() {
        // Each extra is optional; a missing one keeps the field default (billType 0, accountType
        // "a", productInfo null).
        Intent intents = this.getIntent(); //获取传递的值 
        if(null != intents) {
            Bundle args = intents.getExtras();
            if(null != args) {
                if(args.containsKey("billtype")) {
                    // The cast unboxes to int, so a "billtype" extra that is not an Integer throws
                    // here.
                    this.billType = (Integer)args.get("billtype");
                }
                if(args.containsKey("accounttype")) {
                    this.accountType = (String)args.get("accounttype");
                }
                if(args.containsKey("productInfo")) {
                    this.productInfo = (ProductInfo)args.get("productInfo");
                }
            }
        }
    }
    
    /**
     *预先加载一些字符串资源
     */
    private void loadStrings() {
        // Must run before setupHeader and before any parsing, since both read these texts and
        // colours.
        this.buyOperType = this.resources.getString(R.string.OPTbuy);
        this.redeemOperType = this.resources.getString(R.string.OPTredeem);
        this.dividendOperType = this.resources.getString(R.string.OPTdividend);
        this.statusPending = this.resources.getString(R.string.STATpending);
        this.statusFailed = this.resources.getString(R.string.STATfailed);
        this.statusDone = this.resources.getString(R.string.STATwait);
        this.statusSuccess = this.resources.getString(R.string.STATconfirm);
        this.labelBuy = this.resources.getString(R.string.LBLbuy);
        this.labelRedeem = this.resources.getString(R.string.LBLredeem);
        this.labelDividend = this.resources.getString(R.string.LBLdividend);
        this.labelCancel = this.resources.getString(R.string.LBLcancel);
        this.labelOther = this.resources.getString(R.string.LBLother);

        this.colorIncome = this.resources.getColor(R.color.income_color);
        this.colorExpense = this.resources.getColor(R.color.expense_color);
        this.colorNeutral = this.resources.getColor(R.color.font_color_gray);
        this.titleAll = this.resources.getString(R.string.moneybill_all);
        this.titleIn = this.resources.getString(R.string.moneybill_trade_in);
        this.titleOut = this.resources.getString(R.string.moneybill_trade_out);
    }
    
    /**
     * Every pull-to-refresh sends a fresh query.
     */
    @Override
    public void onRefresh(RefreshableView view) {
        requestData();
    }

    /**
     * 完成对业务处理失败的处理
     */
    @Override
    protected void handleResultMessage(Message msg) {
        // Message 1000 reports a failed request: it marks initialisation finished, ends any
        // refresh and shows the server's text as tip 6.
        super.handleResultMessage(msg);
        switch (msg.what) {
        case 1000:
            ApplicationHlb.initFinished = true;
            finishRefreshView();
            showTip(6, (String) msg.obj);
            break;
        default:
            break;
        }
    }

    @Override
    protected void handleToastMessage(Message msg) {
        super.handleToastMessage(msg);
        // Message 303 is the one posted by showEmptyDelayed.
        if(msg.what == 303) {//延时结束下拉刷新
            finishRefreshView();
        }
    }

    /**
     * finishRefresh is only called while a refresh is running, so a second call does nothing
     * extra; focus then moves to the amount view.
     */
    private void finishRefreshView() {
        if(refreshView.isRefreshing()) {//结束下拉刷新
            refreshView.finishRefresh();
        }
        //手动设置焦点
        amountView.setFocusable(true);  
        amountView.setFocusableInTouchMode(true);  
        amountView.requestFocus();
    }

    /**
     * Ends the refresh 500 ms later by posting message 303, which handleToastMessage receives.
     */
    private void showEmptyDelayed() {
        Message later = new Message();
        later.what = 303;
        handler.sendMessageDelayed(later, 500);        
    }

    @Override
    /*
     * 完成对业务数据返回处理
     */
    protected void handleBusinessMessage(Message msg) {
        // Only message 473 (the records query) is handled; every other code is left to the
        // superclass call above.
        super.handleBusinessMessage(msg);
        switch (msg.what) {
        case 473:// 查询交易记录
            ApplicationHlb.initFinished = true;
            HXCommXMLHandler hxHandler = null;
            try{
                // The parsed reply is used only when arg1 is 1; otherwise hxHandler stays null,
                // and the parsers treat that as no data.
                if(msg.arg1 == 1){
                    hxHandler = (HXCommXMLHandler) msg.obj;
                }
            }catch(Exception e){}
            // Parse exceptions are printed and then swallowed, so the refresh is still ended after
            // a malformed reply.
            if(1 == this.billType) {//全部交易记录
                try {
                    parseAll(hxHandler);
                } catch(Exception e) {
                    e.printStackTrace();
                } 
                finishRefreshView();
            } else if(2 == this.billType) {//交易明细
                try {
                    parseDailyList(hxHandler);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                // Mode 2 ends the refresh through the delayed 303 message rather than right away.
                showEmptyDelayed();
            } else if(3 == this.billType) {//计划投资记录
                try {
                    // Products with interfaceType "2" reply with a return list, which has its own
                    // layout; the rest reply with ordinary trade rows.
                    if("2".equals(productInfo.interfaceType)) {
                        parseReturnList(hxHandler);
                    } else {
                        parseTradeList(hxHandler);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                finishRefreshView();
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * 交易记录
     */
    private void parseAll(HXCommXMLHandler hxHandler) {
        // With no reply the previous lists and list view stay as they were.
        if(null == hxHandler) {
            return;
        }
        
        // Fresh lists on each call keep a refresh from appending to the last result.
        allItems = null;
        incomeItems = null;
        outcomeItems = null;
        allItems = new ArrayList();
        incomeItems = new ArrayList();
        outcomeItems = new ArrayList();

        Object rowObject = hxHandler.GetObjectByName("row");
        ArrayList<HashMap> rawList;
        // The "row" value is accepted only when its class is exactly ArrayList; any other value is
        // treated as an empty reply.
        if(rowObject != null && rowObject.getClass() == ArrayList.class) {
            rawList = (ArrayList<HashMap>)rowObject;
        } else {
            rawList = null;
        }
        if(null == rawList || 0 == rawList.size()) {
            return;
        }
        //先累加同一天分红的confirmedAmount
        HashMap<String, String> dividendList = new HashMap<String, String>();
        // Dividend sums per timestamp are computed first so that the loop below can emit one
        // merged row per timestamp.
        sumConfirmAmounts(rawList, dividendList); 
        
        rowCount = rawList.size();
        //逆序显示
        for(int i = rowCount-1; i >= 0; i--) {
            HashMap row = rawList.get(i);
            String date = (String)row.get("transactionTime");
            String type = (String)row.get("opertype");
            String resultKey = (String)row.get("status");
            //跳过既未确认也未失败的购买记录
            if(buyOperType.equals(type) &&
                    -1 == resultKey.indexOf(statusSuccess) && -1 == resultKey.indexOf(statusFailed)) {
                continue;
            }
            
            String dateStr = "";
            // Only a 14-character yyyyMMddHHmmss timestamp is reformatted, split 4-2-2-2-2-2 into
            // "yyyy-MM-dd HH:mm:ss"; any other length leaves the date blank.
            if(date.length() == 14) {
                dateStr = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + " "
                + date.substring(8, 10) + ":" + date.substring(10, 12) + ":"
                + date.substring(12, 14);
            }
            DetailItem item;
            // A buy whose mapped result is pending, failed or done is shown unsigned in the
            // expense colour and is not counted; any other result is shown with "+" and added to
            // totalAmount2.
            if(buyOperType.equals(type)) {//“购买”操作
                String amount = (String)row.get("confirmedAmount");//确认金额
                amount = CommonUtils.prefixZeroForDot(amount);
                String result = resultLabelOf(resultKey);//计算交易结果
                if(result.equals(this.statusPending) || result.equals(this.statusFailed) || result.equals(this.statusDone)) {
                    item = new DetailItem(dateStr, this.colorExpense, amount, result, this.colorExpense);
                } else {
                    item = new DetailItem(dateStr, this.colorIncome, "+" + amount, result, this.colorNeutral);
                    totalAmount2 += CommonUtils.parseDouble(amount);
                }
                incomeItems.add(item);
            } else if(redeemOperType.equals(type)) {//“赎回”操作
                String amount = (String)row.get("confirmedVol");//赎回份额
                amount = CommonUtils.prefixZeroForDot(amount);
                String result = resultLabelOf(resultKey);//计算交易结果
                item = new DetailItem(dateStr, this.colorNeutral, "-" + amount, result, this.colorNeutral);
                if(result.equals(this.statusPending) || result.equals(this.statusFailed) || result.equals(this.statusDone)) {
                    //未确认时不累计
                } else {
                    totalVolume += CommonUtils.parseDouble(amount);
                }                
                outcomeItems.add(item);
            } else {
                // Every dividend row adds its own amount to totalAmount2, but only the first row
                // seen for a timestamp takes the merged sum and removes it from the map. With two
                // rows of 1.20 and 0.35 at the same timestamp, one "+1.55" item is listed and the
                // total grows by 1.55.
                if(dividendOperType.equals(type)) {//“分红”操作
                    String value1 = (String)row.get("confirmedAmount");//确认金额
                    value1 = CommonUtils.prefixZeroForDot(value1);
                    totalAmount2 += CommonUtils.parseDouble(value1);//分红时需要相加                
                    if(dividendList.containsKey(date)) {//同一天的分红只显示一条累加后的记录
                        String amount = dividendList.get(date);
                        dividendList.remove(date);
                        DetailItem dividendItem = new DetailItem(dateStr, this.colorIncome, "+" + amount, statusSuccess, this.colorNeutral);                    
                        allItems.add(dividendItem);
                    }
                }
                // Dividends reach allItems only through the branch above, and operation types
                // other than buy, redeem and dividend are dropped entirely.
                continue;
            }
            allItems.add(item);
        }
        
        // listView is assigned only here, and switchTab calls setAdapter on it.
        listView = (ListViewForScrollView)findViewById(R.id.prizedetailallitemlist);
        listView.setDivider(new ColorDrawable(this.resources.getColor(R.color.grey15)));
        listView.setDividerHeight(1);
        // Re-applies the tab that was active before the refresh, which also redraws the total.
        switchTab(currentTab);    
        
        listView.setOnScrollListener(this); 
    }
    
    /**
     * dividendList存放同一天多次分红时累加多次分红的金额
     */
    private void sumConfirmAmounts(ArrayList<HashMap> rawList, HashMap<String, String> dividendList) {
        // Uses the same reverse walk and the same rule for skipping pending buys as its callers.
        // The key is the raw transactionTime, so only rows with identical timestamps are merged.
        for(int i = rawList.size()-1; i >= 0; i--) {
            HashMap row = rawList.get(i);
            String date = (String)row.get("transactionTime");
            String type = (String)row.get("opertype");
            String resultKey = (String)row.get("status");
            //跳过既未确认也未失败的购买记录
            if(buyOperType.equals(type) &&
                    -1 == resultKey.indexOf(statusSuccess) && -1 == resultKey.indexOf(statusFailed)) {
                continue;
            }
            if(dividendOperType.equals(type)) {//“分红”操作
                String value1 = (String)row.get("confirmedAmount");//确认金额
                value1 = CommonUtils.prefixZeroForDot(value1);
                if(dividendList.containsKey(date)) {//是否需要累加分红金额
                    // Adds the stored sum for this timestamp to the new amount; for 1.20 plus
                    // 0.35, the "#.00" pattern gives "1.55", which is then passed through
                    // fixDecimalPlaces with 3.
                    DecimalFormat tf = new DecimalFormat("#.00");
                    value1 = tf.format(CommonUtils.parseDouble(dividendList.get(date)) + CommonUtils.parseDouble(value1));
                    String fixed = CommonUtils.fixDecimalPlaces(value1, 3);
                    dividendList.put(date, fixed);
                } else {
                    dividendList.put(date, value1);
                }
            }
        }        
    }

    /**
     * 交易明细
     */
    private void parseDailyList(HXCommXMLHandler hxHandler) {
        // A missing reply, an empty reply or a reply with no pending buys each shows the
        // empty-state image.
        if(null == hxHandler) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        
        BankCardAdapter simpleadapter = new BankCardAdapter(context);
        ArrayList<BillSimpleItem> billitems = new ArrayList<BillSimpleItem>();

        Object rowObject = hxHandler.GetObjectByName("row");
        ArrayList<HashMap> rawList;
        if(rowObject != null && rowObject.getClass() == ArrayList.class) {
            rawList = (ArrayList<HashMap>)rowObject;
        } else {
            rawList = null;
        }
        if(null == rawList || 0 == rawList.size()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        //逆序显示
        for(int i = rawList.size()-1; i >= 0; i--) {
            HashMap row = rawList.get(i);
            String date = (String)row.get("transactionTime");
            String type = (String)row.get("opertype");
            String resultKey = (String)row.get("status");
            // This filter is the reverse of parseAll's: only buys whose status contains neither
            // the success text nor the failed text are kept.
            if(buyOperType.equals(type) &&    //只显示既未确认也未失败的购买记录
                    (-1 == resultKey.indexOf(statusSuccess) && -1 == resultKey.indexOf(statusFailed))) {
                String dateStr = "";
                // Dates longer than 8 characters are cut to "yyyy-MM-dd"; shorter ones are shown
                // blank.
                if(date.length() > 8) {
                    dateStr = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
                }                
                String value1 = (String)row.get("confirmedAmount");
                value1 = CommonUtils.prefixZeroForDot(value1);
                String result = resultLabelOf(resultKey);
                // The amount is placed in the YUAN string resource and given a "+" prefix.
                value1 = "+" + this.resources.getString(R.string.YUAN, value1);
                billitems.add(new BillSimpleItem(dateStr, result, value1));
            }
        }
        if(billitems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // A local adapter is used here, so listAdapter, switchTab and loadMoreItems are not
        // involved in mode 2.
        simpleadapter.addItems(billitems);
        ListViewForScrollView list = (ListViewForScrollView)findViewById(R.id.prizedetailallitemlist);
        list.setDivider(this.resources.getDrawable(R.drawable.dividerline));
        list.setDividerHeight(1);
        list.setAdapter(simpleadapter);
    }

    /**
     * 计划投资记录
     */
    private void parseTradeList(HXCommXMLHandler hxHandler) {
        // Follows the rules of parseAll but builds a single list with date-only text and the plan
        // colours; the totals are added to, but this method does not display them.
        if(null == hxHandler) {
            return;
        }
        BankCardAdapter simpleadapter = new BankCardAdapter(context);
        ArrayList<DetailItem> planitems = new ArrayList<DetailItem>();
        Object rowObject = hxHandler.GetObjectByName("row");
        ArrayList<HashMap> rawList;
        if(rowObject != null && rowObject.getClass() == ArrayList.class) {
            rawList = (ArrayList<HashMap>)rowObject;
        } else {
            rawList = null;
        }
        if(null == rawList || 0 == rawList.size()) {
            return;
        }
        //先累加同一天分红的confirmedAmount
        HashMap<String, String> dividendList = new HashMap<String, String>();
        sumConfirmAmounts(rawList, dividendList);
        //逆序显示
        for(int i = rawList.size()-1; i >= 0; i--) {
            HashMap row = rawList.get(i);
            String date = (String)row.get("transactionTime");
            String type = (String)row.get("opertype");
            String resultKey = (String)row.get("status");
            //跳过既未确认也未失败的购买记录
            if(buyOperType.equals(type) &&
                    -1 == resultKey.indexOf(statusSuccess) && -1 == resultKey.indexOf(statusFailed)) {
                continue;
            }           
            
            String dateStr = "";
            // Only the yyyy-MM-dd part of a timestamp longer than 8 characters is kept; other
            // dates are shown blank.
            if(date.length() > 8) {
                dateStr = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
            }
            if(buyOperType.equals(type)) {//“购买”操作
                String amount = (String)row.get("confirmedAmount");//确认金额
                amount = CommonUtils.prefixZeroForDot(amount);
                String result = resultLabelOf(resultKey);//计算交易结果
                DetailItem item;
                if(result.equals(this.statusPending) || result.equals(this.statusFailed) || result.equals(this.statusDone)) {
                    item = new DetailItem(dateStr, this.resources.getColor(R.color.plan_expense_color), amount, result, this.resources.getColor(R.color.plan_text_gray));
                } else {
                    item = new DetailItem(dateStr, this.resources.getColor(R.color.plan_income_color), "+" + amount, result, this.resources.getColor(R.color.plan_text_gray));
                    totalAmount2 += CommonUtils.parseDouble(amount);
                }
                planitems.add(item);
            } else if(redeemOperType.equals(type)) {//“赎回”操作
                String amount = (String)row.get("confirmedVol");//赎回份额
                amount = CommonUtils.prefixZeroForDot(amount);
                String result = resultLabelOf(resultKey);//计算交易结果
                DetailItem item = new DetailItem(dateStr, this.resources.getColor(R.color.product_return_rate_color), "-" + amount, result, this.resources.getColor(R.color.plan_text_gray));
                if(result.equals(this.statusPending) || result.equals(this.statusFailed) || result.equals(this.statusDone)) {
                    //未确认时不累计
                } else {
                    totalVolume += CommonUtils.parseDouble(amount);
                }                
                planitems.add(item);
            } else if(dividendOperType.equals(type)) {//“分红”操作
                String value1 = (String)row.get("confirmedAmount");//确认金额
                value1 = CommonUtils.prefixZeroForDot(value1);
                totalAmount2 += CommonUtils.parseDouble(value1);//分红时需要相加                
                if(dividendList.containsKey(date)) {//同一天的分红只显示一条累加后的记录
                    String amount = dividendList.get(date);
                    dividendList.remove(date);
                    DetailItem item = new DetailItem(dateStr, this.resources.getColor(R.color.plan_income_color), "+" + amount, statusSuccess, this.resources.getColor(R.color.plan_text_gray));
                    planitems.add(item);
                }
            }
        }
        
        //数据加载完毕后更新listview
        simpleadapter.addItems(planitems);
        ListViewForScrollView list = (ListViewForScrollView)findViewById(R.id.prizedetailallitemlist);
        list.setDivider(new ColorDrawable(this.resources.getColor(R.color.grey15)));
        list.setDividerHeight(1);
        
        list.setAdapter(simpleadapter); 
    }
    
    /**
     * 定期宝“交易流水”
     */
    private void parseReturnList(HXCommXMLHandler hxHandler) {
        // Reads the first "returnlist" map of the reply; an exception from that lookup is treated
        // like an empty reply.
        if(null != hxHandler) {
            HashMap rawObject = null;
            try {
                rawObject = hxHandler.GetHashMapByName("returnlist", 0);
            } catch(Exception e) { }
            if(rawObject == null || rawObject.size() == 0) {
                return;
            }
            
            BankCardAdapter simpleadapter = new BankCardAdapter(context);
            ArrayList<DetailItem> returnitems = new ArrayList<DetailItem>();        
            
            ArrayList rowList = null;
            Object RowObject = rawObject.get("row");
            // The nested "row" value must be exactly an ArrayList, otherwise nothing is shown.
            if(RowObject != null && RowObject.getClass() == ArrayList.class) {
                rowList = (ArrayList)RowObject;
            } else {
                return;
            }
            
            int count = rowList.size();
            HashMap row = null;
            // Unlike the other parsers, these rows are listed in reply order, and null rows are
            // skipped.
            for(int i = 0; i < count; i++) {
                row = (HashMap)rowList.get(i);
                if(row == null) {
                    continue;
                }
                
                String date = (String)row.get("confirmdate");// 确认日期
                String tradeconfirmshare = (String)row.get("tradeconfirmshare");// 确认份额
                String tradeconfirmamount = (String)row.get("businflagStr");// 业务类型

                // Only an 8-character yyyyMMdd date is reformatted; any other value is shown as
                // received.
                if(date.length() == 8) {
                    date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
                }
                // The amount column shows the confirmed share and the result column shows the
                // business-type text.
                DetailItem item = new DetailItem(date, this.resources.getColor(R.color.plan_income_color), tradeconfirmshare, tradeconfirmamount, this.resources.getColor(R.color.plan_text_gray));
                returnitems.add(item);
            }
            
            //数据加载完毕后更新listview
            simpleadapter.addItems(returnitems);
            ListViewForScrollView list = (ListViewForScrollView)findViewById(R.id.prizedetailallitemlist);
            list.setDivider(new ColorDrawable(this.resources.getColor(R.color.grey15)));
            list.setDividerHeight(1);
            
            list.setAdapter(simpleadapter); 
        }
    }

    /*
     * 完成对页面界面对象初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call order matters: views first, then strings and intent values, which setupHeader
        // reads, then listeners, which must be registered before stopRefresh starts the refresh.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bill_all_information);       
        findViews();// 得到UI内容
        loadStrings();
        readIntent();// 读取传递
        bindBackButton();// 关联标题返回键
        setupHeader();// 得到标题栏信息
        bindListeners();// 设置监听
        stopRefresh();// 下拉刷新
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Static fields are not kept when the app process is recreated, so in mode 3 the plan
        // number shared through RequestBuilder.productDetail is put back from the saved bundle.
        if(3 == this.billType) {//计划投资记录
            RequestBuilder.productDetail.buyPlanNo = savedInstanceState.getString("buyPlanNo");
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(3 == this.billType) {
            outState.putString("buyPlanNo", RequestBuilder.productDetail.buyPlanNo);
        }
    }
    
    /*
     * 根据返回的状态文字得到显示的交易结果
     */
    private String resultLabelOf(String status) {
        // A null or empty status is returned unchanged.
        String result = status;
        if(status == null || status.equals("")) {
            return result;
        }
        // The mapping works by substring and in priority order. The success text wins over the
        // others, then the dividend, failed, cancel and done texts. A status that matches none is
        // returned unchanged.
        if(-1 != status.indexOf(this.statusSuccess)) {
            // Under the success text, the buy label maps to success, the pending text to pending,
            // the redeem label to the redeem label, and anything else to success.
            if(-1 != status.indexOf(this.labelBuy)) {
                result = this.statusSuccess;
            } else if(-1 != status.indexOf(this.statusPending)) {
                result = this.statusPending;
            } else if(-1 != status.indexOf(this.labelRedeem)) {
                result = this.labelRedeem;
            } else {
                result = this.statusSuccess;
            }
        } else if(-1 != status.indexOf(this.labelDividend)) {
            // Dividend and cancel texts both map to the "other" label.
            result = this.labelOther;
        } else if(-1 != status.indexOf(this.statusFailed)) {
            // Statuses containing the failed text are shown as failed.
            result = this.statusFailed;
        } else if(-1 != status.indexOf(this.labelCancel)) {
            result = this.labelOther;
        } else if(-1 != status.indexOf(this.statusDone)) {
            result = this.statusDone;
        }        
        return result;
    }

    /*
     * 完成显示账户信息
     */
    private void showTotal(double total, double sell, String title) {
        // The shown value is total minus sell, with at least one and at most three decimals before
        // fixDecimalPlaces. For total 1200.5 and sell 200, the text is built from "1000.5", and
        // the size is 23 because 1200.5 is below 100000.
        DecimalFormat tf = new DecimalFormat("##########0.0##");
        String totalstr = tf.format(total - sell);
        totalstr = CommonUtils.fixDecimalPlaces(totalstr, 3);
        amountView.setText(this.resources.getString(R.string.YUAN, totalstr));
        // The size threshold is checked against total, not against the difference that is shown.
        if(total < 100000) {
            amountView.setTextSize(23);
        } else {
            amountView.setTextSize(19);
        }
        subtitleView.setText(title);
    }
    
    /**
     * 切换显示全部、转入或转出的记录
     * @param index
     */
    void switchTab(int index) {        
        // A new adapter is made on each switch. With 500 in confirmed buys plus 20 in dividends
        // and 100 redeemed, All shows 420, In shows 520 and Out shows 100.
        listAdapter = null;
        listAdapter = new BankCardAdapter(context);
        currentTab = index;
        switch(index) {
        case TAB_ALL:
            showTotal(this.totalAmount2, this.totalVolume, this.titleAll);
            if(null != allItems) {
                listAdapter.addItems(allItems);
            } else {
                // When the lists are not built yet, the method returns before touching listView;
                // the old adapter stays on screen while listAdapter already points to the new,
                // empty one.
                return;
            }
            break;
        case TAB_IN:
            showTotal(this.totalAmount2, 0, this.titleIn);
            if(null != incomeItems) {
                listAdapter.addItems(incomeItems);
            } else {
                return;
            }
            break;
        case TAB_OUT:
            showTotal(this.totalVolume, 0, this.titleOut);
            if(null != outcomeItems) {
                listAdapter.addItems(outcomeItems);
            } else {
                return;
            }
            break;
        }
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * A null record leaves the title unchanged.
     */
    void showFilterTitle(MyBillRecord record) {
        if(null != record) {
            titleView.setText(record.label);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index of the last visible row: with first visible row 10 and 3 rows visible, this is 12.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        this.totalItemCount = totalItemCount;
    }

    /**
     * Latest total row count reported by onScroll.
     */
    int totalItemCount;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == SCROLL_STATE_IDLE && lastVisibleItem == listAdapter.getCount()) {
        }
    }
}
