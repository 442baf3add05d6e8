package com.android.hxzq.hxMoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.android.hxzq.hxMoney.request.PrefsStore;

import com.android.hxzq.hxMoney.util.AppConstants;

import tradeserver.TradeServer;
import webserver.WebServer;

/**
 * Test helper: runs the app's screens in Robolectric against the stand-in trade server, following
 * each screen that the app starts.
 */
public class AppDriver {
	public final TradeServer server;
	public final WebServer web;

	public AppDriver() throws Exception {
		// the device's clock shows today, as the app's android.text.format.Time reads it
		android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		server = new TradeServer(7788);
		server.start();
		web = new WebServer();
		AppConstants.messageIndexUrl = web.url("message_index.json");
		AppConstants.bannerUrl = web.url("banner_list.json");
		AppConstants.apkDownloadUrl = web.url("latest.apk");
		// a fresh start: no user in memory from an earlier run
		for (com.android.hxzq.hxMoney.beans.UserAccount user : new com.android.hxzq.hxMoney.beans.UserAccount[] {
				com.android.hxzq.hxMoney.request.RequestBuilder.userInfo, com.android.hxzq.hxMoney.request.RequestBuilder.tempUserInfo }) {
			user.clear();
			user.mobile = "";
			user.loginPassword = "";
			user.extraInfo = "";
		}
		ApplicationHlb.isLogin = false;
		// as a fresh start finds it; an earlier test's connectivity broadcast may have cleared it
		ApplicationHlb.networkAvailable = true;
		ApplicationHlb.needRefreshIncome = true;
		ApplicationHlb.needRefresh = true;
		ApplicationHlb.isFixedStore = false;
		com.android.hxzq.hxMoney.request.RequestBuilder.dbHelper = null;
		com.android.hxzq.hxMoney.request.RequestBuilder.dbHelperDefault = null;
		// The server setting, as ServerSettingActivity stores it, points the app at this machine.
		new PrefsStore(RuntimeEnvironment.getApplication(), "preferencefile").putString("serveradd", "127.0.0.1&");
		((ApplicationHlb) RuntimeEnvironment.getApplication()).afterPreferencesLoaded();
	}

	public void close() throws Exception {
		server.close();
		web.close();
		// the screens' busy-waiting timers (the home screen's 20 s refresh timeout) end with the test
		android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 3600 * 1000L);
	}

	/** Creates, starts and resumes an activity for the intent. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		return controller.get();
	}

	/** Runs the intent services the app started, as the system would. */
	@SuppressWarnings("unchecked")
	public void runStartedServices() throws InterruptedException {
		Intent service;
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Class<? extends IntentService> type = (Class<? extends IntentService>) Class
						.forName(service.getComponent().getClassName());
				Robolectric.buildIntentService(type, service).create().handleIntent();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper and the started services for a while, as a user would wait. */
	public void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// the looper's clock follows the time waited, so delayed messages come due
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			runStartedServices();
			Thread.sleep(20);
		}
	}

	/** Runs the main looper until the condition holds, or the timeout passes. */
	public void settleUntil(java.util.function.BooleanSupplier done, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			settle(20);
		}
	}

	/**
	 * Runs the main looper until the app starts another screen, or fails after the timeout.
	 */
	public Intent nextScreen(long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			runStartedServices();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// the loading overlay closes itself when the answer is in; screens are what is followed
			if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().endsWith(".LoadingActivity"))) {
				return next;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no screen started");
	}
}
