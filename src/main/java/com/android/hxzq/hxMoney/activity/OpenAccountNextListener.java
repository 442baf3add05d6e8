/*
 * Handles the Next tap on the open-account screen. A non-empty SMS code is required. It is stored
 * in RequestBuilder.woAccount, prepareAccountData() runs, and exchangeType then selects the
 * controller step. Type 3 submits an application. Type 4 copies the chosen fund account's TA data
 * and changes either the bank card or the bank info. Types 5 and 9 copy the TA name and account
 * and submit investor info. Type 10 queries payment info. Any other type stops after
 * prepareAccountData().
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;

class OpenAccountNextListener implements View.OnClickListener {
    final OpenAccountActivity activity;

    OpenAccountNextListener(OpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String smsCode = activity.smsCodeEdit.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            activity.showToastMessage(activity.getResources().getString(R.string.hxzq_please_input_validate_code));
            // On an empty code, stopCountDown is set to true as well as showing the toast, and
            // nothing further runs.
            activity.stopCountDown = true;
            return;
        }

        // The code is stored and the data prepared before any branch, so each controller step runs
        // after both.
        RequestBuilder.woAccount = smsCode;
        activity.prepareAccountData();
        if (3 == activity.exchangeType) {
            activity.controller.submitApplication();
        } else if (4 == activity.exchangeType) {
            // accountPos indexes the user's fund accounts, as the other steps read them.
            FundAccount bondAccount = (FundAccount) RequestBuilder.userInfo.fundAccounts.get(activity.accountPos);
            // The TA name, TA account and trade account of the selected account are copied into
            // the shared tempUserInfo before the controller is called.
            RequestBuilder.tempUserInfo.fundAccount.taName = bondAccount.taName;
            RequestBuilder.tempUserInfo.fundAccount.taAccount = bondAccount.taAccount;
            RequestBuilder.tempUserInfo.fundAccount.tradeAccount = bondAccount.tradeAccount;
            // When the old and new customer info have equal trade accounts, changeBankCard runs,
            // and any difference leads to changeBankInfo.
            if (activity.customerInfo.tradeAccount.equals(activity.newCustomerInfo.tradeAccount))
                activity.controller.changeBankCard(activity.newCustomerInfo);
            else
                activity.controller.changeBankInfo(activity.newCustomerInfo);
        } else if (5 == activity.exchangeType || 9 == activity.exchangeType) {
            FundAccount bondAccount = (FundAccount) RequestBuilder.userInfo.fundAccounts.get(activity.accountPos);
            RequestBuilder.tempUserInfo.fundAccount.taName = bondAccount.taName;
            RequestBuilder.tempUserInfo.fundAccount.taAccount = bondAccount.taAccount;
            // For types 5 and 9 the trade account is blanked, unlike type 4, which copies it.
            RequestBuilder.tempUserInfo.fundAccount.tradeAccount = "";
            activity.controller.submitInvestorInfo();
        } else if(10 == activity.exchangeType){
            // Type 10 skips the fund account lookup and carries over only the product's interface
            // type.
            RequestBuilder.tempUserInfo.fundAccount.interfaceType = activity.productInfo.interfaceType;
            activity.controller.queryPaymentInfo();
        }
    }
}
