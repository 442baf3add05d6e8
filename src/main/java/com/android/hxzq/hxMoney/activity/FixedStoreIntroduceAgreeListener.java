/*
 * Handles the agree button on the fixed-store introduction by recording agreement in preferences,
 * sending request 1058 with the product and context, and closing the screen.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.request.PrefsStore;

import java.util.HashMap;

/**
 * 同意按钮点击监听类
 */
class FixedStoreIntroduceAgreeListener implements View.OnClickListener {

    final FixedStoreIntroduceActivity activity;

    FixedStoreIntroduceAgreeListener(FixedStoreIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        PrefsStore prefs = new PrefsStore(activity.context,
                "preferencefile");
        // The flag is written before the request is sent, so it is saved whatever the request's
        // outcome.
        prefs.putBoolean("agreementdingtou", true);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("HXMoneyMsgParamProductKey", activity.productInfo);
        params.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1058(params);

        // finish runs right after sending, without waiting for a reply.
        activity.finish();
    }
}
