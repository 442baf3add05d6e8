/*
 * Turns seek bar progress into a monthly amount in steps of 100 and stores it in
 * activity.seekAmount, which FixedStoreSubmitClickListener sends as moneypermonth.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.widget.SeekBar;

class FixedStoreSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final FixedStoreExperienceOneActivity activity;

    FixedStoreSeekBarListener(FixedStoreExperienceOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 35 gives 3500. The field is set before the text, so the label
        // always shows the stored value.
        activity.seekAmount = progress*100;
        activity.tvMoneyPerMonth.setText(String.valueOf(activity.seekAmount));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
