/*
 * On click, this restyles the first action button and sends every trade account with its available
 * volume through sendRequest1511. It does nothing of that while a refresh is running or when the
 * last income is the string "0.00".
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class MyIncomeTradeListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeTradeListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {
            // Only the exact text "0.00" shows tip 30 and skips the request, and the button is
            // left unchanged in that case.
            if ("0.00".equals(RequestBuilder.fundInfo.lastIncome)) {
                activity.showTip(30, "");
                return;
            }
            activity.firstActionButton.setBackgroundResource(2131165222);

            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
            // tradeAccounts and availableVols are sent as parallel arrays in list order, so entry
            // i of one pairs with entry i of the other.
            msgParams.put("tradeaccolist", (String[])activity.tradeAccounts.toArray(new String[activity.tradeAccounts.size()]));
            msgParams.put("moneylist", (String[])activity.availableVols.toArray(new String[activity.availableVols.size()]));
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1511(msgParams);
        }
    }
}
