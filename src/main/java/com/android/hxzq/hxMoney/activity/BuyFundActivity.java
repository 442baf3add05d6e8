/*
 * Shows a purchase screen for a product bought through "a"-type accounts. It displays the expected
 * rate, one selected account, the other matching accounts as tappable rows, and an amount field.
 * The amount must fall between a minimum taken from the product and a maximum taken from the
 * bank's channel limit. onCreate reads the extras, fills the account area, binds the listeners and
 * then runs initAmountInput, either directly or through DataLoader, which also sets
 * ApplicationHlb.dataReady. showSelectedAccount maps a row to a fundAccounts index through
 * accountPositions, reloads that bank's limit and checks the entered amount against it again,
 * switching the tip, the amount area and the buy button. markBusy submits request 1508 with
 * exchangeType 1.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ClientSummary;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyFundActivity extends HXMoneyCommActivity {
    Button buyButton = null;

    TextView tipView = null;

    private Spinner accountSpinner = null;

    private TextView rateView = null;

    ImageView accountIcon = null;

    private EditText amountInput = null;

    LinearLayout amountLayout = null;

    private LinearLayout selectedAccountLayout = null;

    LinearLayout accountContainer = null;

    /**
     * Text of the entered amount; showSelectedAccount parses it, and markBusy sends it as
     * buyFundMoney.
     */
    String inputAmount = "";

    ProductInfo productInfo = null;
    /**
     * Defaults that initAmountInput and showSelectedAccount overwrite when the product and channel
     * data can be read.
     */
    double minAmount = 1.00;
    double maxAmount = 50000.00;
    private int buyType;
    private boolean returnToMain = false;
    private ArrayList accountPositions = new ArrayList();// 记录持仓列表位置
    /**
     * Index into RequestBuilder.userInfo.fundAccounts, set from accountPositions in
     * showSelectedAccount and sent as accountpos.
     */
    int selectedAccountPos = 0;
    private AccountHelper accountHelper = null;
    String minAmountText = "";
    String maxAmountText = "";
    /**
     * Row of accountList shown in the selected-account layout; showAccountList leaves this row
     * out.
     */
    int selectedIndex = 0;
    /**
     * Rebuilt on each showProductAndAccounts call, including calls from onNewIntent.
     */
    ArrayList accountList = null;

    @Override
    protected void clearBusyFlag() {
        super.clearBusyFlag();
        ApplicationHlb.needRefresh = true;
        showTip(37, "");
    }

    private void findViews() {
        accountSpinner = (Spinner) this.findViewById(R.id.account_summary);
        rateView = (TextView) this.findViewById(R.id.fund_expectrate);
        buyButton = (Button) this.findViewById(R.id.buy_fund_submit);
        tipView = (TextView) this.findViewById(R.id.fund_product_net);
        accountHelper = new AccountHelper();
        accountIcon = (ImageView) this.findViewById(R.id.invest_account_img);
        amountInput = (EditText) this.findViewById(R.id.amount_input);
        amountLayout = (LinearLayout) this.findViewById(R.id.fund_amount_input_parent);
        selectedAccountLayout = (LinearLayout) this.findViewById(R.id.fund_account_layout);
        accountContainer = (LinearLayout) this.findViewById(R.id.fund_account_container);
    }

    private void showProductAndAccounts() {
        rateView.setText(resources.getString(R.string.define_rate_value, productInfo.expectedRate + "%"));
        ((TextView) this.findViewById(R.id.def_product_basename)).setText(resources.getString(R.string.define_risk_message, productInfo.investOrigin));
        accountList = new ArrayList();
        // showSelectedAccount reads row 0, so a true result needs at least one collected account.
        if (accountHelper.collectMatchingAccounts(productInfo.companyName, "a", accountList, accountPositions)) {
            this.showSelectedAccount(accountList, 0);
            selectedIndex = 0;
            // A single account leaves nothing to choose, so a placeholder replaces the list; with
            // more, every row except the selected one is listed.
            if (accountList.size() == 1)
                showAccountPlaceholder();
            else
                showAccountList(accountList);
        }
    }

    /**
     * Clears the container and adds one clickable placeholder item that fills it.
     */
    final void showAccountPlaceholder() {
        accountContainer.removeAllViews();
        View item = LayoutInflater.from(context).inflate(R.layout.fund_account_placeholder, null);
        item.setOnClickListener(new BuyFundClickListener(this));
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        accountContainer.addView(item);
    }

    private void bindListeners() {
        buyButton.setOnClickListener(new BuyFundSubmitListener2(this));
        rateView.setOnClickListener(new BuyFundSubmitListener(this));
        selectedAccountLayout.setOnClickListener(new BuyFundToggleListener(this));
        accountIcon.setOnClickListener(new BuyFundToggleDuplicateListener(this));
    }

    @Override
    protected void markBusy() {
        super.markBusy();
        ApplicationHlb.needRefresh = true;
        HashMap msgParamMap = new HashMap();
        msgParamMap.put("buyFundMoney", inputAmount);
        // exchangeType 1 marks a plain purchase, in contrast to the 3 and 7 sent from the
        // fixed-store screen.
        msgParamMap.put("exchangeType", 1);
        msgParamMap.put("HXMoneyMsgParamProductKey", productInfo);
        msgParamMap.put("accountpos", selectedAccountPos);
        msgParamMap.put("HXMoneyMsgParamMsgActivity", context);
        sendRequest1508(msgParamMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1112 reloads the limits; each such reload adds another amount watcher to the
        // same field.
        if (resultCode == 1112) {
            initAmountInput();
        }
    }

    @Override
    public void onBackPressed() {
        if (returnToMain) {
            // goBack runs only when the intent set gotoMain; the activity finishes either way.
            goBack();
        }
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_worth);
        findViews();
        readIntentExtras();
        bindBackButton();
        showProductAndAccounts();
        bindListeners();
        // Both branches run initAmountInput; the loader path also sets dataReady, so later screens
        // call it directly.
        if (!ApplicationHlb.dataReady) {
            dataLoader.startLoading();
        } else {
            initAmountInput();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; the account area is rebuilt from the productInfo
        // already held.
        showProductAndAccounts();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("buytype")) {
                    buyType = (Integer) bundle.get("buytype");
                }
                if (bundle.containsKey("productInfo")) {
                    productInfo = (ProductInfo) bundle.get("productInfo");
                }
                if (bundle.containsKey("gotoMain")) {
                    returnToMain = (Boolean) bundle.get("gotoMain");
                }
                // Only the key's presence matters; the dialog is shown as type 2 with the
                // purchase-success title.
                if (bundle.containsKey("showdialog")) {
                    PurchaseDialog dialog = new PurchaseDialog(context, R.style.dialog, this);
                    dialog.setContentView(R.layout.dialog_msg);
                    dialog.showTitle(resources.getString(R.string.buy_success));
                    dialog.setType(2);
                    dialog.show();
                }
            }
        }

    }

    /**
     * 载入购买限额：起购金额来自产品，单笔上限来自银行的限额表，载入后设置金额输入框。
     */
    private final DataLoader dataLoader = new DataLoader();

    class DataLoader {
        void startLoading() {
            // Limits are loaded before the flag is set, so a throw from initAmountInput leaves
            // dataReady false.
            initAmountInput();
            ApplicationHlb.dataReady = true;
        }
    }

    private void initAmountInput() {
        String bankName = "";
        // Shown in the minimum text if the lookup fails before the product's value is read;
        // minAmount then stays at its previous value.
        String limitText = "0.01";// 固定最低限额
        try {
            bankName = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(selectedAccountPos)).bankName;
            String bankCode = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(selectedAccountPos)).bankCode;
            limitText = productInfo.investOrigin;// 取基金起购金额
            // A null or non-numeric investOrigin throws here and sends control to the catch, so
            // minAmount is not updated.
            minAmount = Double.valueOf(limitText);
            ClientSummary clientSummary = (ClientSummary) RequestBuilder.channelMap.get(bankCode);
            // A bank code missing from channelMap gives a null summary, and the resulting
            // exception selects the bank-name fallback while keeping the minAmount already parsed.
            maxAmount = Double.valueOf(clientSummary.amount);
        } catch (Exception e) {
            maxAmount = CommonUtils.getLimitAmount(context, bankName);
            e.printStackTrace();
        }
        minAmountText = resources.getString(R.string.buy_product_min_amount_default, limitText);
        maxAmountText = resources.getString(R.string.buy_product_max_amount_default, bankName, (int) maxAmount);
        // Adds a watcher on every call; watchers added earlier stay attached.
        amountInput.addTextChangedListener(new BuyFundAmountTextWatcher(this));
    }

    private void bindAccountItem(final View item, final ArrayList accountList, int pos) {
        TextView nameView = (TextView) item.findViewById(R.id.account_st);
        ImageView iconView = (ImageView) item.findViewById(R.id.summary_img);
        TextView noView = (TextView) item.findViewById(R.id.sub_subname);
        FundAccount accountValue = (FundAccount) accountList.get(pos);
        nameView.setText(accountValue.bankName);
        // A zero resource id means no icon is known for the bank, so the name turns red and the
        // icon is hidden.
        int resId = CommonUtils.getIconResId(context, accountValue.bankName);
        if (resId != 0) {
            iconView.setImageResource(resId);
        } else {
            nameView.setTextColor(resources.getColor(R.color.red));
            iconView.setVisibility(View.GONE);
        }
        // Only the last four characters of the card number are displayed.
        noView.setText(context.getResources().getString(R.string.def_account_no, CommonUtils.getLastFourChars(accountValue.bankNo)));
    }

    void showAccountList(final ArrayList accountList) {
        accountContainer.removeAllViews();
        int size = accountList.size();
        for (int i = 0; i < size; i++) {
            if (i == selectedIndex)
                continue;
            View item = LayoutInflater.from(context).inflate(R.layout.fund_account_item, null);
            this.bindAccountItem(item, accountList, i);
            // Each row's listener keeps its own row index i and the list it was built from.
            item.setOnClickListener(new BuyFundOptionClickListener(this, i, accountList));
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            accountContainer.addView(item);
        }
    }

    void showSelectedAccount(final ArrayList accountList, int pos) {
        TextView nameView = (TextView) selectedAccountLayout.findViewById(R.id.account_st);
        ImageView iconView = (ImageView) selectedAccountLayout.findViewById(R.id.summary_img);
        TextView noView = (TextView) selectedAccountLayout.findViewById(R.id.sub_subname);
        FundAccount accountValue = (FundAccount) accountList.get(pos);
        nameView.setText(accountValue.bankName);
        int resId = CommonUtils.getIconResId(context, accountValue.bankName);
        if (resId != 0) {
            iconView.setImageResource(resId);
        } else {
            nameView.setTextColor(resources.getColor(R.color.red));
            iconView.setVisibility(View.GONE);
        }
        noView.setText(context.getResources().getString(R.string.def_account_no, CommonUtils.getLastFourChars(accountValue.bankNo)));
        // Converts the list row into the fundAccounts index used for the limit lookup below and
        // for the request.
        selectedAccountPos = (Integer) accountPositions.get(pos);
        String bankName = "";
        try {
            bankName = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(selectedAccountPos)).bankName;
            String bankCode = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(selectedAccountPos)).bankCode;
            ClientSummary clientSummary = (ClientSummary) RequestBuilder.channelMap.get(bankCode);
            maxAmount = Double.valueOf(clientSummary.amount);
        } catch (Exception e) {
            maxAmount = CommonUtils.getLimitAmount(context, bankName);
            e.printStackTrace();
        }
        maxAmountText = resources.getString(R.string.buy_product_max_amount_default, bankName, (int) maxAmount);
        double inputAmount = 0.0;
        if (this.inputAmount != null && this.inputAmount.length() > 0) {
            // Only an empty or null text defaults to 0; any other text must parse as a double,
            // since this step has no catch.
            inputAmount = Double.valueOf(this.inputAmount);
        }
        // Example: with a limit of 50000 and "60000" entered, the tip shows the maximum text, the
        // amount area hides and buying is disabled.
        if (inputAmount > maxAmount) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(maxAmountText);
            amountLayout.setVisibility(View.GONE);
            buyButton.setEnabled(false);
        } else {
            if (tipView.getVisibility() == View.VISIBLE) {
                tipView.setVisibility(View.GONE);
                amountLayout.setVisibility(View.VISIBLE);
            }
            // An amount below the minimum leaves the button in whatever state it already had.
            if (inputAmount >= minAmount)
                buyButton.setEnabled(true);
        }
    }
}
