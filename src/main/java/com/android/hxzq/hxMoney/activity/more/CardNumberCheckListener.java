/*
 * Submit handler for the entered card number. It strips the spaces and stores the number. In
 * exchange type 4 it shows tip 43 when the number equals the current account's bank card;
 * otherwise it looks up the code for the chosen bank name and either shows a toast or calls
 * checkAndLoad.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;

class CardNumberCheckListener implements View.OnClickListener {
    final MoreBankcardManagerThreeActivity activity;

    CardNumberCheckListener(MoreBankcardManagerThreeActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        int pos;
        String cardNum = this.activity.inputEdit.getText().toString();
        cardNum = cardNum.replaceAll(" ", "");
        this.activity.customerInfo.bankCardNo = cardNum;
        // The size check guards the get at accountPos; with exchangeType 4 and a matching bankNo,
        // the flow ends at the tip.
        if(4 == this.activity.exchangeType && RequestBuilder.userInfo.fundAccounts.size() > this.activity.accountPos && cardNum.equals(((FundAccount)RequestBuilder.userInfo.fundAccounts.get(this.activity.accountPos)).bankNo))
        {
            this.activity.showTip(43, "");
        } else
        {
            // The bank position comes from the name chosen earlier, so the code follows the
            // selected bank, not the typed number.
            pos = this.activity.bankNames.indexOf(this.activity.customerInfo.bankName);
            this.activity.cardNo = this.activity. getBankCodeAt(pos);
            if(!this.activity.hasSeveralCodes(this.activity.customerInfo.bankName))
            {
                // A bank with a single code stores it whole and clears the sub code.
                this.activity.customerInfo.bankCode = RequestBuilder.tempUserInfo.bankInfo.code = this.activity.cardNo;
                this.activity.customerInfo.bankSubCode = "";
            } else
            if(-1 != this.activity.cardNo.indexOf(" "))
            {
                this.activity.customerInfo.bankCode = RequestBuilder.tempUserInfo.bankInfo.code = this.activity.cardNo.split(" ")[0];
                this.activity.customerInfo.bankSubCode = this.activity.cardNo.split(" ")[1];
            }
            // An empty code from the lookup stops here with a toast; any other code continues to
            // checkAndLoad.
            if(TextUtils.isEmpty(this.activity.cardNo))
                this.activity.showToastMessage(this.activity.getResources().getString(2131230922));
            else
                this.activity.checkAndLoad();
        }
    }
}
