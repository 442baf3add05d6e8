/*
 * An AlertDialog that shows a title and a message, with one OK button labelled from the platform
 * string resource.
 */
package com.android.hxzq.hxMoney.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 带标题和正文的提示框，确定按钮关闭。
 */
class HXClientDialog extends AlertDialog {

	HXClientDialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		setMessage(message);
		// With a null listener, the button only dismisses the dialog, as AlertDialog does after a
		// button click.
		setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
				(DialogInterface.OnClickListener) null);
	}
}
