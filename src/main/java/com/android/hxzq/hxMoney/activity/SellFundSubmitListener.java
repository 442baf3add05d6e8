/*
 * Reads the typed amount when the confirm button is tapped. It blocks the sale with a type-6 tip
 * when the balance is missing or too small, sends a sell request through sendRequest1525 when an
 * amount is present, and otherwise shows an input Toast.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.hxzq.hxMoney.R;

import java.util.HashMap;

/**
 * 卖出基金-提交按钮监听器。
 * <p>点击按钮时校验输入金额：若可用余额为空或金额超过可用余额则弹出提示；金额不为空则构建请求参数
 * （卖出金额、交易类型固定为2、产品信息、账户信息等），通过 sendRequest1525 发送卖出请求；
 * 金额为空时提示用户输入卖出金额。</p>
 */
class SellFundSubmitListener implements View.OnClickListener {
    final SellFundActivity activity;

    SellFundSubmitListener(SellFundActivity activity) {
        this.activity = activity;
    }

    /**
     * The balance check comes first. With an empty availableMoney the tip shows even if the amount
     * field is empty, and the missing-amount Toast is reached only when a balance exists. The
     * inner isEmpty keeps Double.valueOf off an empty amount: with balance "3000", "3500" gets the
     * tip and "2000" gets past it.
     */
    @Override
    public void onClick(View view) {
        // 获取用户输入的卖出金额
        String inputAmount = activity.amountEdit.getText().toString();

        // 校验可用余额是否为空或金额是否超过可用余额
        if (TextUtils.isEmpty(activity.availableMoney)
                || (!TextUtils.isEmpty(inputAmount)
                        && Double.valueOf(inputAmount) > Double.valueOf(activity.availableMoney))) {
            // 弹出提示对话框
            activity.showTip(6, activity.resources.getString(2131231181));
            // Returning here keeps the request from going out after the tip is shown.
            return;
        }
        if (!TextUtils.isEmpty(inputAmount)) {
            // 构建卖出请求参数：卖出金额、交易类型(2=卖出)、产品信息、账户信息等
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The amount is sent as the raw typed string, not as the parsed number.
            params.put("buyFundMoney", inputAmount);
            // Stored as an Integer value in the map, not as a string.
            params.put("exchangeType", 2);
            params.put("HXMoneyMsgParamProductKey", activity.productInfo);
            params.put("tradeaccolist", activity.tradeAccountList);
            params.put("moneylist", activity.moneyList);
            // The selected account position is sent alongside both account lists, so it indexes
            // into whichever list the request uses.
            params.put("accountpos", activity.selectedValue);
            params.put("HXMoneyMsgParamMsgActivity", activity.context);
            params.put("accounttype", activity.accountType);
            // 发送卖出请求
            activity.sendRequest1525(params);
        } else {
            // 未输入金额，提示用户输入卖出金额
            Toast.makeText(activity.context, activity.resources.getString(R.string.input_sell_amount), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
