/*
 * Ends the no-plan savings page when an ACTION_CLOSE_SYSTEM_DIALOGS broadcast arrives; it keeps a
 * direct reference to that page.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统对话框关闭（如按下主页键）时关闭无定投计划页。
 */
class CloseDialogReceiver extends BroadcastReceiver {
	final FixedStoreNoPlanActivity activity;

	CloseDialogReceiver(FixedStoreNoPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action delivered to this receiver is ignored.
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
			activity.finish();
		}
	}
}
