/*
 * Starts the open-account exchange for the dialog's product. It looks up an account position, and
 * when there is one it sets the pending flag, sends request 1508 with exchange type 11, the
 * product and that position, and then dismisses the dialog.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;

import java.util.HashMap;

class ExchangeClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    final ProductInfo info;

    ExchangeClickListener(PurchaseDialog purchasedialog, ProductInfo productinfo) {
        dialog = purchasedialog;
        info = productinfo;
    }

    @Override
    public void onClick(View v) {
        AccountHelper accountHelper = new AccountHelper();
        // A negative index means no match; in that case the click does nothing and the dialog
        // stays open.
        int accountPos = accountHelper.indexOfAccRight("a");
        if (accountPos >= 0) {
            ApplicationHlb.openAccountPending = true;
            HashMap map = new HashMap<>();
            map.put("exchangeType", 11);
            map.put("HXMoneyMsgParamProductKey", info);
            map.put("accountpos", accountPos);
            map.put("HXMoneyMsgParamMsgActivity", dialog.context);
            dialog.activity.sendRequest1508(map);
            if (!dialog.activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }
}
