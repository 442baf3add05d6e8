/*
 * Confirms a choice in the activity's popup by switching the given image, sending sendRequest1109
 * with tip type 51 and a true for-result flag, and then closing the popup.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

class CunQianJiHuaConfirmClickListener implements View.OnClickListener{
    final CunQianJiHuaActivity activity;
    final ImageView imageView;

    CunQianJiHuaConfirmClickListener(CunQianJiHuaActivity activity, ImageView tempImgView) {
        this.activity = activity;
        imageView = tempImgView;
    }

    @Override
    public void onClick(View v) {
        // The image changes before the request goes out, so it updates even when the request does
        // nothing visible.
        imageView.setImageResource(2130837684);
        HashMap<String, Object> taskMsg = new HashMap<String, Object>();
        taskMsg.put("HXMoneyMsgParamMsgForResult", true);
        taskMsg.put("tiptype", 51);
        activity.sendRequest1109(taskMsg);
        // The popup is dismissed only while the activity is not finishing; otherwise it is left
        // alone.
        if(!activity.isFinishing()){activity.popupWindow.dismiss();}

    }
}
