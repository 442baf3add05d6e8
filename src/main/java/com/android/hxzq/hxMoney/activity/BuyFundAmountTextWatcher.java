/*
 * Checks the buy amount after each edit, and turns the buy button on only for a plain decimal with
 * no leading zero, at most two decimals, and a value from minAmount to maxAmount. The raw text
 * goes into activity.inputAmount first, so that field follows every edit, including rejected ones.
 * Format failures only disable the button and return. The range step also switches tipView and
 * amountLayout, or shows a Toast. BuyFundSubmitListener sends without checking again, so the
 * button state set here decides what can be submitted.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

/**
 * 买入基金-金额输入框文本变化监听器。
 * <p>先将输入同步到 {@link BuyFundActivity#inputAmount}，再对输入金额进行多维度校验：
 * 不以小数点开头或结尾、不以0开头（整数部分）、小数位不超过2位、金额在最小与最大额度之间。
 * 根据校验结果切换提示/输入布局的显隐状态，同时控制购买按钮的启用/禁用。</p>
 */
class BuyFundAmountTextWatcher implements TextWatcher {
    /**
     * Activity whose fields this watcher reads and writes; the watcher keeps no state of its own.
     */
    final BuyFundActivity activity;

    BuyFundAmountTextWatcher(BuyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 文本变化过程中不处理，在 afterTextChanged 中统一校验
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 将输入的金额同步到 Activity 成员变量
        activity.inputAmount = editable.toString();

        // Empty text, such as after deleting everything, only disables the button; tipView and
        // amountLayout keep the visibility the last edit gave them.
        if (TextUtils.isEmpty(activity.inputAmount)) {
            // 输入为空：禁用购买按钮
            activity.buyButton.setEnabled(false);
        } else if (activity.inputAmount.startsWith(".") || activity.inputAmount.endsWith(".")) {
            // 以小数点开头或结尾：不合法，禁用购买按钮
            activity.buyButton.setEnabled(false);
        } else {
            // 检查整数部分是否以0开头（如01、002），不合法则禁用
            int dotIndex = activity.inputAmount.indexOf(".");
            // With no dot, any leading zero fails, so "0" and "05" are rejected while "5" goes on
            // to the range check.
            if (-1 == dotIndex) {
                // 无小数点情况：整数部分以0开头则不合法
                if (activity.inputAmount.startsWith("0")) {
                    activity.buyButton.setEnabled(false);
                    return;
                }
            } else {
                // 有小数点情况：小数位不能超过2位
                if (dotIndex + 2 < activity.inputAmount.length() - 1) {
                    // dotIndex + 2 is the index of the second decimal digit, so any character
                    // after it means too many decimals: "1.234" has dotIndex 1 and length 5, and 3
                    // < 4 rejects it; "1.23" gives 3 < 3 and passes.
                    activity.buyButton.setEnabled(false);
                    return;
                }

                // 整数部分以0开头则不合法（如01.5）
                String integerPart = activity.inputAmount.substring(0, dotIndex);
                // The length test lets a lone zero through, so "0.25" passes while "01.5" and
                // "00.5" are rejected.
                if (integerPart.length() > 1 && integerPart.startsWith("0")) {
                    activity.buyButton.setEnabled(false);
                    return;
                }
            }

            // 将输入金额转换为 Double 进行范围校验
            double value = Double.valueOf(activity.inputAmount);
            // Both bounds are inclusive. With example bounds of 100 and 50000, both 100 and 50000
            // enable the button, 50000.01 takes the over-limit branch and 99.99 takes the Toast
            // branch.
            if (value >= activity.minAmount && value <= activity.maxAmount) {
                // 金额在合法范围内，启用购买按钮，显示输入框布局
                activity.buyButton.setEnabled(true);
                activity.tipView.setVisibility(View.GONE);
                activity.amountLayout.setVisibility(View.VISIBLE);
            } else if (value > activity.maxAmount) {
                // 超过最大金额上限，禁用按钮并显示超额提示
                activity.buyButton.setEnabled(false);
                // Over the maximum, the tip text replaces the amount layout; only the in-range
                // branch above hides the tip again.
                activity.tipView.setVisibility(View.VISIBLE);
                activity.tipView.setText(activity.maxAmountText);
                activity.amountLayout.setVisibility(View.GONE);
            } else {
                // 低于最小金额，禁用按钮
                Toast.makeText(activity.context, activity.minAmountText, Toast.LENGTH_LONG).show();
                // This shows a Toast on every edit that leaves the value below the minimum, and it
                // leaves tipView and amountLayout as the previous edit set them.
                activity.buyButton.setEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // 输入前不处理
    }
}
