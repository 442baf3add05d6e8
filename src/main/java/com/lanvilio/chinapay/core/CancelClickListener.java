/*
 * Dialog button handler that records a result with code 9902 in PayUtils.resultXml and then closes
 * the activity it was built with.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanvilio.chinapay.common.PayUtils;

public class CancelClickListener implements android.content.DialogInterface.OnClickListener{

	private final Activity activity;
	
	public CancelClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PayUtils.resultXml = "<respCode>" + "9902" + "</respCode>" + "<respDesc>\u4e2d\u9014\u9000\u51fa</respDesc>";
		activity.finish();
	}

}
