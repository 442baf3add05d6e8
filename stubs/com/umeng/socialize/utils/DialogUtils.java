package com.umeng.socialize.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for the umeng share SDK's dialogs (the SDK isn't in the tree): a waiting dialog. */
public class DialogUtils {
	public static ProgressDialog createProgressDialog(Context context, String title, String message, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		return dialog;
	}
}
