package com.android.hxzq.hxMoney.activity;

import java.util.HashMap;

import android.view.View;

/** 消息提示页-查看按钮：打开消息列表页并关闭提示页 */
class MsgActTip52ConfirmListener implements View.OnClickListener {
    final TipActivity activity;

    MsgActTip52ConfirmListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("openUrl", "http://portal.example/finance/index.php/mobile/message/all.html");
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1116(hashmap);
        activity.finish();
    }
}
