/*
 * Progress dialog that looks up its layout and message view by resource name through
 * PayUtils.getResId and shows the message given to the three-argument constructor.
 */
package com.lanvilio.chinapay.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvilio.chinapay.common.PayUtils;

public class LoadingDialog extends Dialog {
	// 显示加载信息的TextView
	private TextView messageView;
	Context context;
	private String message;

	/**
	 * This constructor leaves message null, so onCreate gives the message view null text.
	 */
	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingDialog(Context context, int themeResId, String message) {
		super(context, themeResId);
		this.context = context;
		this.message = message;
		// 设定背景
		getWindow().setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(PayUtils.getResId(PayUtils.appContext, "layout",
				"htf_dialog_progress"));
		messageView = (TextView) findViewById(PayUtils.getResId(PayUtils.appContext, "id",
				"process_msg"));
		// 设定要显示的信息
		messageView.setText(message);
	}
}
