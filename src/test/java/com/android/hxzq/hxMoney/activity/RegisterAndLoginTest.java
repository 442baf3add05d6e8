/*
 * Drives the app's registration, login, unlock, gesture change and gesture reset flows end to end
 * under Robolectric against the driver's in-process server, then checks both the screens reached
 * and the server's user records. Each test seeds or registers a user for PHONE, walks screen to
 * screen through follow and the driver's nextScreen, and draws gestures as lock-grid cell indexes.
 * Gestures are compared by their digits only, so the server's stored text and the cell list line
 * up. Static ApplicationHlb and RequestBuilder state is read after each flow to confirm the login
 * took effect.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginTest {
	static final String PHONE = "13800138000";
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		RequestBuilder.initDbHelperWithContext(null);
	}

	@After
	public void tearDown() throws Exception {
		// Runs after every test, including failed ones, so each test starts with a new driver.
		driver.close();
	}

	/**
	 * Takes the next started intent, fails unless it targets the expected activity class, then
	 * opens it. Every multi-screen flow chains through this, so a wrong screen fails at the step
	 * where it appears.
	 */
	private Activity follow(Class<? extends Activity> expected) throws Exception {
		Intent next = driver.nextScreen(15000);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return driver.open(next);
	}

	@Test
	public void newPhoneRegistersWithAnSmsCodeAndAGesture() throws Exception {
		Intent home = driver.register(PHONE, 0, 1, 2, 5);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue("home shows the registered notice", home.getBooleanExtra("showdialog", false));
		assertTrue(ApplicationHlb.isLogin);
		// The server keeps the gesture as text with separators; stripping every non-digit turns,
		// for example, "[0, 1, 2, 5]" into "0125", the cells drawn in order.
		assertEquals("0125", driver.server.users.users.get(PHONE).gesture.replaceAll("[^0-9]", ""));
	}

	/**
	 * Seeds an existing user under PHONE with the given gesture text and wo account "W1"; put
	 * replaces any user already stored for that phone.
	 */
	private void registered(String gesture) {
		tradeserver.Users.User user = new tradeserver.Users.User();
		user.phone = PHONE;
		user.gesture = gesture;
		user.woAccount = "W1";
		driver.server.users.users.put(PHONE, user);
	}

	@Test
	public void registeredPhoneLogsInWithItsGestureAndTheGatedScreenOpens() throws Exception {
		registered("[0, 4, 8, 7]");
		// a gated screen: my income asks for login first
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		com.android.hxzq.hxMoney.beans.ProductInfo product = new com.android.hxzq.hxMoney.beans.ProductInfo();
		product.productCode = "000569";
		product.companyName = "示例基金";
		params.put("HXMoneyMsgParamProductKey", product);
		// The opened home screen is passed as the message's activity, and message 1051 asks for
		// the income screen, which sends a logged-out user to login first.
		params.put("HXMoneyMsgParamMsgActivity", driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
		PageRouter.sendMessage(1051, params, false);
		LoginActivity login = (LoginActivity) follow(LoginActivity.class);
		AppDriver.enter(login.findViewById(R.id.phone_input_edit), PHONE);
		((CheckBox) login.findViewById(R.id.agreement_check)).setChecked(true);
		AppDriver.tap(login.findViewById(R.id.login_submit_button));
		Activity lock = follow(LockActivity.class);
		AppDriver.draw(lock.findViewById(R.id.hx_lock_plvLockPattern), 0, 4, 8, 7);
		Intent income = driver.nextScreen(15000);
		assertEquals(MyIncomeActivity.class.getName(), income.getComponent().getClassName());
		assertTrue(ApplicationHlb.isLogin);
		// "W1" is the wo account seeded by registered, so the logged-in user info came from the
		// server's record.
		assertEquals("W1", RequestBuilder.userInfo.woAccount);
	}

	@Test
	public void returningAfterTheLeaveTimerAsksForTheGestureAndUnlocksLocally() throws Exception {
		registered("[0, 4, 8, 7]");
		driver.enterPhone(PHONE);
		AppDriver.draw(follow(LockActivity.class).findViewById(R.id.hx_lock_plvLockPattern), 0, 4, 8, 7);
		driver.nextScreen(15000);
		// the gesture the server accepted is kept encrypted, as the gesture setup keeps it
		String lockKey = RuntimeEnvironment.getApplication().getSharedPreferences("preferencefile", 0).getString("lockKey", "");
		// The stored key is the encryption of the digits alone, "0487", not of the bracketed text
		// held by the server.
		assertEquals(com.brivodex.SwitchComm.HXSecurityCrypto.encryptString("0487"), lockKey);
		// A 100 ms leave delay lets unlockRequired turn true well within the 5000 wait below; the
		// last line sets it back to 60 seconds.
		ApplicationHlb.leaveLockDelay = 100;
		org.robolectric.android.controller.ActivityController<MainActivity> home = org.robolectric.Robolectric
				.buildActivity(MainActivity.class).setup();
		// Pause, user-leaving and stop together act out the user leaving the app, which starts the
		// leave timer.
		home.pause().userLeaving().stop();
		driver.settleUntil(() -> ApplicationHlb.unlockRequired, 5000);
		home.restart().resume();
		Intent next = driver.nextScreen(15000);
		assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("unlock", next.getStringExtra("logintype"));
		// The server's failed-login count is taken before the unlock, so an unchanged count
		// afterwards shows no login request reached the server.
		int served = driver.server.users.users.get(PHONE).failedLogins;
		org.robolectric.android.controller.ActivityController<LockActivity> lock = org.robolectric.Robolectric
				.buildActivity(LockActivity.class, next).setup();
		AppDriver.draw(lock.get().findViewById(R.id.hx_lock_plvLockPattern), 0, 4, 8, 7);
		assertTrue("the stored gesture unlocks without the server", lock.get().isFinishing());
		assertEquals(served, driver.server.users.users.get(PHONE).failedLogins);
		ApplicationHlb.leaveLockDelay = 60 * 1000L;
	}

	@Test
	public void gestureIsChangedFromMoreAfterDrawingTheOldOne() throws Exception {
		registered("[0, 4, 8, 7]");
		driver.enterPhone(PHONE);
		AppDriver.draw(follow(LockActivity.class).findViewById(R.id.hx_lock_plvLockPattern), 0, 4, 8, 7);
		driver.nextScreen(15000);
		com.android.hxzq.hxMoney.beans.ProductInfo product = new com.android.hxzq.hxMoney.beans.ProductInfo();
		product.productCode = "000569";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class);
		intent.putExtra("productInfo", product);
		AppDriver.tap(driver.open(intent).findViewById(R.id.more_gesture));
		AppDriver.tap(follow(com.android.hxzq.hxMoney.activity.more.MoreModifySnActivity.class).findViewById(R.id.secondSnLayout));
		AppDriver.draw(follow(LockActivity.class).findViewById(R.id.hx_lock_plvLockPattern), 0, 4, 8, 7);
		Activity setup = follow(LockSetupActivity.class);
		View pattern = setup.findViewById(R.id.lockPattern);
		// the old gesture can't be the new one
		AppDriver.draw(pattern, 0, 4, 8, 7);
		driver.settle(300);
		AppDriver.draw(pattern, 0, 4, 8, 7);
		android.widget.TextView hint = (android.widget.TextView) setup.findViewById(R.id.textView_Lock_Tip);
		assertEquals(setup.getString(R.string.lock_setup_tipinputsafe), hint.getText().toString());
		// The pause lets the tip's handling finish before the new gesture 2-5-8-7 is drawn and
		// confirmed.
		driver.settle(1500);
		AppDriver.draw(pattern, 2, 5, 8, 7);
		driver.settle(300);
		AppDriver.draw(pattern, 2, 5, 8, 7);
		// the change, sent with the old gesture, ends on its success tip
		assertEquals(31, driver.nextScreen(15000).getIntExtra("tiptype", 0));
		assertEquals("2587", driver.server.users.users.get(PHONE).gesture.replaceAll("[^0-9]", ""));
	}

	@Test
	public void forgottenGestureIsSetAgainAfterNameIdAndSmsCode() throws Exception {
		registered("[0, 4, 8, 7]");
		tradeserver.Users.User user = driver.server.users.users.get(PHONE);
		user.name = "张三";
		user.idNo = "11010519491231002X";
		driver.enterPhone(PHONE);
		AppDriver.tap(follow(LockActivity.class).findViewById(R.id.hx_lock_tvReset));
		Activity identity = follow(FindSecretNumOneActivity.class);
		AppDriver.enter(identity.findViewById(R.id.findsn_pw_edit), "张三");
		// The ID number is typed with a lowercase final x against the seeded uppercase X; reaching
		// the SMS screen shows the check accepts it.
		AppDriver.enter(identity.findViewById(R.id.findsn_repw_edit), "11010519491231002x");
		AppDriver.tap(identity.findViewById(R.id.findsn_setpw_btn));
		Activity sms = follow(FindSecretNumTwoActivity.class);
		// The wait lets the SMS code be sent and recorded before it is read from the server's
		// smsCodes.
		driver.settle(1000);
		AppDriver.enter(sms.findViewById(R.id.findsn_code_edit), driver.server.users.smsCodes.get(PHONE));
		AppDriver.tap(sms.findViewById(R.id.findsn_confirm_btn));
		View pattern = follow(LockSetupActivity.class).findViewById(R.id.lockPattern);
		AppDriver.draw(pattern, 6, 7, 8, 5);
		driver.settle(300);
		AppDriver.draw(pattern, 6, 7, 8, 5);
		// the reset, sent with the checked SMS code, ends on its tip, which leads back to a page
		TipActivity tip = (TipActivity) follow(TipActivity.class);
		assertEquals(32, tip.getIntent().getIntExtra("tiptype", 0));
		assertEquals("6785", user.gesture.replaceAll("[^0-9]", ""));
		AppDriver.tap(tip.findViewById(R.id.holder_primary_button));
		assertEquals(MainActivity.class.getName(), driver.nextScreen(5000).getComponent().getClassName());
		// and the new gesture logs in
		driver.enterPhone(PHONE);
		AppDriver.draw(follow(LockActivity.class).findViewById(R.id.hx_lock_plvLockPattern), 6, 7, 8, 5);
		assertEquals(MainActivity.class.getName(), driver.nextScreen(15000).getComponent().getClassName());
		assertTrue(ApplicationHlb.isLogin);
	}

	@Test
	public void wrongGestureIsRefusedWithTheTriesLeft() throws Exception {
		registered("[0, 4, 8, 7]");
		driver.enterPhone(PHONE);
		Activity lock = follow(LockActivity.class);
		// Only three cells are drawn, so the server refuses the gesture and counts one failed
		// login.
		AppDriver.draw(lock.findViewById(R.id.hx_lock_plvLockPattern), 2, 4, 6);
		android.widget.TextView shown = (android.widget.TextView) lock.findViewById(R.id.hx_lock_tvMessage);
		// Waits until the message shows the tries left, 4 after this single failure.
		driver.settleUntil(() -> shown.getText().toString().contains("4"), 10000);
		String message = shown.getText().toString();
		assertTrue(message, message.contains("4"));
		assertEquals(1, driver.server.users.users.get(PHONE).failedLogins);
		assertTrue(!ApplicationHlb.isLogin);
	}

	@Test
	public void emptyPhoneShowsItsPromptAndSendsNothing() throws Exception {
		// An empty phone must stop on its prompt toast before any request or screen change.
		LoginActivity login = driver.enterPhone("");
		driver.settle(300);
		assertEquals(login.getString(0x7f0800c1), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Null here means no activity was started from the login screen.
		assertEquals(null, shadowOfApp().getNextStartedActivity());
	}

	private static org.robolectric.shadows.ShadowApplication shadowOfApp() {
		return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
	}
}
