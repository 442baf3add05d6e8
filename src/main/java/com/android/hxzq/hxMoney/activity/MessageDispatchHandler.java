/*
 * Turns Messages into PageRouter dispatches. The one exception is what 331, which shows msg.obj as
 * a toast on the context PageRouter resolves, long when arg1 is 1.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.HashMap;

/**
 * 消息分发处理
 * 
 */
final class MessageDispatchHandler extends Handler {

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 331) {
            int length = Toast.LENGTH_SHORT;
            if (msg.arg1 == 1) {
                length = Toast.LENGTH_LONG;
            }
            Context activity = PageRouter.resolveContext(null);
            Toast.makeText(activity, (CharSequence) msg.obj, length).show();
            return;
        }

        int msgType = msg.what;
        // Function codes are replaced by -1 so that the real type can be read from the payload.
        if (PageRouter.isFunctionCode(msgType)) {
            msgType = -1;
        }
        HashMap<String, Object> msgData = null;
        try {
            // Only arg1 2 marks obj as a HashMap payload; if that cast fails, the exception is
            // swallowed and msgData stays null.
            if (msg.arg1 == 2) {
                msgData = (HashMap<String, Object>) msg.obj;
            }
            if (msgData != null && msgData instanceof HashMap<?, ?>) {
                msgData = (HashMap<String, Object>) msgData;
            } else {
                msgData = null;
            }
        } catch (Exception e) {
        }

        if (msgData != null && msgType == -1) {
            // The key's value must be an Integer; when it is missing, msgType stays -1.
            Integer integer = (Integer) msgData
                    .get("HXMoneyMsgTypeKey");
            if (integer != null) {
                msgType = integer;
            }
        }
        PageRouter.dispatchMessage(msgType, msgData);
    }
}
