/*
 * On click, passes a fixed message-list page URL under openUrl, together with the activity
 * context, to sendRequest1116. Unlike the banner click handler, it sets no encrypt flag.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class OpenMessagesClickListener implements View.OnClickListener {
    final MoreActivity activity;

    OpenMessagesClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("openUrl", "http://portal.example/finance/index.php/mobile/message/all.html");
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1116(hashmap);
    }
}
