/*
 * Submits the phone number typed on LoginActivity. It rejects an empty field or an unticked
 * agreement with a toast, and otherwise asks the controller whether the number is bound.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

class LoginSubmitClickListener
    implements android.view.View.OnClickListener
{
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void onClick(View view)
    {
        activity.phone = activity.phoneInput.getText().toString();
        // phone is stored before this check, so even an empty value overwrites the previous one.
        if (!TextUtils.isEmpty(activity.phone))
        {
            if (!activity.agreeCheck.isChecked())
            {
                activity.showToastMessage(activity.getResources().getString(0x7f080139));
                return;
            }
            // loginPending is set before the bound check is started.
            activity.loginPending = true;
            // Spaces added for display are removed, so "138 0013 8000" is sent as eleven digits.
            activity.phone = activity.phone.replace(" ", "");
            activity.controller.checkPhoneBound(activity.phone);
            return;
        } else
        {
            activity.showToastMessage(activity.getResources().getString(0x7f0800c1));
            return;
        }
    }
}
