package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
    final MoreActivity activity;

    RefreshClickListener2(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        // Opens the question page directly, with no request parameters.
        activity.openQuestionPage();
    }
}
