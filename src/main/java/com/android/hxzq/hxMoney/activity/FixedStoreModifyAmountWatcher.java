/*
 * Validates the purchase amount on the modify screen as the user types and turns the confirm
 * button on or off. Only afterTextChanged does any work. It stores the raw text in
 * activity.buyMoney and rejects empty text, a trailing dot, a leading zero on a whole number and
 * more than two decimals. It then checks the value against activity.maxAmount and requires a
 * multiple of 100, showing a hint in titleText when either check fails.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.android.hxzq.hxMoney.R;

/**
 * 金额输入监听器
 */
class FixedStoreModifyAmountWatcher implements TextWatcher {

    final FixedStoreModifyActivity activity;
    /**
     * Hint shown when the amount is within the limit but is not a multiple of 100; the over-limit
     * case uses activity.hintText instead.
     */
    final String hintText;

    FixedStoreModifyAmountWatcher(FixedStoreModifyActivity activity,
            String hintText) {
        this.activity = activity;
        this.hintText = hintText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // buyMoney is updated before validation, so the activity always holds the latest text even
        // when the button ends up disabled.
        activity.buyMoney = s.toString();
        if (TextUtils.isEmpty(activity.buyMoney)) {
            activity.confirmButton.setEnabled(false);
            activity.confirmButton.setTextColor(activity.resources
                    .getColor(R.color.textColorHint));
            return;
        } else if (activity.buyMoney.endsWith(".")) {
            activity.confirmButton.setEnabled(false);
            activity.confirmButton.setTextColor(activity.resources
                    .getColor(R.color.textColorHint));
            return;
        } else {
            // 不能以0开头，根据小数点出现的位置判断是否多于两位小数
            int contentIndex = activity.buyMoney.indexOf(".");
            if (-1 == contentIndex) {
                // With no dot, "0" or "05" is rejected, while "0.5" is allowed to go on to the
                // numeric checks.
                if (activity.buyMoney.startsWith("0")) {
                    activity.confirmButton.setEnabled(false);
                    activity.confirmButton.setTextColor(activity.resources
                            .getColor(R.color.textColorHint));
                    return;
                }
            } else {
                // At most two digits may follow the dot: "12.345" has the dot at 2 and length 6,
                // so 4 < 5 rejects it; "12.34" gives 4 < 4, which passes.
                if ((contentIndex + 2) < (activity.buyMoney.length() - 1)) {
                    activity.confirmButton.setEnabled(false);
                    activity.confirmButton.setTextColor(activity.resources
                            .getColor(R.color.textColorHint));
                    return;
                }
            }

            // Double.valueOf throws NumberFormatException for text that is not a number, so the
            // field is expected to hold only digits and a dot.
            double money = Double.valueOf(activity.buyMoney);
            // Example with maxAmount 5000: 300 enables the button, 250 fails the % 100 test and
            // shows hintText, and 6000 shows activity.hintText.
            if (money > activity.maxAmount || (money % 100) != 0) {
                if (money > activity.maxAmount) {
                    activity.confirmButton.setEnabled(false);
                    activity.confirmButton.setTextColor(activity.resources
                            .getColor(R.color.textColorHint));
                    activity.titleText.setVisibility(View.VISIBLE);
                    activity.titleText.setText(activity.hintText);
                } else {
                    activity.confirmButton.setEnabled(false);
                    activity.confirmButton.setTextColor(activity.resources
                            .getColor(R.color.textColorHint));
                    activity.titleText.setVisibility(View.VISIBLE);
                    activity.titleText.setText(hintText);
                }
            } else {
                activity.confirmButton.setEnabled(true);
                activity.confirmButton.setTextColor(activity.resources
                        .getColor(R.color.textColorHint));
                // The hint is hidden only when the amount passes every check.
                activity.titleText.setVisibility(View.GONE);
            }
        }
    }
}
