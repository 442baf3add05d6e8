/*
 * Click handler for one plan row. Only a row with state 1 shown inside a CunQianJiHuaActivity
 * reacts, by asking that activity to show tip dialog type 50 with the row position as accountpos
 * and the for-result flag set. Clicks on rows with any other state, or under any other host, do
 * nothing.
 */
package com.android.hxzq.hxMoney.item;

import android.view.View;

import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaActivity;

import java.util.HashMap;

//计划管理的View事件响应
class ScheduleItemClickListener implements View.OnClickListener {
    final ScheduleAdapter adapter;
    final short state;
    final int position;

    ScheduleItemClickListener(ScheduleAdapter scheduleAdapter, short s, int position) {
        this.adapter = scheduleAdapter;
        this.state = s;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
    	if(1 == this.state&&adapter.activity instanceof CunQianJiHuaActivity) {
    		HashMap<String, Object> hashMap = new HashMap<String, Object>();
    		hashMap.put("HXMoneyMsgParamMsgForResult", true);
            hashMap.put("tiptype", Integer.valueOf(50));
            hashMap.put("accountpos", Integer.valueOf(this.position));
            ((CunQianJiHuaActivity)adapter.activity).showTipDialog(hashMap);
    	}
    }
}
