/*
 * Handles a pick from the bank list by copying the chosen bank's name and code into both the
 * activity's customer record and the shared temporary user info in RequestBuilder. It then
 * refreshes the shown name and icon, updates the item state and closes the panel.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.AdapterView;

import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

class BankSelectListener
    implements AdapterView.OnItemClickListener
{

    final MoreBankcardManagerThreeActivity activity;

    BankSelectListener(MoreBankcardManagerThreeActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
		// An empty name list means no banks are loaded, so the click is ignored; position i
		// indexes bankNames and getBankCodeAt alike.
		if(this.activity.bankNames.size() != 0)
		{
			this.activity.customerInfo.bankName = RequestBuilder.tempUserInfo.bankInfo.name = (String)this.activity.bankNames.get(i);
			this.activity.cardNo = this.activity. getBankCodeAt(i);
	        if(!this.activity.hasSeveralCodes(this.activity.customerInfo.bankName))
	        {
	            this.activity.customerInfo.bankCode = RequestBuilder.tempUserInfo.bankInfo.code = this.activity.cardNo;
	            this.activity.customerInfo.bankSubCode = "";
	        } else
	        if(-1 != this.activity.cardNo.indexOf(" "))
	        {
	            // A code such as "A B" with two space-separated parts is split: part 0 becomes the
	            // bank code and part 1 the sub code.
	            this.activity.customerInfo.bankCode = RequestBuilder.tempUserInfo.bankInfo.code = this.activity.cardNo.split(" ")[0];
	            this.activity.customerInfo.bankSubCode = this.activity.cardNo.split(" ")[1];
	        } else
	        // Otherwise the full, unsplit code at this position is used; the sub code is left as set.
	        this.activity.customerInfo.bankCode = RequestBuilder.tempUserInfo.bankInfo.code = this.activity. getBankCodeAt(i);
	        this.activity.bankNameView.setText(this.activity.customerInfo.bankName);
	        this.activity.bankIconView.setImageResource(CommonUtils.getIconResId(this.activity.context, this.activity.customerInfo.bankName));
	        // The picked position and 0 are handed to updateItemVisibility before the panel is
	        // hidden.
	        this.activity.updateItemVisibility(i, 0);
	        this.activity.hidePanel();
		}     
    }
}
