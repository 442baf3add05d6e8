/*
 * Next-step handler for the transfer. It requires exactly one selected card, then sends a 1519
 * request carrying the product, exchange type 5, the account type, the selected index and the
 * activity context.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

class TransferNextClickListener
    implements View.OnClickListener
{

    final MoreBankcardManagerTwoActivity activity;

    TransferNextClickListener(MoreBankcardManagerTwoActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        int selectedCount = this.activity.selectedIndexes.size();
        // Zero selections, or two or more, show a short toast from a resource id and send nothing.
        if(selectedCount >= 2 || selectedCount == 0)
        {
            Toast.makeText(this.activity.context, 0x7f080256, Toast.LENGTH_SHORT).show();
        } else
        {
            HashMap param = new HashMap();
            param.put("HXMoneyMsgParamProductKey", this.activity.productInfo);
            param.put("exchangeType", Integer.valueOf(5));
            param.put("accounttype", this.activity.accountType);
            // With exactly one selection, entry 0 of selectedIndexes is the chosen card's
            // position.
            param.put("accountpos", this.activity.selectedIndexes.get(0));
            param.put("HXMoneyMsgParamMsgActivity", this.activity.context);
            // A true flag is stored under the for-result key alongside the sending context.
            param.put("HXMoneyMsgParamMsgForResult", Boolean.valueOf(true));
            this.activity.sendRequest1519(param);
        }
    }
}
