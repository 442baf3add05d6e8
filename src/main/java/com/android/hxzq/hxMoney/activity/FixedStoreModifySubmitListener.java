/*
 * Submits a change to an existing fixed-store plan. A plan number is required; when one is
 * present, the parameters are gathered and request 1109 is sent.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

/**
 * 确认按钮点击监听类
 */
class FixedStoreModifySubmitListener implements View.OnClickListener {

    final FixedStoreModifyActivity activity;

    FixedStoreModifySubmitListener(FixedStoreModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A null or empty buyPlanNo shows tip 44 and returns before any parameters are built.
        if (activity.buyPlanNo == null || "".equals(activity.buyPlanNo)) {
            activity.showTip(44, "");
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("tiptype", 7);
        params.put("tipcontent",
                activity.resources.getString(R.string.tip_modify_fixedstore));
        params.put("HXMoneyMsgParamProductKey", activity.productInfo);
        params.put("buyplanno", activity.buyPlanNo);
        // totalMoney is read from the shared RequestBuilder.productDetail, not from the amount
        // typed on this screen.
        params.put("totalMoney", RequestBuilder.productDetail.totalMoney);
        params.put("storecycle", activity.storeCycle);
        // Besides the plan number, cycle and account index, the map carries tip type 7 and the
        // confirmation text for the receiver.
        params.put("accountpos", activity.accountPos);
        activity.sendRequest1109(params);
    }
}
