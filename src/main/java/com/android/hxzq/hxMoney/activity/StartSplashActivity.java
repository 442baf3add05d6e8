/*
 * onCreate starts the list download and a delay thread, and either path can call probeServers; its
 * flag lets measurement happen once. Measurement runs on a background thread and times each
 * server's answer. It then rewrites ApplicationHlb.dbName in ascending delay order and posts
 * message 103 to the handler.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;

/**
 * 启动页：下载服务器列表，逐个测速，把延迟最小的服务器排在 ApplicationHlb.dbName 的最前面，然后进入主页。
 */
public class StartSplashActivity extends HXMoneyBaseActivity {
	/** 各服务器应答的最长等待时间 */
	private static final long PROBE_TIMEOUT = 3000;

	/**
	 * Copied from ApplicationHlb.dbName when the activity is constructed; measureServers splits
	 * this copy, so later changes to dbName are not seen unless this field is updated.
	 */
	String serverList = ApplicationHlb.dbName;
	volatile boolean isListDone = false;
	Handler mHandler;
	ServerTimeDelayInfo[] servers = new ServerTimeDelayInfo[0];
	private boolean probing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		mHandler = new SplashHandler(this);
		new SplashListDownloadCallback(this, this, ApplicationHlb.dbName, 7788).RequestData();
		new Thread(new SplashDelayRunnable(this)).start();
	}

	/**
	 * 列表下载完成(101)或等待超时(102)时测速；只做一次。
	 */
	void probeServers() {
		// Callers must stay on one thread: the flag is read and set without a lock.
		if (probing) {
			return;
		}
		probing = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				measureServers();
				Message msg = new Message();
				msg.what = 103;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	private void measureServers() {
		String[] names = serverList.split("&");
		servers = new ServerTimeDelayInfo[names.length];
		for (int i = 0; i < names.length; i++) {
			servers[i] = new ServerTimeDelayInfo(this);
			servers[i].name = names[i];
			servers[i].sendTime = System.currentTimeMillis();
			servers[i].serverInfo = new SplashServerInfoCallback(this, this, names[i], 7788, i);
			servers[i].serverInfo.lIndex = i;
			servers[i].serverInfo.RequestData();
		}
		long started = System.currentTimeMillis();
		// Polls every 50 ms until every server has answered or 3000 ms have passed; an interrupt
		// ends the wait early.
		while (System.currentTimeMillis() - started < PROBE_TIMEOUT && !allAnswered()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				break;
			}
		}
		for (ServerTimeDelayInfo server : servers) {
			server.serverInfo.Disconnect();
			// 未应答的服务器按超时计
			server.baseTime = server.endTime > 0 ? server.endTime - server.sendTime : PROBE_TIMEOUT;
			server.calcTimeDelay();
		}
		// Ascending by delay; Arrays.sort on objects is stable, so equal delays keep their list
		// order.
		java.util.Arrays.sort(servers, new java.util.Comparator<ServerTimeDelayInfo>() {
			@Override
			public int compare(ServerTimeDelayInfo a, ServerTimeDelayInfo b) {
				return Long.compare(a.delay, b.delay);
			}
		});
		// Each name is followed by '&', so the rewritten list ends with one, e.g. "b&a&".
		StringBuilder ordered = new StringBuilder();
		for (ServerTimeDelayInfo server : servers) {
			ordered.append(server.name).append('&');
		}
		if (servers.length > 0) {
			ApplicationHlb.dbName = ordered.toString();
		}
	}

	private boolean allAnswered() {
		for (ServerTimeDelayInfo server : servers) {
			// An endTime of 0 means no answer yet; an empty array counts as all answered.
			if (server.endTime == 0) {
				return false;
			}
		}
		return true;
	}

	void startAppIntent(Class target) {
		startActivity(new Intent(this, target));
		ApplicationHlb.splashFinished = true;
		finish();
	}
}
