/*
 * Sends request 1054 for the product found at ApplicationHlb.productIndex in
 * RequestBuilder.provinceList, together with the activity context.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class FixedStoreNoPlanPayListener implements View.OnClickListener {

    final FixedStoreNoPlanActivity activity;

    FixedStoreNoPlanPayListener(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // When hasNoPendingActivity returns true, the click ends here and no request is sent.
        if (activity.hasNoPendingActivity()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        // There is no try block here, so an out-of-range productIndex throws from this click.
        params.put("HXMoneyMsgParamProductKey",
                RequestBuilder.provinceList.get(ApplicationHlb.productIndex));
        params.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1054(params);
    }
}
