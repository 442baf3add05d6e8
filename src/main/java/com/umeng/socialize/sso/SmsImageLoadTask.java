/*
 * Downloads an SMS share image on a background thread while the owner's progress dialog is shown,
 * then passes the cached file path to the owner's sendSmsIntent.
 */
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.common.BackgroundTask;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.utils.BitmapUtils;

class SmsImageLoadTask extends BackgroundTask {
	
	private final String text;
	
	private final Context context;
	
	private final String imageUrl;
	
	final SmsShareHandler owner;
	
	private final SnsPostListener postListener;

	SmsImageLoadTask(SmsShareHandler owner,String imageUrl,Context context, String text,
			SnsPostListener postListener2) {
		this.owner = owner;
		this.imageUrl = imageUrl;
		this.context = context;
		this.text = text;
		this.postListener = postListener2;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The owner creates progressDialog in prepareAndShare before executing this task, so it is
		// non-null here.
		owner.progressDialog.show();
	}

	@Override
	protected void onPostExecute(Object param) {
		onPostExecute((String) param);
	}

	/**
	 * The result is always null because loadImageUrl returns null. The image is found through
	 * BitmapUtils.getCachedPath(imageUrl), which relies on loadImage having cached it.
	 */
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		owner.progressDialog.dismiss();
		owner.sendSmsIntent(context, BitmapUtils.getCachedPath( imageUrl ), text, postListener);
	}

	@Override
	protected Object doInBackground() {
		return loadImageUrl();
	}

	protected String loadImageUrl() {
		BitmapUtils.loadImage( imageUrl);
		return null;
	}

}
