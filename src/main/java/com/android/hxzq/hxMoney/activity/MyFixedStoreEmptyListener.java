/*
 * Click listener tied to the fixed-store screen whose onClick takes no action.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MyFixedStoreEmptyListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreEmptyListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
