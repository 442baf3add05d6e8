/*
 * Submit handler for changing or resetting a trade password. It checks the new and confirm fields
 * and the network, then calls the controller: a reset for snType 2 or a change for snType 3. Each
 * failed check shows a long toast and stops; any other snType does nothing.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.request.RequestBuilder;

class ChangeExchangeSnSubmitListener
    implements View.OnClickListener
{

    final MoreModifyExchangeSnActivity activity;

    ChangeExchangeSnSubmitListener(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        HXChangePasswordInfo info;
        String newPwd;
        String confirmPwd;
        newPwd = this.activity.newSnInput.getText().toString();
        confirmPwd = this.activity.confirmSnInput.getText().toString();
        // Both fields must be non-empty and equal, so "123456" with "123457" stops here.
        if(TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd) || !newPwd.equals(confirmPwd))
            Toast.makeText(this.activity.context, this.activity.resources.getString(2131231116), Toast.LENGTH_LONG).show();
        else
        if(newPwd.equals(this.activity.snInput.getText().toString()))
            Toast.makeText(this.activity.context, this.activity.getResources().getString(2131231197), Toast.LENGTH_LONG).show();
        else
        if(!ApplicationHlb.networkAvailable)
            Toast.makeText(this.activity.context, this.activity.getResources().getString(2131231029), Toast.LENGTH_LONG).show();
        else
        if(2 == this.activity.snType)
        {
            // The reset path writes only the new password into the activity's existing changeInfo
            // and leaves its other fields as they are.
            this.activity.changeInfo.newPassword = newPwd;
            this.activity.controller.resetTradePassword(this.activity.changeInfo);
        } else
        if(3 == this.activity.snType)
        {
            // The change path builds a fresh request from the old password field and from the
            // account number, client number and mobile in RequestBuilder.userInfo.
            info = new HXChangePasswordInfo();
            String oldPwd = this.activity.snInput.getText().toString();
            // The old password is checked only on this path, after the network check, so an empty
            // old field is the last problem reported.
            if(TextUtils.isEmpty(oldPwd))
                Toast.makeText(this.activity.context, this.activity.resources.getString(2131231140), Toast.LENGTH_LONG).show();
            else
            {
                info.oldPassword = oldPwd;
                info.newPassword = newPwd;
                info.accountNo = RequestBuilder.userInfo.accountNo;
                info.clientNo = RequestBuilder.userInfo.clientNo;
                info.phone = RequestBuilder.userInfo.mobile;
                this.activity.controller.changeTradePassword(info);
            }
        }
    }
}
