package com.umeng.socialize.bean;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the umeng share SDK's status codes: a failed request is told with a toast. */
public class StatusCode {
	public static void showError(Context context, int status, String message) {
		Toast.makeText(context, message + " (" + status + ")", Toast.LENGTH_SHORT).show();
	}
}
