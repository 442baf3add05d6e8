/*
 * Click listener that calls showTip(27, "") on FindSecretNumTwoActivity on every tap.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {
    final FindSecretNumTwoActivity activity;

    ResendCodeClickListener(FindSecretNumTwoActivity findsecretnumbertwoactivity) {
        activity = findsecretnumbertwoactivity;
    }

    @Override
    public void onClick(View view) {
        activity.showTip(27, "");
    }
}
