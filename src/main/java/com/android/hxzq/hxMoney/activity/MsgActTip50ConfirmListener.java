package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tip 50's confirm button: the savings-plan period the tip was opened for is marked as saved. The
 * schedule page reads the period's position back from "accountpos" (result 50).
 */
class MsgActTip50ConfirmListener implements View.OnClickListener {
    final TipActivity activity;

    MsgActTip50ConfirmListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        data.putExtra("accountpos", activity.accountPos);
        activity.setResult(50, data);
        activity.finish();
    }
}
