/*
 * Starts a system DownloadManager download for a URL and registers a DOWNLOAD_COMPLETE receiver
 * for it. The static pendingUrls list, shared by all instances, holds keys rather than URLs, and a
 * request whose key is still pending is ignored. DownloadCompleteTask removes the key and
 * unregisters the receiver once the download ends.
 */
package com.android.hxzq.hxMoney.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import java.util.Vector;

public class DownloadHelper {
	private DownloadReceiver receiver = null;
	
	Handler handler = null;
	String prefKey = "";
	
	static public Vector pendingUrls = new Vector();
	
	public DownloadHelper(Handler h, String saveKey) {
		handler = h;
		prefKey = saveKey;
	}
	
    public void unregisterReceiver(final Context context, BroadcastReceiver r) {
    	if(r != null) {
    		context.unregisterReceiver(r);
    		// The field is cleared only for this helper's own receiver, which lets the next
    		// startDownload register a new one.
    		if(r == receiver) {
    			receiver = null;
    		}
    	}
    }
    
    public void startDownload(final Context context, final String url) {
		try 
		{
			if(-1 == pendingUrls.indexOf(prefKey))
			{
				pendingUrls.add(prefKey);
				
				DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
				Uri uri = Uri.parse(url);
				DownloadManager.Request request = new DownloadManager.Request(uri);
				
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
				long downloadId = downloadManager.enqueue(request);
				// The receiver keeps only the id of the download enqueued when it was created.
				if(receiver == null) {
					IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
					receiver = new DownloadReceiver(this, downloadId, downloadManager);
					receiver.setSelf(receiver);
					context.registerReceiver(receiver, filter);
				}
			}				
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
