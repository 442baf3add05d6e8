/*
 * Empties the activity's codeEdit verification field when the attached view is clicked, so the
 * user can type the code again.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 清空验证码输入框
 */
class FindSecretNumClearListener implements View.OnClickListener {

    final FindSecretNumTwoActivity activity;

    FindSecretNumClearListener(FindSecretNumTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.codeEdit.setText("");
    }
}
