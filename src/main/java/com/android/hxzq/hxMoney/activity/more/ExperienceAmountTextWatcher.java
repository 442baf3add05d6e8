/*
 * Checks the amount typed into CunQianJiHuaSetTwoActivity after every edit and enables
 * finishButton only for a well-formed amount from 1 up to the activity's maxAmount, both ends
 * included. The before and during hooks are empty. Every check runs in afterTextChanged, and each
 * failed check disables the button and returns at once.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ExperienceAmountTextWatcher implements TextWatcher{
    final CunQianJiHuaSetTwoActivity activity;

    ExperienceAmountTextWatcher(CunQianJiHuaSetTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //这里面可以得到输入框实时输入的数据
        String input = s.toString();
        //不能以.开头或结尾
        if(!TextUtils.isEmpty(input)){
            // For example, ".5" and "5." are both rejected here.
            if (input.startsWith(".") || input.endsWith(".")){
                activity.finishButton.setEnabled(false);
                return;
            } else if (-1 == input.indexOf(".")){
                // With no dot, "05" or "0" fails here, while "50" goes on to the range check.
                if(input.startsWith("0")){
                    activity.finishButton.setEnabled(false);
                    return;
                }
            } else {
                //小数点后最多两位,整数部分不能以0开头
                int tempIndex = input.indexOf("."); // 点所在的位置
                // For "12.345" the dot is at 2, and 4 < 5 rejects it. "12.34" gives 4 < 4, which
                // passes.
                if((tempIndex+2) < (input.length()-1)){
                    activity.finishButton.setEnabled(false);
                    return;
                }
                String temp = input.substring(0,tempIndex);
                // A single "0" before the dot is allowed, so "0.5" passes here and is then
                // rejected by the range check, while "00.5" fails here.
                if( (temp.length()>1) && temp.startsWith("0")){
                    activity.finishButton.setEnabled(false);
                    return;
                }
            }

            //金额需在1与最大金额之间
            double tempAmount;
            // Text such as "1..5" gets past the checks above and is rejected only here, when
            // parsing throws.
            try {
                tempAmount = Double.valueOf(input);
            } catch (NumberFormatException e) {
                activity.finishButton.setEnabled(false);
                return;
            }
            if (tempAmount>=1 && tempAmount<=activity.maxAmount){
                activity.finishButton.setEnabled(true);
            }else{
                activity.finishButton.setEnabled(false);
            }
        }
    }
}
