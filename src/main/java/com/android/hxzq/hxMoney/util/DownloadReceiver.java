/*
 * Listens for DOWNLOAD_COMPLETE broadcasts and reacts only to the id it was created with. It hands
 * the work to DownloadCompleteTask on a new thread, so the DownloadManager query runs off the main
 * thread.
 */
package com.android.hxzq.hxMoney.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {
	  /**
	   * Set through setSelf, so the task can pass this receiver back for unregistering.
	   */
	  DownloadReceiver self;
	  DownloadManager downloadManager;
	  private long downloadId;
	  final DownloadHelper owner;
	  
	  DownloadReceiver(DownloadHelper owner, long id, DownloadManager dm) {
		this.owner = owner;
	    downloadId = id;
	    downloadManager = dm;
	  }
	  
	  public void setSelf(DownloadReceiver r) {
		  self = r;
	  }
	  
	  @Override
	  public void onReceive(Context context, Intent intent) {
	    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
	    if(downloadId == this.downloadId) {
		    new Thread(new DownloadCompleteTask(this, downloadId, context)).start();
	    }
	  }
}
