/*
 * Fills a code input box from text messages. When the observed content changes, it queries the
 * inbox newest first, reads only the top message body and puts its first standalone six-digit run
 * into the field. unregister removes this observer from the context's content resolver so the
 * callbacks stop.
 */
package com.android.hxzq.hxMoney.service;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

/**
 * 收到新短信时读取最新一条收件箱短信，把其中的 6 位验证码填入输入框。
 */
public class SmsObserver extends ContentObserver {
	/**
	 * The lookarounds reject digits on either side, so "1234567" yields nothing while "code
	 * 123456." yields 123456.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");

	private final Context context;
	private final EditText codeEdit;

	public SmsObserver(Context context, Handler handler, EditText codeEdit) {
		super(handler);
		this.context = context;
		this.codeEdit = codeEdit;
	}

	public void unregister() {
		context.getContentResolver().unregisterContentObserver(this);
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[] { "body" },
					null, null, "date desc");
			// A null cursor, an empty inbox or a body with no match leaves the field unchanged.
			if (cursor != null && cursor.moveToFirst()) {
				Matcher matcher = CODE.matcher(cursor.getString(0));
				if (matcher.find()) {
					codeEdit.setText(matcher.group(1));
				}
			}
		} catch (RuntimeException e) {
			// 没有读短信的权限或没有短信库时不填
		} finally {
			if (cursor != null) {
				// Closed in finally, so the cursor is released even when the query or matching
				// throws.
				cursor.close();
			}
		}
	}
}
