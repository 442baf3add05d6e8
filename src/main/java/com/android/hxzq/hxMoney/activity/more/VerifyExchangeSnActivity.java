/*
 * Screen where the user enters a verification code for an exchange or a bank-account change. It
 * reads the product, account position and account type from the intent, then asks the controller
 * for phone verification on start. Business messages 478, 477 and 429 lead to confirming the
 * exchange, re-sending the account request, or deleting the account. Result message 1000 carries
 * an error code string, which is mapped to a tip request (1109) before the input is cleared.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.view.PasswordInputView;

import java.util.HashMap;

public class VerifyExchangeSnActivity extends HXMoneyCommActivity {
    /**
     * Account type from the intent; "b" selects request 1526 in clearBusyFlag, and any other value
     * selects 1518.
     */
    private String accountType = "";
    /**
     * Index into RequestBuilder.userInfo.fundAccounts; it must be valid when an exchange is
     * confirmed or an account is deleted.
     */
    private int accountPos = 0;
    private ProductInfo productInfo = null;
    private PasswordInputView passwordInput = null;
    /**
     * Updated by SnTextWatcher from the password input.
     */
    String sn = "";

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Coming back from any launched screen clears the typed code and hides the input after a
        // delay.
        clearInput();
        hideViewDelayed(this.passwordInput);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only message types 4 and 8 set a title; any other type keeps the inherited pageTitle.
        if (this.messageType == 4) {
            this.pageTitle = this.resources.getString(2131231428);
        } else if (this.messageType == 8) {
            this.pageTitle = this.resources.getString(2131231427);
        }
    }

    private void clearInput() {
        this.passwordInput.setText("");
    }

    private void findViews() {
        this.passwordInput = (PasswordInputView) findViewById(R.id.sn_input);
    }

    private void onDeleteAccount() {
        ApplicationHlb.initFinished = true;
        // The account is removed from the cached list before tip 38 is requested, so the local
        // list no longer shows it even while the request is pending.
        RequestBuilder.userInfo.fundAccounts.remove(this.accountPos);
        HashMap hashMap = new HashMap();
        hashMap.put("HXMoneyMsgParamProductKey", this.productInfo);
        hashMap.put("accounttype", this.accountType);
        hashMap.put("tiptype", 38);
        sendRequest1109(hashMap);
    }

    /**
     * Type 4 sends request 1519 and closes this screen. Type 8 copies the product into tempUserInfo.exchangeInfo and the
     * selected bank account into tempUserInfo.fundAccount before submitting through the controller.
     */
    private void onExchangeConfirmed() {
        ApplicationHlb.initFinished = true;
        if (this.messageType == 4) {
            HashMap hashMap = new HashMap();
            hashMap.put("HXMoneyMsgParamProductKey", this.productInfo);
            hashMap.put("exchangeType", 4);
            hashMap.put("accounttype", this.accountType);
            hashMap.put("accountpos", Integer.valueOf(this.accountPos));
            hashMap.put("HXMoneyMsgParamMsgActivity", this.context);
            hashMap.put("HXMoneyMsgParamMsgForResult", true);
            sendRequest1519(hashMap);
            finish();
        } else if (this.messageType == 8) {
            // Reads the account at accountPos, so an index outside fundAccounts throws here.
            FundAccount bankAccount = (FundAccount) RequestBuilder.userInfo.fundAccounts.get(this.accountPos);
            RequestBuilder.tempUserInfo.exchangeInfo.productCode = this.productInfo.productCode;
            // submitCardBind sends the card from tempUserInfo.fundAccount
            RequestBuilder.tempUserInfo.fundAccount.bankNo = bankAccount.bankNo;
            RequestBuilder.tempUserInfo.fundAccount.bankCode = bankAccount.bankCode;
            RequestBuilder.tempUserInfo.fundAccount.tradeAccount = bankAccount.tradeAccount;
            RequestBuilder.tempUserInfo.exchangeInfo.bankName = bankAccount.bankName;
            this.controller.submitCardBind();
        }
    }

    @Override
    protected void handleBusinessMessage(Message message) {
        super.handleBusinessMessage(message);
        // 478 confirms the exchange, 477 goes through clearBusyFlag, 429 deletes the account;
        // other codes only reach the superclass.
        if (message.what == 478) {
            onExchangeConfirmed();
        } else if (message.what == 477) {
            clearBusyFlag();
        } else if (429 == message.what) {
            onDeleteAccount();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exchange_step_verify_sn);
        // Extras must be read before startLoad, and the input view must be found before
        // bindListeners uses it.
        readExtras();
        findViews();
        bindListeners();
        startLoad();
    }

    @Override
    protected void clearBusyFlag() {
        // Builds a nested map: the inner map names the follow-up request type and its parameters,
        // and the outer map asks for tip 37 with the same type. For example, account type "b" puts
        // 1526 in both maps, and any other value puts 1518.
        ApplicationHlb.initFinished = true;
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap2.put("HXMoneyMsgParamProductKey", this.productInfo);
        hashMap2.put("accounttype", this.accountType);
        int i = "b".equals(this.accountType) ? 1526 : 1518;
        hashMap2.put("HXMoneyMsgTypeKey", Integer.valueOf(i));
        hashMap.put("HXMoneyMsgParamLoopMapKey", hashMap2);
        hashMap.put("tiptype", 37);
        hashMap.put("HXMoneyMsgParamMsgForResult", true);
        hashMap.put("HXMoneyMsgTypeKey", Integer.valueOf(i));
        sendRequest1109(hashMap);
    }

    @Override
    protected void markBusy() {
        ApplicationHlb.initFinished = true;
    }

    @Override
    protected void handleResultMessage(Message message) {
        super.handleResultMessage(message);
        ApplicationHlb.initFinished = true;
        // Only result 1000 is handled; its obj is an error code string.
        if (1000 == message.what) {
            String str = (String) message.obj;
            // "-8881000" asks for tip 20 with the user's mobile number.
            if ("-8881000".equals(str)) {
                HashMap hashMap = new HashMap();
                hashMap.put("tiptype", 20);
                hashMap.put("HXMoneyMsgParamProductKey", this.productInfo);
                hashMap.put("phonenum", RequestBuilder.userInfo.mobile);
                sendRequest1109(hashMap);
            } else {
                // "310236" returns at once, so the input is not cleared in that case.
                if ("310236".equals(str)) {
                    return;
                }
                // "8020" asks for tip 41 with the code as its content.
                if ("8020".equals(str)) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("HXMoneyMsgParamProductKey", this.productInfo);
                    hashMap2.put("accounttype", this.accountType);
                    hashMap2.put("tiptype", 41);
                    hashMap2.put("tipcontent", str);
                    sendRequest1109(hashMap2);
                } else {
                    // Any other code becomes tip 36. One specific resource string is first swapped
                    // for another before it is shown.
                    if (this.resources.getString(2131231467).equals(str)) {
                        str = this.resources.getString(2131231469);
                    }
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put("HXMoneyMsgParamProductKey", this.productInfo);
                    hashMap3.put("HXMoneyMsgParamMsgForResult", true);
                    hashMap3.put("tiptype", 36);
                    hashMap3.put("tipcontent", str);
                    hashMap3.put("accounttype", this.accountType);
                    sendRequest1109(hashMap3);
                }
            }
            clearInput();
            hideViewDelayed(this.passwordInput);
        }
    }

    private void startLoad() {
        // Starts the screen by asking the controller for phone verification.
        this.controller.requestPhoneVerify();
    }

    private void bindListeners() {
        hideViewDelayed(this.passwordInput);
        this.passwordInput.addTextChangedListener(new SnTextWatcher(this));
        bindBackButton();
    }

    /**
     * Each extra is read only if present; a missing key keeps the field's default ("" type,
     * position 0, null product).
     */
    private void readExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("productInfo")) {
                    this.productInfo = (ProductInfo) extras.get("productInfo");
                }
                if (extras.containsKey("accountpos")) {
                    this.accountPos = ((Integer) extras.get("accountpos")).intValue();
                }
                if (extras.containsKey("accounttype")) {
                    this.accountType = (String) extras.get("accounttype");
                }
            }
        }
    }
}
