/*
 * Handles a change in the account spinner. It stores the chosen account position on the activity,
 * then sets the activity's maxAmount and hintText from that account's bank. The limit is the
 * amount in the ClientSummary stored under the account's bank code in RequestBuilder.channelMap.
 * If any step of that lookup throws, CommonUtils.getLimitAmount supplies a limit for the bank name
 * instead.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.beans.FundAccount;
import android.view.View;
import android.widget.AdapterView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ClientSummary;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

class BuyFixedStoreSpinnerListener implements AdapterView.OnItemSelectedListener {
    final BuyFixedStoreProductActivity activity;

    BuyFixedStoreSpinnerListener(BuyFixedStoreProductActivity buyfixedstoreproductactivity) {
        activity = buyfixedstoreproductactivity;
    }

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // accountPositions turns the spinner row into an index into
        // RequestBuilder.userInfo.fundAccounts, and later reads use that index.
        activity.selectedAccountPos = activity.accountPositions.get(i);
        String temp = "";
        try {
            temp = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(activity.selectedAccountPos)).bankName;
            String bankCode = ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(activity.selectedAccountPos)).bankCode;
            ClientSummary clientSummary = (ClientSummary) RequestBuilder.channelMap.get(bankCode);
            activity.maxAmount = Double.valueOf(clientSummary.amount);
        } catch (Exception e) {
        	// temp still holds the bank name if the failure came after it was read; otherwise it
        	// is the empty string.
        	activity.maxAmount = CommonUtils.getLimitAmount(activity.context, temp);
            e.printStackTrace();
        }
        // The int cast drops the fraction, so a limit of 50000.9 appears as 50000 in the hint.
        activity.hintText = activity.resources.getString(R.string.amount_hint_text, temp, Integer.valueOf((int) (activity.maxAmount)));
    }

    @Override
    public void onNothingSelected(AdapterView adapterview) {

    }
}
