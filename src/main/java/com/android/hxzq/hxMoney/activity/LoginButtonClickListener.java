/*
 * Handles the login button on LoginActivity. With no network it only shows a toast. Otherwise it
 * either requests a config sync first or goes straight to setup.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;

class LoginButtonClickListener
    implements android.view.View.OnClickListener
{
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void onClick(View view)
    {
        if (!ApplicationHlb.networkAvailable)
        {
            activity.showToastMessage(activity.getResources().getString(0x7f080135));
            return;
        }
        // With no product code loaded yet, it sets flags so the activity logs in, not registers,
        // once queryConfig has synced.
        if (activity.productInfo == null || TextUtils.isEmpty(activity.productInfo.productCode))
        {
            activity.loginAfterSync = true;
            activity.registerAfterSync = false;
            activity.controller.queryConfig();
            return;
        } else
        {
            // phone is cleared before goToSetup, so setup starts without a number from an earlier
            // attempt.
            activity.phone = "";
            activity.goToSetup();
            return;
        }
    }
}
