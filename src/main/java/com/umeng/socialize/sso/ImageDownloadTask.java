/*
 * Downloads a share image off the UI thread while the handler's progress dialog is shown. It then
 * passes the cached file and the prepared intent to EmailShareHandler.sendEmailIntent.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.common.SocializeAsyncTask;

class ImageDownloadTask extends SocializeAsyncTask {
    final EmailShareHandler handler;

    private final String imageUrl;
    private final Intent shareIntent;
    private final String text;

    ImageDownloadTask(EmailShareHandler emailShareHandler, String url,
            Intent intent, String text) {
        handler = emailShareHandler;
        this.imageUrl = url;
        this.shareIntent = intent;
        this.text = text;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Requires performShare to have created loadingDialog before execute is called.
        handler.loadingDialog.show();
    }

    @Override
    protected void onPostExecute(Object result) {
        String path = (String) result;

        // Because path has the static type String, this call picks the String overload below
        // rather than recursing.
        onPostExecute(path);
    }

    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        handler.loadingDialog.dismiss();
        // The task's result is not used. The attachment path is looked up in ImageCache by URL
        // instead.
        handler.sendEmailIntent(handler.context, shareIntent, com.umeng.socialize.utils.ImageCache.getCachedPath(imageUrl), text);
    }

    @Override
    protected Object doInBackground() {
        return preloadImage();
    }

    protected String preloadImage() {
        com.umeng.socialize.utils.ImageCache.loadImage(imageUrl);
        return null;
    }
}
