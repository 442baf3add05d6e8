/*
 * Dismisses the dialog and clears the global prompt flag. Only when the prompt came from source 2
 * does it also mark the app for refresh and reload, send request 1050 for product index 0 and
 * empty the shared bank-branch cache. The flag is cleared even if the dialog stayed open because
 * the activity was finishing.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class ConfirmClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    ConfirmClickListener(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.activity.isFinishing()) {
            dialog.dismiss();
        }
        ApplicationHlb.promptShowing = false;
        if (ApplicationHlb.promptSource == 2) {
            ApplicationHlb.needRefresh = true;
            ApplicationHlb.needReload = true;
            HashMap map = new HashMap<>();
            map.put("HXMoneyMsgParamMsgActivity", dialog.context);
            map.put("productindex", 0);
            dialog.activity.sendRequest1050(map);
            RequestBuilder.bankBranch.clear();
        }
    }
}
