/*
 * Routes a click on the SMS custom platform to its SmsShareHandler, storing the context and share
 * entity on the handler first because handleClick and the send path read them from those fields.
 */
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.OnSnsPlatformClickListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SmsPlatformClickListener implements OnSnsPlatformClickListener {
	
	final SmsShareHandler smsHandler;

	SmsPlatformClickListener(SmsShareHandler smsHandler) {
		this.smsHandler = smsHandler;
	}

	@Override
	public void onClick(Context context, SocializeEntity shareContent,
			final SnsPostListener postListener) {
		smsHandler.context = context;
		smsHandler.content = shareContent;
		smsHandler.handleClick(smsHandler.customPlatform, shareContent,postListener);
	}
	
}
