/*
 * Checks the sell amount after each edit and decides the confirm button state and whether
 * balanceText or fundLayout shows. The format checks match the buy watcher, but here each
 * rejection also hides balanceText and shows fundLayout before returning. A well-formed amount is
 * then checked against activity.maxMoney as the lower bound and a fixed 50000.0 upper bound, and
 * inside that range against the availableMoney string. Unlike the buy watcher, this watcher writes
 * no amount back to the activity; the submit listener reads the edit field itself.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.android.hxzq.hxMoney.R;

/**
 * 卖出基金-金额输入框文本变化监听器。
 * <p>对输入金额进行多维度校验：不以小数点开头或结尾、不以0开头（整数部分）、
 * 小数位不超过2位、金额在最小值与最大50000元之间。</p>
 * <p>校验通过后检查可用余额，可用余额为空或不足时按钮置灰，否则启用按钮。</p>
 */
class SellAmountTextWatcher implements TextWatcher {
    /**
     * Sell activity that supplies the button, views, resources and money fields this watcher uses.
     */
    final SellFundActivity activity;

    SellAmountTextWatcher(SellFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 获取用户输入的金额文本
        String amount = editable.toString();

        // Empty input disables the button and brings back the fund info layout, so clearing the
        // field undoes any earlier tip.
        if (TextUtils.isEmpty(amount)) {
            // 输入为空：按钮置灰，恢复基金信息布局
            activity.confirmButton.setEnabled(false);
            activity.balanceText.setVisibility(View.GONE);
            activity.fundLayout.setVisibility(View.VISIBLE);
        } else if (amount.startsWith(".") || amount.endsWith(".")) {
            // 以小数点开头或结尾：不合法，按钮置灰
            activity.confirmButton.setEnabled(false);
            activity.balanceText.setVisibility(View.GONE);
            activity.fundLayout.setVisibility(View.VISIBLE);
        } else {
            // 检查整数部分是否以0开头（如01、002），不合法则按钮置灰
            int dotIndex = amount.indexOf(".");
            // Without a dot, any leading zero is rejected, including a bare "0".
            if (-1 == dotIndex) {
                // 无小数点情况：整数部分以0开头则不合法
                if (amount.startsWith("0")) {
                    activity.confirmButton.setEnabled(false);
                    activity.balanceText.setVisibility(View.GONE);
                    activity.fundLayout.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // 有小数点情况：小数位不能超过2位
                if (dotIndex + 2 < amount.length() - 1) {
                    activity.confirmButton.setEnabled(false);
                    activity.balanceText.setVisibility(View.GONE);
                    activity.fundLayout.setVisibility(View.VISIBLE);
                    return;
                }

                // 整数部分以0开头则不合法（如01.5）
                String integerPart = amount.substring(0, dotIndex);
                // A single "0" before the dot is allowed, so "0.5" continues while "00.5" is
                // rejected.
                if (integerPart.length() > 1 && integerPart.startsWith("0")) {
                    activity.confirmButton.setEnabled(false);
                    activity.balanceText.setVisibility(View.GONE);
                    activity.fundLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // 金额在最小值和50000之间（最大卖出上限）
            double value = Double.valueOf(amount);
            // The range is inclusive at both ends. availableMoney is tested with isEmpty before it
            // is parsed, so Double.valueOf never sees an empty or null balance. For example, with
            // maxMoney 1 and availableMoney "3000", input 3500 is in range but over the balance,
            // so the button stays off; input 2000 enables it.
            if (value >= activity.maxMoney && value <= 50000.0) {
                // 检查可用余额是否为空或不足
                if (TextUtils.isEmpty(activity.availableMoney)
                        || value > Double.valueOf(activity.availableMoney)) {
                    // 余额为空或不足：按钮置灰
                    activity.confirmButton.setEnabled(false);
                    // Only the button and the message differ between the two balance outcomes; the
                    // visibility switch below applies to both.
                    activity.balanceText.setText(activity.resources.getString(R.string.add_bank_sell_fund_enough));
                } else {
                    // 余额充足：按钮亮起
                    activity.confirmButton.setEnabled(true);
                    activity.balanceText.setText(activity.resources.getString(R.string.calm_sell));
                }
                // 显示提示文案，隐藏基金信息布局
                activity.balanceText.setVisibility(View.VISIBLE);
                activity.fundLayout.setVisibility(View.GONE);
            } else if (value > 50000.0) {
                // 超过卖出上限5万元：按钮置灰并显示提示
                activity.balanceText.setVisibility(View.VISIBLE);
                // Anything above 50000.0, such as 50000.01, disables the button whatever the
                // balance is.
                activity.balanceText.setText(activity.resources.getString(R.string.calm_sell_end));
                activity.fundLayout.setVisibility(View.GONE);
                activity.confirmButton.setEnabled(false);
            } else {
                // 低于最小可卖金额：Toast提示最小卖出量，按钮置灰
                Toast.makeText(activity.context, activity.resources.getString(R.string.lowest_sell, activity.productInfo.investOrigin),
                        Toast.LENGTH_LONG).show();
                // Below the lower bound, only a Toast built from productInfo.investOrigin appears,
                // and the visibility of balanceText and fundLayout is left as it was.
                activity.confirmButton.setEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
