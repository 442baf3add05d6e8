/*
 * Click handler that copies a string resource to the clipboard and then shows a full-screen dimmed
 * PurchaseDialog with a fixed layout and background. The activity is passed to the dialog along
 * with its context.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.PurchaseDialog;
import com.android.hxzq.hxMoney.util.CommonUtils;

class ContactDialogListener
    implements android.view.View.OnClickListener
{

    final MoreContactUsActivity activity;

    ContactDialogListener(MoreContactUsActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
    	String copyNum;
        copyNum = this.activity.resources.getString(2131231323);
        // The copy is done before the dialog is built, so it happens whether or not the dialog is
        // shown.
        CommonUtils.copyToClipboard(this.activity.context, copyNum);
        PurchaseDialog purchaseDialog;
        purchaseDialog = new PurchaseDialog(this.activity.context, R.style.HXFloatViewFullScreenDim, this.activity);
        purchaseDialog.setContentView(2130903093);
        purchaseDialog.setBackgroundRes(2130838122);
        purchaseDialog.show();
    }
}
