/*
 * Handles a tap on a bank in the select-bank-card picker. The chosen name and code go into both
 * the activity's customer info and the shared temporary order info, then the hint, icon and list
 * are refreshed and the picker closes.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final HXSelectBankCardActivity activity;

    BankCardItemClickListener(HXSelectBankCardActivity hxselectbankcardactivity) {
        activity = hxselectbankcardactivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // bankNames and bankCodes are read at the same position, so the two lists must stay
        // parallel.
        if (activity.bankNames.size() == 0 || activity.customerInfo == null)
            return;

        activity.customerInfo.bankName = RequestBuilder.tempUserInfo.orderInfo.bankName = (String) activity.bankNames.get(position);
        if (!activity.hasBranchCode(activity.customerInfo.bankName)) {
            activity.customerInfo.bankCode = RequestBuilder.tempUserInfo.orderInfo.bankCode = (String) activity.bankCodes.get(position);
            activity.customerInfo.branchCode = "";
        }
        else {
            String temp = (String) activity.bankCodes.get(position);
            // Banks with branches store "bankCode branchCode" separated by a space; a value with
            // no space leaves both codes as they were.
            if (-1 != temp.indexOf(" ")) {
                activity.customerInfo.bankCode = RequestBuilder.tempUserInfo.orderInfo.bankCode = temp.split(" ")[0];
                activity.customerInfo.branchCode = temp.split(" ")[1];
            }
        }
        activity.hintText.setText(activity.customerInfo.bankName);
        activity.cardIcon.setImageResource(CommonUtils.getIconResId(activity.context, activity.customerInfo.bankName));
        activity.updateBankItems(position, 0);
        activity.hidePicker();
    }
}
