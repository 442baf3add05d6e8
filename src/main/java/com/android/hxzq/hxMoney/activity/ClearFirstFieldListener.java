/*
 * Click listener that empties the activity's passwordEdit, the field that
 * FindSecretNumSubmitListener reads as the account number.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class ClearFirstFieldListener implements View.OnClickListener {

    final FindSecretNumOneActivity activity;

    ClearFirstFieldListener(FindSecretNumOneActivity findsecretnumberoneactivity) {
        activity = findsecretnumberoneactivity;
    }

    @Override
    public void onClick(View view) {
    	activity.passwordEdit.setText("");
    }
}
