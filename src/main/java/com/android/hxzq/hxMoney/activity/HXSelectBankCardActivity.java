/*
 * Screen where the user types a bank card number and picks the paying bank from a slide-in list;
 * what happens next is left to the subclass's onNextStep. onCreate reads customerInfo and
 * productInfo from the intent extras, binds the views and attaches listener objects built with
 * this activity. The bank list is filled when business message 425 arrives, from the rows of
 * RequestBuilder.shengList. Rows sharing a bank name merge into one item whose codes are joined
 * with spaces. formatCardNumber groups the digits in fours, and back closes the open bank list
 * before leaving the page.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.BankCardAdapter;
import com.android.hxzq.hxMoney.item.IconTextItem;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银行卡号输入及银行选择界面。
 */
public abstract class HXSelectBankCardActivity extends HXMoneyCommActivity {

    private Button submitButton = null;
    /**
     * Fields without private are package-private, so other classes in this package, such as the
     * listeners, can reach them.
     */
    EditText cardNumberInput = null;
    private ListView bankListView = null;
    TextView hintText = null;
    ImageView cardIcon = null;
    private ImageView clearImage = null;
    private LinearLayout bankListContainer = null;
    LinearLayout pickerLayout = null;
    private ImageView clearInputIcon = null;
    private TextView bankHintText = null;
    private LinearLayout bankPickerToggle = null;
    private TextView titleText = null;

    protected CustomerInfo customerInfo = null;
    protected ProductInfo productInfo = null;

    /**
     * Last text formatCardNumber accepted, compared with the new text to tell typing from
     * deleting.
     */
    private String cardNumber = "";

    /**
     * Null until a 425 reply arrives; updateBankItems does nothing while it is null.
     */
    ArrayList bankItems;
    /**
     * Parallel to bankNames: the entry at index i holds every code for the name at index i, joined
     * with spaces.
     */
    ArrayList bankCodes = new ArrayList();
    ArrayList bankNames = new ArrayList();
    /**
     * Gets one entry for each extra row of an already-seen name; hasBranchCode checks it.
     */
    private ArrayList duplicateBankNames = new ArrayList();
    private BankCardAdapter bankListAdapter;
    private Animation slideAnimation = null;


    /**
     * Replaces the base handling with nothing, so a 1000 result here shows no tip and changes
     * neither the busy, session nor initFinished flags.
     */
    @Override
    protected void handleResultMessage(Message msg) {
        if (1000 == msg.what) {

        }
    }

    @Override
    protected void handleBusinessMessage(Message msg) {
        // The base class runs first with its own paused check; 425 is not one of its cases and is
        // handled below whether or not paused is set.
        super.handleBusinessMessage(msg);
        if (425 == msg.what) {
            ApplicationHlb.initFinished = true;
            // Each 425 builds a fresh adapter and item list. bankNames and bankCodes are not
            // cleared, so a name recorded by an earlier 425 goes to the merge branch and adds no
            // new item.
            bankListAdapter = new BankCardAdapter(
                    context);
            bankItems = new ArrayList();
            // A null shengList or a non-HashMap row throws, and the catch logs it; the list view
            // then keeps its earlier adapter, if any.
            try {
                for (Object bankObj : RequestBuilder.shengList) {
                    HashMap bankHash = (HashMap) bankObj;
                    String code = (String) bankHash.get("paybankcode");
                    String name = (String) bankHash.get("paybankname");
                    if (!bankNames.contains(name)) {
                        bankCodes.add(code);
                        bankNames.add(name);
                        int iconId = CommonUtils.getIconResId(context, name);
                        IconTextItem item = new IconTextItem(name,
                                View.GONE, iconId);
                        bankItems.add(item);
                    } else {
                        duplicateBankNames.add(name);
                        // Merging example: name "X" first with code "001", then again with "002",
                        // leaves one item, and bankCodes holds "001 002" at that index.
                        int position = bankNames.indexOf(name);
                        String originalCode = (String) bankCodes
                                .get(position);
                        originalCode = originalCode + " " + code;
                        bankCodes.set(position, originalCode);
                    }
                }
                bankListAdapter.setItems(bankItems);
                bankListView.setAdapter(bankListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 11 fetches the agreement, and 1500 returns
        // result 50 to this screen's caller and closes it. 1001 resends request 1001 with the
        // product, customer and an intent flag value.
        if (11 == resultCode) {
            controller.queryAgreement();
        } else if (1500 == resultCode) {
            setResult(50);
            finish();
        } else if (1001 == resultCode) {
            HashMap param = new HashMap();
            param.put("HXMoneyMsgParamProductKey", productInfo);
            param.put("HXMoneyMsgParamCustomerKey", customerInfo);
            param.put("HXMoneyMsgParamMsgActivity", context);
            param.put("intentflags", 67108864);
            sendRequest1001(param);
        }
    }

    @Override
    public void onBackPressed() {
        if (bankListContainer.getVisibility() == View.VISIBLE) {
            // Position -1 matches no row, so every badge is hidden before the list closes.
            updateBankItems(-1, View.GONE);
            hidePicker();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_layout);
        // Extras are read before showCustomerName uses customerInfo, and views are bound before
        // listeners are attached to them.
        readIntentExtras();
        initViews();
        showCustomerName();
        bindListeners();
    }

    private void initViews() {
        submitButton = (Button) findViewById(R.id.nextButton);
        cardNumberInput = (EditText) findViewById(R.id.identityNumber);
        bankListView = (ListView) findViewById(R.id.bankList);
        hintText = (TextView) findViewById(R.id.hintText);
        cardIcon = (ImageView) findViewById(R.id.cardIcon);
        clearImage = (ImageView) findViewById(R.id.clearImage);
        bankListContainer = (LinearLayout) findViewById(R.id.bank_list_container);
        pickerLayout = (LinearLayout) findViewById(R.id.bank_picker_layout);
        bankHintText = (TextView) findViewById(R.id.bankHint);
        bankPickerToggle = (LinearLayout) findViewById(R.id.bank_picker_toggle);
        clearInputIcon = (ImageView) findViewById(R.id.clearInputIcon);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.pickup);
        titleText = (TextView) findViewById(R.id.pageTitle);
    }

    private void showCustomerName() {
        TextView customerName = (TextView) findViewById(R.id.customerName);
        if (customerInfo != null) {
            customerName.setText(customerInfo.userName);
        }
    }


    private void bindListeners() {
        submitButton.setOnClickListener(new SubmitBankCardClickListener(this));
        cardNumberInput.addTextChangedListener(new CardNumberTextWatcher(this));
        bankListView.setOnItemClickListener(new BankCardItemClickListener(this));
        bindBackButton();
        bankPickerToggle.setOnClickListener(new BankCardSelectListener(this));
        clearImage.setOnClickListener(new BankCardOpenListener(this));
        View rootLayout = findViewById(R.id.realRoot);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new SelectBankCardKeyboardListener(this, rootLayout));
        clearInputIcon
                .setOnClickListener(new ClearCardNumberClickListener(this));
    }

    /**
     * Missing extras leave customerInfo or productInfo null, and the customer name view is then
     * left unset.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("customerInfo")) {
                    customerInfo = (CustomerInfo) bundle
                            .get("customerInfo");
                }
                if (bundle.containsKey("productInfo")) {
                    productInfo = (ProductInfo) bundle
                            .get("productInfo");
                }
            }
        }
    }

    protected abstract void onNextStep();

    /**
     * Stops the slide animation, hides the list, restores the bank card title and passes the card
     * input to hideViewDelayed.
     */
    final void hidePicker() {
        bankListContainer.clearAnimation();
        bankListContainer.setVisibility(View.GONE);
        titleText.setText(resources.getString(R.string.bank_card_text));
        hideViewDelayed(cardNumberInput);
    }

    /**
     * Slides the list in, switches the title to select_card_text, then hides the keyboard for the
     * card input.
     */
    final void showPicker() {
        bankListContainer.startAnimation(slideAnimation);
        bankListContainer.setVisibility(View.VISIBLE);
        titleText.setText(resources.getString(R.string.select_card_text));
        hideKeyboard(cardNumberInput);
    }

    /**
     * True only for names that appeared in more than one shengList row.
     */
    boolean hasBranchCode(String bankName) {
        return duplicateBankNames.contains(bankName);
    }


    /**
     * Only the item at checkPosition gets checkIconId as its badge visibility; all others are set
     * to GONE, then the adapter redraws.
     */
    final void updateBankItems(int checkPosition, int checkIconId) {
        if (bankItems != null) {
            int bankItemSize = bankItems.size();
            for (int i = 0; i < bankItemSize; i++) {
                IconTextItem iconTextItem = (IconTextItem) bankItems
                        .get(i);
                if (i == checkPosition) {
                    iconTextItem.setBadgeVisibility(checkIconId);
                } else {
                    iconTextItem.setBadgeVisibility(View.GONE);
                }
            }
            bankListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Submit is enabled only for lengths 19 to 23 including spaces; sixteen digits as "1234 5678
     * 9012 3456" are 19 characters. Empty text hides the clear icon, disables submit and leaves
     * cardNumber unchanged.
     */
    void formatCardNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            int size = number.length();
            clearInputIcon.setVisibility(View.VISIBLE);
            if (size >= 19 && size <= 23) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
            if (size > cardNumber.length()) {
                // Text that grew and ends in a space returns early, without updating cardNumber.
                if (number.endsWith(" ")) {
                    return;
                }
                // A length that is a multiple of 5 gets a space before the new last character:
                // previous "1234" and typed "12345" become "1234 5".
                if (size % 5 == 0) {
                    number = cardNumber + " "
                            + number.substring(number.length() - 1);
                    cardNumberInput.setText(number);
                    cardNumberInput.setSelection(number.length());
                }
                // Every fourth digit gets a trailing space: "123" plus "4" becomes "1234 ".
                if (number.replaceAll(" ", "").length() % 4 == 0) {
                    number = number + " ";
                    cardNumberInput.setText(number);
                    cardNumberInput.setSelection(number.length());
                }
            } else if (size < cardNumber.length()) {
                // When text shrinks to a trailing space, that space is trimmed too: deleting from
                // "1234 5" leaves "1234 " and then "1234".
                if (number.endsWith(" ")) {
                    number = number.trim();
                    cardNumberInput.setText(number);
                    cardNumberInput.setSelection(number.length());
                }
            }
            cardNumber = number;
        } else {
            clearInputIcon.setVisibility(View.INVISIBLE);
            submitButton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.g.b(context, "registerTwo");
    }
}
