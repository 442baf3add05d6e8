/*
 * Copies a string resource to the clipboard. It then opens a full-screen dimmed dialog that shows
 * the hlbmoney_protocol_view layout on the invest popup background.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.PurchaseDialog;
import com.android.hxzq.hxMoney.util.CommonUtils;

class FeedBackHelpClickListener implements View.OnClickListener {
    final HXFeedBackActivity activity;

    FeedBackHelpClickListener(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    public void onClick(View view) {
        CommonUtils.copyToClipboard(this.activity.context, this.activity.resources.getString(2131231323));
        // The activity is passed to the dialog as its third argument, together with the context
        // and the HXFloatViewFullScreenDim style.
        PurchaseDialog purchaseDialog = new PurchaseDialog(this.activity.context, R.style.HXFloatViewFullScreenDim, this.activity);
        purchaseDialog.setContentView(R.layout.hlbmoney_protocol_view);
        purchaseDialog.setBackgroundRes(R.drawable.invest_popup_background);
        purchaseDialog.show();
    }
}
