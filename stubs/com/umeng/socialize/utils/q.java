package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.umeng.socialize.bean.StatusCode;

/** Stand-in for the umeng share SDK's UI helpers (the SDK isn't in the tree): a failed status, a dialog. */
public class q {
	public static void a(Context context, com.umeng.socialize.bean.g platform, int status) {
		StatusCode.showError(context, status, platform == null ? "" : platform.toString());
	}

	/** Shows the dialog unless its screen is closing. */
	public static void b(Dialog dialog) {
		Activity owner = dialog.getOwnerActivity();
		if (owner == null || !owner.isFinishing()) {
			dialog.show();
		}
	}
}
