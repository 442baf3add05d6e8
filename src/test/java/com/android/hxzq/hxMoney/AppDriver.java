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
		// Port 7788 is the one HXSwitchComm uses by default.
		server = new TradeServer(7788);
		server.start();
		web = new WebServer();
		// Points the app's web fetches at the local web server before any screen reads these URLs.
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
		// Static flags outlive a test in the same JVM, so each is set as a new process would find
		// it.
		ApplicationHlb.isLogin = false;
		ApplicationHlb.hasNewerVersion = false;
		ApplicationHlb.productIndex = 0;
		ApplicationHlb.forceRefresh = false;
		// a server setting's change ends the session until the next gesture login
		ApplicationHlb.sessionValid = true;
		// as a fresh start finds it; an earlier test's connectivity broadcast may have cleared it
		ApplicationHlb.networkAvailable = true;
		ApplicationHlb.needRefreshIncome = true;
		ApplicationHlb.needRefresh = true;
		ApplicationHlb.isFixedStore = false;
		ApplicationHlb.needRefreshFixedStore = true;
		ApplicationHlb.openAccountPending = false;
		// Cleared so that no helper built for an earlier test's application is reused.
		com.android.hxzq.hxMoney.request.RequestBuilder.dbHelper = null;
		com.android.hxzq.hxMoney.request.RequestBuilder.dbHelperDefault = null;
		// The server setting, as ServerSettingActivity stores it, points the app at this machine.
		new PrefsStore(RuntimeEnvironment.getApplication(), "preferencefile").putString("serveradd", "127.0.0.1&");
		// the app's data directory, which an Android device provides (the banner pictures go there)
		new java.io.File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName()).mkdirs();
		// the app's own start-up, as a new process runs it, now that an earlier test's state is gone
		new StartupLoader((ApplicationHlb) RuntimeEnvironment.getApplication()).run();
	}

	/**
	 * Starts the app from the manifest's launcher and follows the screens it starts until the home
	 * screen shows, agreeing to the guide on the way; prints each screen.
	 */
	public Activity start() throws Exception {
		// The launcher intent starts the run where a tap on the app's icon would.
		Intent next = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = null;
		while (!(screen instanceof com.android.hxzq.hxMoney.activity.MainActivity)) {
			screen = open(next);
			System.out.println("screen: " + screen.getClass().getSimpleName());
			if (screen instanceof com.android.hxzq.hxMoney.activity.GuideActivity) {
				android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(R.id.vp_guide);
				// Jumps to the last guide page, where the guide button is shown; tap needs it
				// visible.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
				// Lets the page change lay out before the tap.
				shadowOf(Looper.getMainLooper()).idle();
				tap(screen.findViewById(R.id.guide_button));
			}
			if (!(screen instanceof com.android.hxzq.hxMoney.activity.MainActivity)) {
				// Each step waits up to 15 s for the app to start the next screen, or fails.
				next = nextScreen(15000);
			}
		}
		return screen;
	}

	/** The stand-in's first product (000569, interface 1), as the product list gives it to the app. */
	public static com.android.hxzq.hxMoney.beans.ProductInfo sampleProduct() {
		com.android.hxzq.hxMoney.beans.ProductInfo product = new com.android.hxzq.hxMoney.beans.ProductInfo();
		product.productCode = "000569";
		product.companyName = "示例基金";
		product.interfaceType = "1";
		product.investOrigin = "1.00";
		return product;
	}

	/** An intent for the screen, carrying the product as the app's screens hand it on. */
	public static Intent screen(Class<? extends Activity> type, com.android.hxzq.hxMoney.beans.ProductInfo product) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		intent.putExtra("productInfo", product);
		return intent;
	}

	/** The second buy step that the app opened takes the trade password; returns the screen it leads to. */
	public Intent secondStepWithTradePassword() throws Exception {
		Activity step = open(nextScreen(5000));
		// Must match the trade password that customerWithAccount stores for the user.
		enter(step.findViewById(R.id.buy_etpwd), "135790");
		tap(step.findViewById(R.id.idx_buy_confirm_btn));
		return nextScreen(15000);
	}

	/** Opens a row's bottom picker, turns its last wheel to the item and confirms. */
	public static void pick(android.view.View row, int item) {
		tap(row);
		android.view.ViewGroup root = (android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView();
		// In the picker layout, child 0 holds the wheels and child 1 is the confirm button.
		android.view.ViewGroup wheels = (android.view.ViewGroup) root.getChildAt(0);
		((com.android.hxzq.hxMoney.view.wheel.WheelView) wheels.getChildAt(wheels.getChildCount() - 1)).setCurrentItem(item);
		tap(root.getChildAt(1));
	}

	/**
	 * A customer known to the stand-in with one fund account of the right ("a" or "b") at 工商银行,
	 * the gesture [0, 4, 8] and the trade password 135790.
	 */
	public tradeserver.Users.User customerWithAccount(String accRight, String tradeAccount, String hxTradeAccount) {
		tradeserver.Users.User user = new tradeserver.Users.User();
		user.phone = "13800138000";
		// Stored as list text; logIn pulls the digits out of it.
		user.gesture = "[0, 4, 8]";
		user.woAccount = "W1";
		user.tradePassword = "135790";
		java.util.HashMap<String, String> row = new java.util.HashMap<String, String>();
		row.put("taname", "示例基金");
		row.put("tradeacco", tradeAccount);
		row.put("hxtradeacco", hxTradeAccount);
		row.put("acctright", accRight);
		row.put("bankname", "工商银行");
		row.put("bankcardid", "6222020200112233445");
		row.put("paybankcode", "002");
		row.put("bankprovincecode", "44");
		row.put("bankcitycode", "4403");
		user.accounts.add(row);
		// Keyed by phone, so a second customer with the same phone replaces the first.
		server.users.users.put(user.phone, user);
		return user;
	}

	/** The login screen with the phone entered, the agreement ticked and the button tapped. */
	public com.android.hxzq.hxMoney.activity.LoginActivity enterPhone(String phone) throws Exception {
		com.android.hxzq.hxMoney.activity.LoginActivity login = open(
				new Intent(RuntimeEnvironment.getApplication(), com.android.hxzq.hxMoney.activity.LoginActivity.class));
		enter(login.findViewById(R.id.phone_input_edit), phone);
		((android.widget.CheckBox) login.findViewById(R.id.agreement_check)).setChecked(true);
		tap(login.findViewById(R.id.login_submit_button));
		return login;
	}

	/**
	 * Registers a new phone through the app's screens: the phone, the SMS code the stand-in sent
	 * and the gesture drawn twice. Returns the screen the registration leads to.
	 */
	public Intent register(String phone, int... gesture) throws Exception {
		enterPhone(phone);
		com.android.hxzq.hxMoney.activity.RegisterVerificationCodeActivity code = open(nextScreen(15000));
		// Lets the verification screen lay out before the tap.
		settle(500);
		tap(code.findViewById(R.id.bt_get_code));
		settle(500);
		// The code the trade server recorded when bt_get_code asked it to send an SMS.
		enter(code.findViewById(R.id.et_verification_code), server.users.smsCodes.get(phone));
		tap(code.findViewById(R.id.bt_forgot_password_next));
		com.android.hxzq.hxMoney.activity.LockSetupActivity setup = open(nextScreen(15000));
		android.view.View pattern = setup.findViewById(R.id.lockPattern);
		draw(pattern, gesture);
		// The pause lets the first drawing's delayed handling run before the confirming drawing.
		settle(300);
		draw(pattern, gesture);
		return nextScreen(15000);
	}

	/** Logs the customer in through the app's login screen and gesture, and runs the home screen it leads to. */
	public void logIn(tradeserver.Users.User user) throws Exception {
		enterPhone(user.phone);
		Activity lock = open(nextScreen(15000));
		// "[0, 4, 8]" becomes "048", giving cells 0, 4 and 8; this works only for single-digit
		// cells.
		String gesture = user.gesture.replaceAll("[^0-9]", "");
		int[] cells = new int[gesture.length()];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = gesture.charAt(i) - '0';
		}
		draw(lock.findViewById(R.id.hx_lock_plvLockPattern), cells);
		Activity home = open(nextScreen(15000));
		// the home screen has its products and has finished refreshing
		com.android.hxzq.hxMoney.view.RefreshableWithAnimationView refresh = (com.android.hxzq.hxMoney.view.RefreshableWithAnimationView) home
				.findViewById(R.id.mainRefreshView);
		// Waits until the home screen's loads have filled provinceList and the refresh has ended.
		settleUntil(() -> com.android.hxzq.hxMoney.request.RequestBuilder.provinceList.size() > 0 && !refresh.isRefreshing(), 15000);
		settle(300);
	}

	/**
	 * Opens the home that asks for a product (after a registration, or from its last tab), chooses
	 * the list's product by its index and returns the home showing it, loaded.
	 */
	public com.android.hxzq.hxMoney.activity.MainActivity choose(Intent choice, int index) throws Exception {
		open(choice);
		// The product chooser opens as a dialog, so this waits until its list exists.
		settleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.product_list) != null, 5000);
		tap(((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.product_list))
				.getChildAt(index));
		com.android.hxzq.hxMoney.activity.MainActivity home = open(nextScreen(5000));
		com.android.hxzq.hxMoney.view.RefreshableWithAnimationView refresh = (com.android.hxzq.hxMoney.view.RefreshableWithAnimationView) home
				.findViewById(R.id.mainRefreshView);
		settleUntil(() -> !refresh.isRefreshing(), 15000);
		// the refresh ends with the yield's answer; the version query (310215) may still be on its way
		settle(500);
		return home;
	}

	/** A customer with one fund account (see customerWithAccount), logged in through the app's screens. */
	public tradeserver.Users.User loggedInWithAccount(String accRight, String tradeAccount, String hxTradeAccount) throws Exception {
		tradeserver.Users.User user = customerWithAccount(accRight, tradeAccount, hxTradeAccount);
		logIn(user);
		return user;
	}

	/** Lets the screen draw, as a new dialog or page is before a finger reaches it, and checks that the view is shown with a size. */
	private static void reach(android.view.View view) {
		// 50 ms lets posted layout and show work run.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		// Fails here rather than clicking a hidden view, which performClick alone would allow.
		org.junit.Assert.assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
	}

	/** Taps the view as a user would, which needs it shown on the screen with a size. */
	public static void tap(android.view.View view) {
		reach(view);
		view.performClick();
	}

	/** The text a user reads on the view, which needs it shown on the screen with a size. */
	public static String read(android.view.View view) {
		reach(view);
		// A view that is not a TextView fails the cast.
		return ((android.widget.TextView) view).getText().toString();
	}

	/** Types the text into a field as a user would, which needs it shown with a size and enabled. */
	public static void enter(android.view.View field, String text) {
		reach(field);
		org.junit.Assert.assertTrue("can't type into: " + field, field.isEnabled());
		((android.widget.EditText) field).setText(text);
	}

	/** Draws a gesture through the given cells (0-8, row by row) on a lock pattern view. */
	public static void draw(android.view.View pattern, int... cells) {
		// All events share one timestamp, so the view sees no time passing during the drawing.
		long t = android.os.SystemClock.uptimeMillis();
		// Taps hit cell centres on a 3x3 grid: on a 300x300 view, cell 5 is at (250, 150).
		float w = pattern.getWidth() / 3f;
		float h = pattern.getHeight() / 3f;
		for (int i = 0; i < cells.length; i++) {
			int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
			pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, (cells[i] % 3 + 0.5f) * w, (cells[i] / 3 + 0.5f) * h, 0));
		}
		// An empty cells array throws here.
		int last = cells[cells.length - 1];
		pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, (last % 3 + 0.5f) * w,
				(last / 3 + 0.5f) * h, 0));
	}

	/** A finger's pull down a refresh view by the distance (px), then let go; the view must be shown with a size. */
	public static void pull(android.view.View view, int distance) {
		reach(view);
		long t = android.os.SystemClock.uptimeMillis();
		// Goes down at 10, moves slightly to 20, then pulls; the total drag is 10 + distance.
		int[] ys = { 10, 20, 20 + distance };
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 10, ys[i], 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, ys[2], 0));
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
		// Needs an explicit intent; one without a component fails here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible in order.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		return controller.get();
	}

	/** Runs the intent services the app started, as the system would. */
	@SuppressWarnings("unchecked")
	public void runStartedServices() throws InterruptedException {
		Intent service;
		// Drains the queue, including services that were started while earlier ones ran.
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Class<? extends IntentService> type = (Class<? extends IntentService>) Class
						.forName(service.getComponent().getClassName());
				// The intent is handled here on the test thread, not on a service worker thread.
				Robolectric.buildIntentService(type, service).create().handleIntent();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper and the started services for a while, as a user would wait. */
	public void settle(long millis) throws InterruptedException {
		// Real time, so answers from the servers' own threads can arrive while this waits.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// the looper's clock follows the time waited, so delayed messages come due
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			runStartedServices();
			// The sleep gives the server threads time; idling the looper alone does not wait for
			// network answers.
			Thread.sleep(20);
		}
	}

	/** Runs the main looper until the condition holds, or the timeout passes. */
	public void settleUntil(java.util.function.BooleanSupplier done, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		// Returns without failing on timeout, so callers must check the result themselves.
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
			// This takes the intent off the queue, so skipped LoadingActivity intents are consumed
			// too.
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
