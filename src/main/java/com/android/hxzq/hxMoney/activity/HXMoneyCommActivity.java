/*
 * Drives a purchase flow from handler replies: it checks the user's fund accounts, holdings and
 * plan status, then sends the next request or shows an error dialog. It also manages floating
 * overlays, toasts, APK installs and page-view reports. dispatchMessage sorts each Message by its
 * what code: 391 goes to onSpecialMessage, 1000 to handleResultMessage, 400–999 to
 * handleBusinessMessage, and everything else to handleToastMessage. Business replies only act
 * while paused is true; a handler clears it, then sets it again just before a follow-up query, so
 * each step lets one reply through. Results land in the static RequestBuilder.productDetail and
 * ApplicationHlb flags. onResume records the entry time and title, and onPause records the exit
 * time and reports the page view.
 */
package com.android.hxzq.hxMoney.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.comm.MoneyCommCallback;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.PageViewInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.CurrentTask;
import com.android.hxzq.hxMoney.item.DefaultStoreLoader;
import com.android.hxzq.hxMoney.item.ProductDataHandler;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.util.DownloadHelper;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HXMoneyCommActivity extends HXMoneyBaseActivity {
    /**
     * Static, so it outlives each activity: reportPageView stores the last reported title here,
     * and the next page's report sends it as enterFrom. It starts empty, so the first report
     * carries no source page.
     */
    protected static String previousPageName = "";

    /**
     * Built in onCreate with this activity and its handler, so any method that uses controller
     * must run after onCreate.
     */
    public MoneyCommCallback controller = null;
    protected ActivityHandler handler = new ActivityHandler(this);

    /**
     * Sum of the availableVol rows from message 471, formatted with "#.00"; message 472 adds it to
     * the amount it receives. The default keeps that addition numeric when 471 never ran.
     */
    private String totalAmount = "0.00";
    /**
     * Epoch milliseconds as text, set in onResume and sent as enterTime; pauseTime below is the
     * matching exitTime.
     */
    private String resumeTime = "";
    private String pauseTime = "";
    /**
     * Read from the R.id.pageTitle view on every resume; if it stays empty, reportPageView sends
     * nothing.
     */
    public String pageTitle = "";

    /**
     * Set only by submitProduct; message 474 calls parseInvestResult on it, so a 474 reply must
     * follow a submitProduct call on this same activity.
     */
    private CurrentTask currentTask = null;

    /**
     * Becomes true once a 475 reply has been handled and is never reset here.
     */
    protected boolean dataLoaded = false;

    /**
     * Runs on message 477; undoes markBusy.
     */
    protected void clearBusyFlag() {
        ApplicationHlb.busy = false;
    }

    /**
     * Puts back the shared productDetail plan fields that the plan's change and cancel pages save
     * in onSaveInstanceState; they call it in onCreate, before their views are filled.
     */
    protected void restorePlanDetail(Bundle savedInstanceState) {
        RequestBuilder.productDetail.dingtouMoney = savedInstanceState.getString("dingtouMoney");
        RequestBuilder.productDetail.dingtouPeriod = savedInstanceState.getString("dingtouQishu");
        RequestBuilder.productDetail.totalInvest = savedInstanceState.getString("totalinvest");
        RequestBuilder.productDetail.dingtouDate = savedInstanceState.getString("dingtoujyrq");
    }

    /**
     * Set from handleResultMessage when a 1000 result belongs to neither request 1051 nor 1053 and
     * its arg2 is not 310241.
     */
    protected void markBusy() {
        ApplicationHlb.busy = true;
    }

    /**
     * Adds the layout as its own window through WindowManager, filling the screen at 80% opacity.
     * FLAG_NOT_FOCUSABLE keeps key input with the activity. overlayView holds only the latest
     * window, so call removeOverlay before showing another.
     */
    protected void showOverlay(int layoutResId, int width, int height,
                               final ProductInfo productInfo) {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = getWindowManager();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = 1;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.FILL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.alpha = 0.8f;
        overlayView = (LinearLayout) getLayoutInflater()
                .inflate(layoutResId, null);
        windowManager.addView(overlayView, layoutParams);
        Button continueButton = (Button) overlayView
                .findViewById(R.id.continueButton);
        // Continue carries productInfo into its listener; the refresh layout gets its own listener
        // bound to this activity.
        continueButton.setOnClickListener(new HXMoneyCommProductClickListener(
                this, productInfo));
        LinearLayout onBackToRefresh = (LinearLayout) overlayView
                .findViewById(R.id.onBackToRefreshLayout);
        onBackToRefresh.setOnClickListener(new HXMoneyCommRefreshListener(this));
    }

    /**
     * Each reply is used at most once per request: paused is cleared before the switch, so a
     * second reply with the same what is ignored until a new query sets paused again.
     */
    protected void handleBusinessMessage(Message msg) {

        if (msg == null || !paused) {
            return;
        }
        paused = false;
        switch (msg.what) {
            case 449:
                handleStatusResponse(msg);
                break;
            // arg1 == 1 marks obj as a parsed XML reply; otherwise, or if the cast fails,
            // xmlHandler stays null and the stored total is 0.
            case 471: {
                HXCommXMLHandler xmlHandler = null;
                double total = 0.0d;
                try {
                    if (msg.arg1 == 1) {
                        xmlHandler = (HXCommXMLHandler) msg.obj;
                    }
                } catch (Exception e) {
                }
                if (xmlHandler != null) {
                    Object object = xmlHandler.GetObjectByName("row");
                    // Only an object whose class is exactly ArrayList is summed; any other value
                    // leaves total at 0.
                    ArrayList rows = object != null
                            && object.getClass() == ArrayList.class ? (ArrayList) object
                            : null;
                    if (rows != null && rows.size() > 0) {
                        int size = rows.size();
                        for (int i = 0; i < size; i++) {
                            HashMap hash = (HashMap) rows.get(i);
                            // Each row's availableVol is passed through CommonUtils and parsed,
                            // then added; for example, rows parsed as 10.5 and 2.25 give 12.75.
                            String value = CommonUtils.prefixZeroForDot((String) hash
                                    .get("availableVol"));
                            double d = CommonUtils.parseDouble(value);
                            total += d;
                        }
                    }
                }
                // "#.00" keeps two decimals but drops a leading zero: 0.5 becomes ".50" and 0
                // becomes ".00". Double.valueOf still reads these in case 472.
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                totalAmount = decimalFormat.format(total);
                // The volume sum is stored before querying account "a" because the 472 reply adds
                // it to the amount that query returns; paused lets that reply through.
                paused = true;
                queryAccount("a");
            }
            break;
            // A zero or negative combined balance sends request 1510 with buytype 1 and gotoMain.
            // A positive one records isBuyFund in memory and in "preferencefile", then sends 1051
            // with the stored loopMap.
            case 472: {
                ApplicationHlb.initFinished = true;
                String amount = (String) msg.obj;
                if (TextUtils.isEmpty(amount)) {
                    amount = "0.00";
                }
                // amount must be numeric text, or Double.valueOf throws. Example: "100.00" plus
                // totalAmount "12.75" gives 112.75, so the 1051 branch runs. "0.00" plus ".00"
                // gives 0.0, so 1510 is sent.
                double woAmount = Double.valueOf(amount).doubleValue()
                        + Double.valueOf(totalAmount).doubleValue();
                String total = String.valueOf(woAmount);
                if (TextUtils.isEmpty(total) || !(Double.valueOf(total) > 0.0d)) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("HXMoneyMsgParamProductKey",
                            (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey"));
                    params.put("HXMoneyMsgParamMsgActivity", context);
                    params.put("buytype", 1);
                    params.put("gotoMain", true);
                    sendRequest1510(params);
                } else {
                    ApplicationHlb.isBuyFund = true;
                    PrefsStore pre = new PrefsStore(context, "preferencefile");
                    pre.putBoolean("isbuyfund", true);
                    // loopMap must already be filled here; it is reused as the parameter map for
                    // 1051.
                    loopMap.put("HXMoneyMsgParamMsgActivity", context);
                    sendRequest1051(loopMap);
                }
            }
            break;
            // A null from parseInvestResult means no plan result, and 1556 is sent. Otherwise
            // fields 0–4 are copied into the shared productDetail and 1053 is sent with amount,
            // start date and plan number.
            case 474: {
                ApplicationHlb.initFinished = true;
                Object[] fileds = currentTask.parseInvestResult(msg);
                if (fileds == null) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("HXMoneyMsgParamProductKey",
                            (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey"));
                    params.put("HXMoneyMsgParamMsgActivity", context);
                    sendRequest1556(params);
                } else {
                    ApplicationHlb.isFixedStore = true;
                    // The flag is saved on a new thread, so that save may finish after request
                    // 1053 has gone out.
                    new Thread(new SaveFixedStoreFlagTask(HXMoneyCommActivity.this)).start();
                    RequestBuilder.productDetail.startMonthDay = (String) fileds[1];
                    RequestBuilder.productDetail.dingtouMoney = fileds[0].toString();
                    RequestBuilder.productDetail.dingtouDate = (String) fileds[1];
                    // startDate is fields[4] followed by fields[1]; startMonthDay alone is fields[1], as my plan reads them.
                    RequestBuilder.productDetail.startDate = (String) fileds[4]
                            + (String) fileds[1];
                    RequestBuilder.productDetail.productName = fileds[0]
                            .toString();
                    // fileds[2] must be integer text; parsing and re-rendering turns "07" into
                    // "7", and non-numeric text throws.
                    int day = Integer.parseInt((String) fileds[2]);
                    RequestBuilder.productDetail.duration = String.valueOf(day);
                    RequestBuilder.productDetail.buyPlanNo = (String) fileds[3];

                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("HXMoneyMsgParamProductKey",
                            (ProductInfo) loopMap.get("HXMoneyMsgParamProductKey"));
                    // productName (the plan amount) comes from fields[0].toString() and must be numeric, or
                    // parseDouble throws before request 1053 is sent.
                    double money = Double
                            .parseDouble(RequestBuilder.productDetail.productName);
                    params.put("storemoney", money);
                    params.put("storeday", RequestBuilder.productDetail.startDate);
                    params.put("buyplanno", RequestBuilder.productDetail.buyPlanNo);
                    params.put("HXMoneyMsgParamMsgActivity", context);
                    sendRequest1053(params);
                }
            }
            break;

            // handleAssetResponse decides between querying account "a" and going straight to
            // proceedToBuy.
            case 475:
                dataLoaded = true;
                handleAssetResponse(msg);
                break;
            case 477:
                clearBusyFlag();
                break;
        }
    }

    /**
     * An unknown code sends nothing. paused then stays as the caller left it; 471 has just set it
     * to true, so the next 400–999 reply is still let through.
     */
    public void queryAccount(String accountType) {
        FundAccount accRight = findAccountByCode(accountType);
        if (accRight != null) {
            controller.queryAccountStatus(accRight);
        }
    }

    /**
     * provinceList must hold at least one entry, or get(0) throws. When the account or product is
     * missing, the gate is passed as proceedToBuy passes it.
     */
    public void buyWithAccount(String accountType) {
        if (!hasNoPendingActivity()) {
            FundAccount accRight = findAccountByCode(accountType);
            ProductInfo productInfo = (ProductInfo) RequestBuilder.provinceList.get(0);
            if (accRight != null && productInfo != null) {
                // The progress indicator is shown before the plan query, so the query's reply is
                // expected to close it.
                controller.showProgress();
                controller.queryFundPlan(productInfo.productCode, accRight);
            } else {
                // Without such an account there is nothing to convert: the gate is passed before
                // the loop request is sent again, or that request would come back here.
                ApplicationHlb.isChangeFund = false;
                proceedToBuy();
            }
        }
    }

    /**
     * If removeView throws, the exception is logged and overlayView keeps its reference.
     */
    protected void removeOverlay() {
        try {
            if (overlayView != null) {
                windowManager.removeView(overlayView);
                overlayView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissal is skipped once the activity is finishing, and an exception from dismiss is only
     * logged. Message 308 routes here.
     */
    protected void dismissDialogSafely(Dialog dialog) {
        try {
            if (!isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request-related codes first run the onPreProcess hook. For example, what 475 calls
     * onPreProcess then handleBusinessMessage, 1000 calls onPreProcess then handleResultMessage,
     * and 331 skips the hook and goes to handleToastMessage.
     */
    protected void dispatchMessage(Message msg) {
        if (msg == null)
            return;
        if (msg.what == 391)
            onSpecialMessage();
        else if (msg.what == 1000) {
            onPreProcess();
            handleResultMessage(msg);
        } else if (msg.what >= 400 && msg.what <= 999) {
            onPreProcess();
            handleBusinessMessage(msg);
        } else
            handleToastMessage(msg);
    }

    /**
     * Empty here; dispatchMessage calls it for what 391.
     */
    protected void onSpecialMessage() {
    }

    /**
     * Empty here; called before every 1000 and 400–999 message is handled.
     */
    protected void onPreProcess() {
    }

    /**
     * The flags change only while paused is set. After request 1051 or 1053 the text is shown as
     * tip 6. After other requests, arg2 310241 marks the session invalid and any other arg2 marks
     * the app busy. paused is cleared in every case.
     */
    protected void handleResultMessage(Message msg) {
        if (1000 == msg.what) {
            ApplicationHlb.initFinished = true;
            if (paused) {
                String message = (String) msg.obj;
                if ((messageType == 1051)
                        || (messageType == 1053)) {
                    showTip(6, message);
                } else {
                    if (310241 == msg.arg2) {
                        ApplicationHlb.sessionValid = false;
                    } else {
                        markBusy();
                    }
                }
                paused = false;
            }
        }
    }

    public void refreshAccounts() {
        controller.requestPhoneVerify();
    }

    /**
     * Posted through the handler as message 331. Toast.LENGTH_LONG equals 1, the arg1 value
     * handleToastMessage turns into a long toast.
     */
    public void showToastMessage(String message) {
        sendMessageWithArg(message, Toast.LENGTH_LONG);
    }

    /**
     * 331 shows a toast, 307 removes the overlay, 308 dismisses the Dialog in obj, and 316
     * installs the APK whose path is in obj. 332 and other codes do nothing.
     */
    protected void handleToastMessage(Message msg) {
        if (msg.what == 331) {
            int duration = Toast.LENGTH_SHORT;
            if (msg.arg1 == 1)
                duration = Toast.LENGTH_LONG;
            Toast.makeText(this, (CharSequence) msg.obj, duration).show();
        } else if (msg.what == 332) {
            // text messages are not handled here
        } else if (msg.what == 307) {
            removeOverlay();
        } else if (msg.what == 308) {
            dismissDialogSafely((Dialog) msg.obj);
        } else if (msg.what == 316) {
            String filePath = (String) msg.obj;
            installApkFile(filePath);
        }
    }

    protected void onMessageText(String message) {
    }

    protected void sendMessageWithArg(String obj, int arg) {
        Message msg = new Message();
        msg.obj = obj;
        msg.arg1 = arg;
        msg.what = 331;
        handler.sendMessage(msg);
    }

    /**
     * Like showOverlay but centred, with the message written into noMoneyMessage. Message 307 is
     * queued to remove it 2000 ms later.
     */
    protected void showToastOverlay(int layoutResId, String message, int width,
                                    int height) {
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getApplication().getSystemService(
                "window");
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = 1;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.alpha = 0.8f;
        overlayView = (LinearLayout) getLayoutInflater()
                .inflate(layoutResId, null);
        windowManager.addView(overlayView, layoutParams);
        TextView textView = (TextView) overlayView
                .findViewById(R.id.noMoneyMessage);
        textView.setText(message);
        dismissLoadingDelayed();
    }

    /**
     * Linear scan that returns the first account whose accRight equals the code. A null or empty
     * list returns null, and the code itself must not be null.
     */
    private FundAccount findAccountByCode(String accRight) {
        if (RequestBuilder.userInfo.fundAccounts != null
                && RequestBuilder.userInfo.fundAccounts.size() != 0) {
            Iterator iterator = RequestBuilder.userInfo.fundAccounts.iterator();
            while (iterator.hasNext()) {
                FundAccount fundAccount = (FundAccount) iterator.next();
                if (accRight.equals(fundAccount.accRight))
                    return fundAccount;
            }
        }
        return null;
    }

    protected void showProgressDialog() {
        PurchaseDialog progress = new PurchaseDialog(context,
                R.style.purchase_progress_dialog, this);
        progress.setContentView(R.layout.progress_layout);
        progress.showTitle(resources.getString(R.string.menu_loading));
        progress.show();
    }

    protected void onPostPrepare() {
    }

    /**
     * Needs provinceList to hold at least one product; any exception while building or showing the
     * dialog is logged. context is cast to this class, which holds because onCreate sets context
     * to this.
     */
    protected void showErrorDialog() {
        if (!hasNoPendingActivity())
            try {
                PurchaseDialog buy = new PurchaseDialog(context,
                        R.style.purchase_hxmoney_dialog,
                        (HXMoneyCommActivity) context);
                buy.setContentView(R.layout.buy_loading_failed_layout);
                buy.bindButtons((ProductInfo) RequestBuilder.provinceList.get(0));
                buy.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Exit time is recorded before reportPageView reads it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        recordPauseTime();
        reportPageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordResumeTime();
    }

    /**
     * Does nothing when no account has that code.
     */
    public void onAccountSelected(String accRight) {
        FundAccount fundAccount = findAccountByCode(accRight);
        if (fundAccount != null) {
            controller.queryAccountInfo(fundAccount);
        }
    }

    /**
     * 安装已下载的安装包；文件不存在时重新下载。
     */
    public void openOrDownloadApk(Context context, String key, String downloadUrl) {
        // The stored path is looked up under key in "preferencefile". A missing path or file shows
        // a toast and starts a download with this activity's handler and the same key; an existing
        // file is opened with the package installer.
        String path = new PrefsStore(context, "preferencefile").getString(key, "");
        if (path != null && path.length() > 0) {
            File file = new File(path);
            if (file.exists()) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getResources().getString(2131231521),
                        Toast.LENGTH_LONG).show();
                new DownloadHelper(handler, key).startDownload(getApplicationContext(), downloadUrl);
            }
        } else {
            Toast.makeText(context, context.getResources().getString(2131231521),
                    Toast.LENGTH_LONG).show();
            new DownloadHelper(handler, key).startDownload(getApplicationContext(), downloadUrl);
        }
    }

    /**
     * Needs an account with code "b", or nothing happens and no progress is shown. interfaceType
     * "2" selects ProductDataHandler; any other value, null included, selects DefaultStoreLoader.
     * The chosen task is kept for the 474 reply.
     */
    public void submitProduct(ProductInfo product) {
        FundAccount accRight = findAccountByCode("b");
        if (accRight != null) {

            if ("2".equals(product.interfaceType)) {
                currentTask = new ProductDataHandler(controller, product,
                        accRight, context, this);
            } else {
                currentTask = new DefaultStoreLoader(controller, product,
                        accRight, context, this);
            }
            controller.showProgress();
            currentTask.queryAccountState();
        }
    }

    /**
     * Despite the name, this posts message 308 after 2000 ms, which dismisses the dialog through
     * dismissDialogSafely.
     */
    protected void showDialogDelayed(Dialog dialog) {
        Message msg = new Message();
        msg.what = 308;
        msg.obj = dialog;
        handler.sendMessageDelayed(msg, 2000L);
    }

    /**
     * Message 307 removes the overlay 2000 ms after showToastOverlay added it.
     */
    private void dismissLoadingDelayed() {
        Message msg = new Message();
        msg.what = 307;
        handler.sendMessageDelayed(msg, 2000L);
    }

    /**
     * The application context is used, so FLAG_ACTIVITY_NEW_TASK is required to start the
     * installer. A null path is ignored.
     */
    protected void installApkFile(String path) {
        if (path != null) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(path);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            getApplicationContext().startActivity(intent);
        }
    }

    /**
     * If the layout has no pageTitle view, the exception is logged and pageTitle keeps its
     * previous value.
     */
    protected void recordResumeTime() {
        this.resumeTime = (System.currentTimeMillis() + "");
        try {
            TextView pageTitle = (TextView) findViewById(R.id.pageTitle);
            this.pageTitle = pageTitle.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void recordPauseTime() {
        this.pauseTime = (System.currentTimeMillis() + "");
    }

    /**
     * Nothing is sent for an empty or null title, and previousPageName changes only when a report
     * is actually sent.
     */
    protected void reportPageView() {
        PageViewInfo pageViewInfo = new PageViewInfo();
        pageViewInfo.enterTime = this.resumeTime;
        pageViewInfo.exitTime = this.pauseTime;
        pageViewInfo.enterFrom = previousPageName;
        pageViewInfo.pageName = this.pageTitle;
        if ((this.pageTitle == null) || (this.pageTitle.equals(""))) {
            return;
        }
        pageViewInfo.channel = ApplicationHlb.channelCode;
        pageViewInfo.versionNum = ApplicationHlb.appVersion;
        pageViewInfo.phone = RequestBuilder.userInfo.mobile;
        pageViewInfo.deviceModel = ApplicationHlb.deviceInfo.model;
        controller.reportPageView(pageViewInfo);
        previousPageName = this.pageTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        // From here the handler's replies reach this activity, and controller sends its results to
        // the same handler.
        handler.listener = this;
        this.controller = new MoneyCommCallback(this, this.handler);
    }


    /**
     * ResetChangeFundTask runs on a new thread. Without a loopMap there is no request to resend,
     * so the page goes back instead.
     */
    private void proceedToBuy() {
        new Thread(new ResetChangeFundTask(HXMoneyCommActivity.this)).start();
        if (loopMap != null) {
            loopMap.put("HXMoneyMsgParamMsgActivity", context);
            sendLoopRequest(false);
        } else {
            goBack();
        }
    }


    /**
     * Sums availableVol across the Asset rows and reads the amount from the first ZtAsset row. If
     * either is above "0.00", account "a" is queried with paused set; otherwise the flow goes
     * straight to proceedToBuy.
     */
    private void handleAssetResponse(Message msg) {
        String holdingTotal = "0.00";
        String ztTotal = "0.00";
        HXCommXMLHandler xmlHandler = null;
        ArrayList tradeAccount = new ArrayList();
        ArrayList availableVolList = new ArrayList();
        // With arg1 other than 1, xmlHandler stays null; both blocks then throw and are caught,
        // leaving both totals at "0.00".
        if (msg.arg1 == 1) {
            xmlHandler = (HXCommXMLHandler) msg.obj;
        }
        try {
            Object assetObj = xmlHandler.GetHashMapByName("Asset", 0)
                    .get("row");
            ArrayList assets = assetObj != null
                    && assetObj.getClass() == ArrayList.class ? (ArrayList) assetObj
                    : null;
            if (assets != null && assets.size() > 0) {
                int size = assets.size();
                double total = 0;
                for (int i = 0; i < size; i++) {
                    HashMap hash = (HashMap) assets.get(i);
                    Object tradeAcco = hash.get("tradeacco");
                    tradeAccount.add(tradeAcco);
                    String availableVol = (String) hash.get("availableVol");
                    availableVolList.add(availableVol);
                    // A null or non-numeric availableVol in any row throws, and the catch resets
                    // the whole holding total to "0.00", not just that row.
                    double value = Double.valueOf(availableVol);
                    total += value;
                }
                DecimalFormat df = new DecimalFormat("0.00");
                holdingTotal = df.format(total);
                holdingTotal = CommonUtils.fixDecimalPlaces(holdingTotal, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holdingTotal = "0.00";
        }
        try {
            Object assetObj = xmlHandler.GetHashMapByName("ZtAsset", 0)
                    .get("row");
            ArrayList assets = assetObj != null
                    && assetObj.getClass() == ArrayList.class ? (ArrayList) assetObj
                    : null;
            if (assets != null && assets.size() > 0) {
                HashMap areaHash = (HashMap) assets.get(0);
                if (areaHash != null) {
                    String privilege = (String) areaHash.get("amount");
                    // Amounts of one character or fewer are ignored; for example "5" leaves
                    // ztTotal at "0.00", while "5.00" is kept.
                    if (privilege != null && privilege.length() > 1) {
                        ztTotal = CommonUtils.fixDecimalPlaces(privilege, 3);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // compareTo here is text order, not numeric order: "5.00" and "0.50" both sort after
        // "0.00", while "0.00" itself gives 0 and fails.
        if ((holdingTotal != null && holdingTotal.length() > 0
                && holdingTotal.compareTo("0.00") > 0)
                || (ztTotal != null && ztTotal.length() > 0 && ztTotal
                .compareTo("0.00") > 0)) {
            FundAccount accRight = findAccountByCode("a");
            paused = true;
            controller.queryWoAccount(accRight);
        } else {
            ApplicationHlb.initFinished = true;
            proceedToBuy();
        }
    }

    /**
     * A missing row shows the error dialog, status "0" continues to proceedToBuy, and any other
     * non-empty status shows the error dialog. A null or empty status does nothing further;
     * initFinished is set in every case.
     */
    private void handleStatusResponse(Message msg) {
        String status;
        HashMap hash = null;
        try {
            if (msg.arg1 == 1) {
                Object object = msg.obj;
                HXCommXMLHandler xmlHandler = (HXCommXMLHandler) object;
                hash = xmlHandler.GetHashMapByName("row", 0);
            }
        } catch (Exception e) {
        }
        ApplicationHlb.initFinished = true;
        if (hash == null)
            showErrorDialog();
        else {
            status = (String) hash.get("status");
            if (status != null && status.length() > 0) {
                if (status.equals("0")) {
                    proceedToBuy();
                } else {
                    showErrorDialog();
                }
            }
        }
    }

    void openBuyPage(ProductInfo product) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("HXMoneyMsgParamProductKey", product);
        // accounttype is derived from the product's tradeType through RequestBuilder.typeCode.
        hashMap.put("accounttype", RequestBuilder.typeCode(product.tradeType));
        hashMap.put("HXMoneyMsgParamMsgActivity", context);
        sendOpenAccountRequest(hashMap);
    }
}
