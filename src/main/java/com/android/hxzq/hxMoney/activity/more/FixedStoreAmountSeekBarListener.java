/*
 * Maps seek bar progress onto a stepped total amount, shows it in tvMoneyTotal and stores it in
 * activity.seekPeriod, which FixedStoreSubmitClickListener later sends as moneytotal.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.widget.SeekBar;

class FixedStoreAmountSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final FixedStoreExperienceOneActivity activity;

    FixedStoreAmountSeekBarListener(FixedStoreExperienceOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 判断滑动的进度
        int tempProgress = 0;
        // Steps of 100: progress 0 gives 0 and 100 gives 10000.
        if(progress>=0 && progress<=100){
            tempProgress = progress*100; //最高可达1w
        }else if(progress>100 && progress<=190){
            tempProgress = (progress-100+10)*1000; //最高可达10w
        }else if(progress>190 && progress<232){
            tempProgress = (progress-190+9)*10000;  //最高可达50w
        }else {
            tempProgress = 500000;  //最高可达50w
        }
        activity.tvMoneyTotal.setText(String.valueOf(tempProgress));
        activity.seekPeriod = tempProgress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
