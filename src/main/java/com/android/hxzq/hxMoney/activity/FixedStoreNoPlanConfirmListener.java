/*
 * Sends request 1051 for the product found at ApplicationHlb.productIndex in
 * RequestBuilder.provinceList, together with the activity context.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class FixedStoreNoPlanConfirmListener implements View.OnClickListener {

    final FixedStoreNoPlanActivity activity;

    FixedStoreNoPlanConfirmListener(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including an index outside provinceList, is printed and swallowed, so a
        // failed click has no visible effect.
        try {
            activity.hasNoPendingActivity();

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("HXMoneyMsgParamProductKey",
                    RequestBuilder.provinceList.get(ApplicationHlb.productIndex));
            params.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1051(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
