/*
 * Each click toggles the arrow image between shown and hidden and switches the help icon to the
 * matching on or off drawable.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

class MyIncomeToggleListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeToggleListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 8 is the value of View.GONE, so a hidden arrow is shown and the icon turned on, while
        // VISIBLE or INVISIBLE leads to hiding.
        if(8 == activity.arrowImageView.getVisibility()){
            activity.arrowImageView.setVisibility(View.VISIBLE);
            activity.helpImageView.setImageResource(R.drawable.icon_information_on);
        } else {
            activity.arrowImageView.setVisibility(View.GONE);
            activity.helpImageView.setImageResource(R.drawable.icon_information_off);
        }
    }
}
