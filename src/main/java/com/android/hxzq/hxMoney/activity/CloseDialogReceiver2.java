/*
 * Ends the my-savings-plan page on the close-system-dialogs broadcast; it keeps a direct reference
 * to that page.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统对话框关闭（如按下主页键）时关闭我的定投页。
 */
class CloseDialogReceiver2 extends BroadcastReceiver {
	final MyFixedStoreActivity activity;

	CloseDialogReceiver2(MyFixedStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is ignored.
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
			activity.finish();
		}
	}
}
