package com.android.hxzq.hxMoney.activity;

import android.view.View;

class ShowIClickListener implements View.OnClickListener {
    final MoreActivity activity;

    ShowIClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        // Delegates entirely to sendMessage.
        activity.sendMessage();
    }
}
