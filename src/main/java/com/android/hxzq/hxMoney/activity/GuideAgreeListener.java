/*
 * Records that the user accepted the guide agreement, both in general and for the current app
 * version. It clears the login flag if requested, then sends request 1055 and closes the guide.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

/**
 * 同意按钮的监听类
 */
class GuideAgreeListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideAgreeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 将阅读引导图以及协议标志值存入本地
        PrefsStore prefs = new PrefsStore(activity.context, "preferencefile");
        prefs.putBoolean("agreement", true);
        prefs.putBoolean("agreement"+ApplicationHlb.appVersion, true);
        // clearLoginFlag is reset to false before islogin is cleared, so the clear happens once
        // each time the flag is set.
        if (ApplicationHlb.clearLoginFlag) {
            ApplicationHlb.clearLoginFlag = false;
            PrefsStore isLoginPrefs = new PrefsStore(activity.getApplicationContext(),
                    "preferencefile");
            isLoginPrefs.putBoolean("islogin", false);
        }
        activity.sendRequest1055();
        activity.finish();
    }
}
