/*
 * Handles one finished download on a worker thread. It looks up the download's status and, on
 * success, stores the local file path in preferences under the owner's key and posts it to the
 * owner's handler as message 316. Whatever the outcome, it then releases the owner's pending key
 * and unregisters the receiver.
 */
package com.android.hxzq.hxMoney.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Message;

import com.android.hxzq.hxMoney.request.PrefsStore;

class DownloadCompleteTask implements Runnable {
	final DownloadReceiver receiver;
	final long downloadId;
	final Context context;
	
	DownloadCompleteTask(DownloadReceiver r, long downloadId, Context context) {
		receiver = r;
		this.downloadId = downloadId;
		this.context = context;
	}
	
	public void run() { 
      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById(downloadId);
      Cursor c = null;
      try {
          c = receiver.downloadManager.query(query);
          // moveToFirst is false when the id no longer exists; failed or cancelled downloads skip
          // both notifications but still reach the cleanup.
          if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
              String filePath =  c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
	
              if(receiver.owner.prefKey != null && receiver.owner.prefKey.length() > 0) {
            	  new PrefsStore(context, "preferencefile").putString(receiver.owner.prefKey, filePath);
              }
              
              if(receiver.owner.handler != null) {
            	  Message msg = new Message();
            	  msg.what = 316;
            	  msg.obj = filePath;
            	  receiver.owner.handler.sendMessage(msg);
              }
          }
      } catch(Exception e) {
    	  e.printStackTrace();
      } finally {
    	  if(c != null) {
    		  c.close();
    	  }
    	  // Removing the key lets a later startDownload with the same key go ahead.
    	  DownloadHelper.pendingUrls.remove(receiver.owner.prefKey);
    	  receiver.owner.unregisterReceiver(context, receiver.self);
      }
	}
}
