/*
 * Handles a tap on the hotline number: if the item's servicePhone is non-empty, it sends request
 * 1109 through the activity with phonenum and tiptype 42.
 */
package com.android.hxzq.hxMoney.item;

import android.view.View;

import java.util.HashMap;

class ServicePhoneClickListener implements View.OnClickListener{
    final BankCardItem item;

    ServicePhoneClickListener(BankCardItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(item.servicePhone != null && !item.servicePhone.equals("")) {
            HashMap map = new HashMap();
            map.put("phonenum",item.servicePhone);
            map.put("tiptype",42);
            item.activity.sendRequest1109(map);
        }
    }

}
