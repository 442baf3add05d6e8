/*
 * Click listener that empties the activity's confirmPasswordEdit, the field that
 * FindSecretNumSubmitListener reads as the ID number.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class ClearSecondFieldListener implements View.OnClickListener {

    final FindSecretNumOneActivity activity;

    ClearSecondFieldListener(FindSecretNumOneActivity findsecretnumberoneactivity) {
        activity = findsecretnumberoneactivity;
    }

    @Override
    public void onClick(View view) {
    	activity.confirmPasswordEdit.setText("");
    }
}
