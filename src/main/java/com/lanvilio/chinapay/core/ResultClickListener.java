/*
 * Dialog button handler that finishes its activity and writes the given result code and
 * description into PayUtils.resultXml.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanvilio.chinapay.common.PayUtils;

public class ResultClickListener implements android.content.DialogInterface.OnClickListener{

	private final Activity activity;
	private final String resultCode;
	private final String resultDesc;
	private final String defaultDesc;

	public ResultClickListener(Activity activity, String resultCode,
			String resultDesc, String defaultDesc) {
		this.activity = activity;
		this.resultCode = resultCode;
		this.resultDesc = resultDesc;
		this.defaultDesc = defaultDesc;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		PayUtils.resultXml = "<respCode>" + resultCode + "</respCode>";
		// Falls back to defaultDesc when resultDesc is null or empty, so code 9901 with an empty
		// description and default X gives <respCode>9901</respCode><respDesc>X</respDesc>.
		if(resultDesc!=null && !resultDesc.equals(""))
			PayUtils.resultXml += "<respDesc>"+resultDesc+"</respDesc>";
		else
			PayUtils.resultXml += "<respDesc>"+defaultDesc+"</respDesc>";
	}

}
