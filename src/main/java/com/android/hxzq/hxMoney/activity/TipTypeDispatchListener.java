/*
 * Runs the main-button action of the tip page by activity.tipType, then always finishes the page,
 * even for a type with no case. A case either calls an activity method or sets a result code, and
 * one case, 32, does both of its calls in a fixed order.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 提示页-主按钮类型分发监听器。
 * <p>点击后根据提示类型(tipType)调用对应的处理方法或设置结果码，
 * 随后关闭提示页。</p>
 */
class TipTypeDispatchListener implements View.OnClickListener {
    final TipActivity activity;

    TipTypeDispatchListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Types without a case, such as 2, 4 or 5, fall straight through to finish with no action
        // and no result set.
        switch (activity.tipType) {
            case 1:
                activity.setSn();
                break;
            case 3:
                activity.buyAgain();
                break;
            case 6:
                activity.handleBuyError();
                break;
            case 7:
                activity.switchTradeAccount();
                break;
            case 9:
                activity.logout();
                break;
            // Types 11, 34 and 51 return their own number as the result code.
            case 11:
                activity.setResult(11);
                break;
            case 14:
                activity.loginByRegChannel();
                break;
            case 15:
                activity.bindCustomer();
                break;
            case 16:
                activity.resetSnClearTop();
                break;
            case 17:
                activity.findSnClearTop();
                break;
            // Types 18 and 35 take the same path, loginAccountA.
            case 18:
                activity.loginAccountA();
                break;
            case 19:
                activity.findSnByPhone();
                break;
            case 20:
                activity.findSnForBuy();
                break;
            case 21:
                activity.closeWithResult();
                break;
            case 22:
                activity.openWeChat();
                break;
            case 23:
                activity.resetSnByPhone();
                break;
            // Types 24 and 26 fall through to one case and both return 25, not their own number;
            // their dedicated listeners return 24 and 26.
            case 24:
            case 26:
                activity.setResult(25);
                break;
            case 28:
                activity.loginOrOpenAccount();
                break;
            case 29:
                activity.closeTip();
                break;
            case 31:
                activity.modifySn();
                break;
            // prepareChannelAction runs before loginByRegChannel, which is the only difference
            // from type 14.
            case 32:
                activity.prepareChannelAction();
                activity.loginByRegChannel();
                break;
            case 33:
                activity.setTip33Result();
                break;
            case 34:
                activity.setResult(34);
                break;
            case 35:
                activity.loginAccountA();
                break;
            case 37:
                activity.findSnWithLoop();
                break;
            case 38:
                activity.refreshAccountPage();
                break;
            case 45:
                activity.restartBuy();
                break;
            case 47:
                activity.setTip47Result();
                break;
            case 48:
                activity.backToAccountList();
                break;
            // After any case, including a result-code case, control reaches finish, so the code
            // set here is the one returned to the caller.
            case 51:
                activity.setResult(51);
                break;
        }
        // 处理完主按钮操作后，关闭提示页
        activity.finish();
    }
}
