/*
 * A dialog reused for the register, bind-card, purchase and open-account prompts of the money
 * activities. After setContentView, the caller invokes whichever binder fits the layout; each
 * binder wires views to small listener classes in this package, and those call back into the
 * dialog and its owning activity to dismiss, buy, share or send numbered requests. setType must
 * come before show, because onStart picks the page title from the type and stamps the open time.
 * onStop stamps the close time and reports a page-view record, which is skipped when no title is
 * set.
 */
package com.android.hxzq.hxMoney.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.PageViewInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.comm.MoneyCommCallback;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PurchaseDialog extends Dialog {
    /**
     * Number of banner pages and indicator dots; it must match the three views inflated in
     * initPager and the three ids in pageIndicatorIds.
     */
    private static final int PAGE_COUNT = 3;
    private static final int TYPE_REGISTER = 1;// 注册
    private static final int TYPE_BIND_CARD = 2;// 绑定银行卡
    private static final int TYPE_OTHER = 3;// 其他

    /**
     * The listeners use this context as the message activity in their request maps, and it is also
     * used for resources.
     */
    Context context = null;
    /**
     * Banner page views, created by initPager; the pager adapter and page listener read it, so
     * initPager must run before the pager is used.
     */
    ArrayList pageViews;
    /**
     * Owning activity: listeners check isFinishing on it before dismissing, and every request is
     * sent through it.
     */
    HXMoneyCommActivity activity = null;
    private ViewPager viewPager;
    private int[] pageIndicatorIds = new int[] { R.id.pageIndicator1, R.id.pageIndicator2, R.id.pageIndicator3 };
    /**
     * Indicator dots, filled by initPager in the same order as pageIndicatorIds so that index i
     * matches page view i.
     */
    ArrayList indicatorViews = new ArrayList<>();
    /**
     * One of the TYPE_ constants, read in onStart; any other value, including the default 0,
     * leaves the title as it is.
     */
    private int type = 0;

    /**
     * Open and close times as millisecond strings, stamped in onStart and onStop and sent with the
     * page-view record.
     */
    private String openTime = "";
    private String closeTime = "";
    protected String title = "";

    String amountText = "0.00";
    String term = "0";

    public PurchaseDialog(Context context, int theme, HXMoneyCommActivity act) {
        super(context, theme);
        this.context = context;
        this.activity = act;
    }

    public PurchaseDialog(Context context, HXMoneyCommActivity act) {
        super(context);
        this.context = context;
        this.activity = act;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the activity's post-prepare step after the base back handling, just as
        // CloseClickListener does before dismissing.
        activity.onPostPrepare();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stamped at every start, so a dialog shown again reports its latest visit.
        openTime = System.currentTimeMillis() + "";
        // Any failure in the resource lookups or the tracking calls is printed and ignored, and
        // the title keeps its earlier value.
        try {
            if (type == TYPE_REGISTER) {
                title = context.getResources().getString(R.string.title_register);
                com.umeng.a.g.b(context, "registerSuccess");
            }
            else if (type == TYPE_BIND_CARD) {
                title = context.getResources().getString(R.string.title_bindcard);
                com.umeng.a.g.b(context, "bindCardSuccess");
            }
            else if (type == TYPE_OTHER) {
                title = context.getResources().getString(R.string.title_buy_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keep this order: the activity records its pause and reports its view, this dialog sends
        // its own record, then the activity records its resume.
        activity.recordPauseTime();
        activity.reportPageView();

        closeTime = System.currentTimeMillis() + "";
        submitRecord();
        activity.recordResumeTime();
    }

    private void submitRecord() {
        // The callback gets a new Handler bound to the current thread's looper, which is the main
        // thread when this runs from onStop.
        MoneyCommCallback mic = new MoneyCommCallback(context, new Handler());
        PageViewInfo info = new PageViewInfo();
        info.enterTime = openTime;
        info.exitTime = closeTime;
        info.enterFrom = HXMoneyCommActivity.previousPageName;
        info.pageName = title;
        // With no title set, nothing is sent and previousPageName stays as it was.
        if (title == null || title.equals("")) {
            return;
        }
        info.versionNum = ApplicationHlb.appVersion;
        info.channel = ApplicationHlb.channelCode;
        info.phone = RequestBuilder.userInfo.mobile;
        info.imei = ApplicationHlb.deviceInfo.imei;
        mic.reportPageView(info);
        // The next page's record will name this dialog as the page the user came from.
        HXMoneyCommActivity.previousPageName = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sizes each text by its own length: 10 or more characters gets 15 sp and shorter text gets 19
     * sp, so "1234567890" uses the smaller size. If either content is null, neither view is
     * touched.
     */
    final void setTwoLines(TextView tv1, TextView tv2, String tv1Content, String tv2Content) {
        if (tv1Content != null && tv2Content != null) {
            if (tv1Content.length() >= 10) {
                tv1.setTextSize(15f);
            }
            else {
                tv1.setTextSize(19f);
            }
            tv1.setText(tv1Content);
            if (tv2Content.length() >= 10) {
                tv2.setTextSize(15f);
            }
            else {
                tv2.setTextSize(19f);
            }
            tv2.setText(tv2Content);
        }
    }

    /**
     * 计算收益
     *
     * @param investedMoney
     *            投资的本金
     * @param iapTerm
     *            当前产品在收益获取期间内理财期限,单位天
     * @param iapYield
     *            当前产品的收益率
     * @return 返回预期收益
     */
    final String calcInterest(final String investedMoney, final String iapTerm, final String iapYield) {
        String incometext = "";
        // Simple interest: principal × days ÷ 365 × yield percent, kept in floating point because
        // the left operand is a double. For example "10000", "30", "4.5" gives 10000 × 30 / 365 ×
        // 0.045 ≈ 36.986, which is then passed to fixDecimalPlaces with 3.
        incometext = CommonUtils.doubleToString(CommonUtils.parseDouble(investedMoney).doubleValue()
                * CommonUtils.parseInteger(iapTerm).intValue() / 365 * (CommonUtils.parseDouble(iapYield).doubleValue() / 100));
        incometext = CommonUtils.fixDecimalPlaces(incometext, 3);
        return incometext;
    }

    /**
     * Sends request 1107 through the activity with the package name to open;
     * DismissAndSubmitListener calls it after dismissing.
     */
    final void shareWeChat() {
        HashMap map = new HashMap<>();
        map.put("packageName", "com.tencent.mm");
        map.put("HXMoneyMsgParamMsgActivity", context);
        activity.sendRequest1107(map);
    }

    final void buyProduct(ProductInfo productInfo) {
    	// The shared order info is reset first so that bank or other order data from an earlier
    	// flow does not carry into this purchase.
    	RequestBuilder.tempUserInfo.orderInfo.reset();
        HashMap map = new HashMap<>();
        map.put("HXMoneyMsgParamProductKey", productInfo);
        map.put("accounttype", RequestBuilder.typeCode(productInfo.tradeType));
        map.put("HXMoneyMsgParamMsgActivity", context);
        activity.sendOpenAccountRequest(map);
    }

    /**
     * Must run after setContentView, because findViewById looks up the pager, the dots and the
     * close icon in the content layout. The same layout is inflated three times so that each page
     * has its own view.
     */
    public void initPager() {
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.banner_dialog_pager_item, null);
        View view2 = inflater.inflate(R.layout.banner_dialog_pager_item, null);
        View view3 = inflater.inflate(R.layout.banner_dialog_pager_item, null);
        pageViews = new ArrayList();
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        for (int i = 0; i < PAGE_COUNT; i++) {
            indicatorViews.add((ImageView) findViewById(pageIndicatorIds[i]));
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new BannerPagerAdapter(this));
        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));// 绑定监听器
        // Item 99 of the adapter's 200 is view index 0, which leaves room to swipe backward as
        // well as forward.
        viewPager.setCurrentItem(99);
        ImageView close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(new DismissListener(this));
    }

    /**
     * Tapping anywhere on the container dismisses the dialog; the cancel button dismisses it and
     * then sends the share request.
     */
    public void setBackgroundRes(int resId) {
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);
        container.setBackgroundResource(resId);
        container.setOnClickListener(new DismissClickListener2(this));
        Button cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new DismissAndSubmitListener(this));
    }

    /**
     * Same dismissing container as setBackgroundRes, but the resource is loaded as a drawable and
     * no cancel button is wired.
     */
    public void setBackgroundDrawableRes(int resId) {
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);
        container.setBackgroundDrawable(context.getResources().getDrawable(resId));
        container.setOnClickListener(new DismissClickListener3(this));
    }

    /**
     * Appends the message text and the up and down arrows to the caller's list in that order, so
     * the caller can read them at offsets 0 to 2 from where it started.
     */
    public void collectViews(ArrayList resultList) {
        TextView msg = (TextView) findViewById(R.id.msg);
        ImageView upArrow = (ImageView) findViewById(R.id.up_arrow);
        ImageView downArrow = (ImageView) findViewById(R.id.down_arrow);
        resultList.add(msg);
        resultList.add(upArrow);
        resultList.add(downArrow);
    }

    /**
     * Wires the amount and term fields to the layout ll. The amount clear icon hides the keyboard
     * and shows ll, tapping or focusing either field hides it again, the term clear icon dismisses
     * the dialog, and both fields send text changes to a TermTextWatcher holding tv1, tv2 and the
     * title.
     */
    public void bindInputs(String title) {
        ImageView amountClear = (ImageView) findViewById(R.id.amountClear);
        ImageView termClear = (ImageView) findViewById(R.id.termClear);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll);

        EditText amountInput = (EditText) findViewById(R.id.amountInput);
        EditText termInput = (EditText) findViewById(R.id.termInput);

        TextView tv1 = (TextView) findViewById(R.id.tv1);
        TextView tv2 = (TextView) findViewById(R.id.tv2);

        LinearLayout llChangeTerm = (LinearLayout) findViewById(R.id.ll_change_term);

        amountClear.setOnClickListener(new ShowInputClickListener(this, amountInput, layout));
        termClear.setOnClickListener(new DismissClickListener(this));

        amountInput.addTextChangedListener(new TermTextWatcher(this, tv1, tv2, title));
        amountInput.setOnFocusChangeListener(new EditFocusListener(this, layout, amountInput));
        amountInput.setOnClickListener(new HideLayoutClickListener(this, layout));

        // The term field's focus listener is given the amount field, so hideViewDelayed receives
        // the amount input here as well.
        termInput.setOnFocusChangeListener(new EditFocusHideListener(this, layout, amountInput));
        termInput.setOnClickListener(new LayoutToggleClickListener(this, layout));

        termInput.addTextChangedListener(new TermTextWatcher(this, tv1, tv2, title));
        llChangeTerm.setOnClickListener(new EditToggleClickListener(this, layout, amountInput));
    }

    /**
     * Sets only the visible title text; the title field used for page-view reporting is not
     * changed. The dialog is shown through the activity's delayed show unless the activity is
     * finishing.
     */
    public void showTitle(String title) {
        final TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(title);
        if (!activity.isFinishing()) {
            activity.showDialogDelayed(this);
        }
    }

    /** Offers the product list's products by name; choosing one opens the home with it. */
    public void bindProducts() {
        LinearLayout list = (LinearLayout) findViewById(R.id.product_list);
        // Creates one button per entry of provinceList, which must hold ProductInfo objects, and
        // gives each listener its index; an empty list adds nothing.
        for (int i = 0; i < RequestBuilder.provinceList.size(); i++) {
            Button product = new Button(context);
            product.setText(((ProductInfo) RequestBuilder.provinceList.get(i)).productName);
            product.setOnClickListener(new ProductChoiceClickListener(activity, this, i));
            list.addView(product);
        }
    }

    /**
     * The close button runs the confirm flow, and the buy button replaces this dialog with the
     * open-account protocol dialog for the same product.
     */
    public void bindButtons(ProductInfo productInfo) {
        Button cancelBtn = (Button) findViewById(R.id.close);
        Button buyBtn = (Button) findViewById(R.id.buy_btn);

        cancelBtn.setOnClickListener(new ConfirmClickListener(this));
        buyBtn.setOnClickListener(new ShowDialogClickListener(this, productInfo));
    }

    /**
     * The buy button starts the purchase and dismisses; tapping the dialog layout itself runs the
     * activity's post-prepare step and then dismisses.
     */
    public void bindBuyButtons(ProductInfo productInfo) {
        Button buy = (Button) findViewById(R.id.buyBtn);
        LinearLayout ll = (LinearLayout) findViewById(R.id.dialog);
        buy.setOnClickListener(new ProductBuyClickListener(this, productInfo));
        ll.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * From here on the check box enables or disables the open-account button; its starting state
     * comes from the layout.
     */
    public void bindProductActions(ProductInfo productInfo) {
        TextView protocol = (TextView) findViewById(R.id.protocol);
        Button openAccount = (Button) findViewById(R.id.buy_btn);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
        protocol.setOnClickListener(new ProtocolClickListener(this));
        openAccount.setOnClickListener(new ExchangeClickListener(this, productInfo));
        checkBox.setOnCheckedChangeListener(new CheckToggleListener(this, openAccount));
    }
}
