/*
 * Handles a submit click by sending the activity's context, seekAmount as moneypermonth and
 * seekPeriod as moneytotal to FixedStoreExperienceOneActivity.sendRequest1102.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class FixedStoreSubmitClickListener implements View.OnClickListener{
    final FixedStoreExperienceOneActivity activity;

    FixedStoreSubmitClickListener(FixedStoreExperienceOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> reqMsg = new HashMap<String, Object>();
        reqMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        // Both values are whatever the two seek bar listeners stored last: progress times 100 for
        // the monthly amount and the stepped total for the other.
        reqMsg.put("moneypermonth", activity.seekAmount);
        reqMsg.put("moneytotal", activity.seekPeriod);
        activity.sendRequest1102(reqMsg);
    }
}
