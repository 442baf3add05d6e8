/*
 * Updates the modify activity when a payment account is picked. It maps the spinner row to an
 * account index, looks up that account's bank code, and derives the amount limit and the limit
 * hint from it.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

/**
 * 下拉框事件监听类
 */
class FixedStoreModifySpinnerListener implements AdapterView.OnItemSelectedListener {

    final FixedStoreModifyActivity activity;

    FixedStoreModifySpinnerListener(FixedStoreModifyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {

        activity.accountPos = activity.accountPositions.get(position);
        String bankCode = ((FundAccount) RequestBuilder.userInfo.fundAccounts
                .get(activity.accountPos)).bankCode;
        // FixedStoreModifyAmountWatcher checks input against maxAmount. The hint's format
        // arguments are the bank code and the limit cast to int, so 5000.0 appears as 5000.
        activity.maxAmount = CommonUtils.getLimitAmount(activity.context,
                bankCode);
        activity.hintText = activity.resources.getString(
                R.string.hint_invest_more, bankCode,
                (int) activity.maxAmount);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
