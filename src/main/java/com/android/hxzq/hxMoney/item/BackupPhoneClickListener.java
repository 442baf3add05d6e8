/*
 * Handles a tap on the backup telephone: if the item's backupPhone is non-empty, it sends request
 * 1109 through the activity with phonenum and tiptype 42.
 */
package com.android.hxzq.hxMoney.item;

import android.view.View;

import java.util.HashMap;

class BackupPhoneClickListener implements View.OnClickListener{
    final BankCardItem item;

    BackupPhoneClickListener(BankCardItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(item.backupPhone != null && !item.backupPhone.equals("")) {
            HashMap map = new HashMap();
            map.put("phonenum",item.backupPhone);
            map.put("tiptype",42);
            item.activity.sendRequest1109(map);
        }
    }

}
