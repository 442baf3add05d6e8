/*
 * Checks the server setting screen and the speed test screen against AppDriver's test server. The
 * setting tests tap the screen's controls and read the outcome from three places: ApplicationHlb's
 * static fields, the "serveradd" key of the "preferencefile" store, and RequestBuilder.dbHelper.
 * Each setting test ends by checking the tip the screen starts. The speed test sets the server
 * list and user count on the test server and reads the results from the activity's fields.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.ServerSettingActivity;
import com.android.hxzq.hxMoney.comm.MoneyComm;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;

/**
 * The server setting and the speed test. Nothing in the app starts either screen, so the
 * tests open them as the system would. The setting's choices are the code's fixed addresses:
 * the test stores one and checks the re-created link, and sends nothing through it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	/**
	 * Opened from a bare intent with no extras.
	 */
	private ServerSettingActivity setting() throws Exception {
		return driver.open(new Intent(RuntimeEnvironment.getApplication(), ServerSettingActivity.class));
	}

	/**
	 * Returns null when nothing is stored under serveradd, which the switched-off test relies on.
	 */
	private String storedServer() {
		return new PrefsStore(RuntimeEnvironment.getApplication(), "preferencefile").getString("serveradd", null);
	}

	@Test
	public void aChosenServerIsStoredAndLogsTheUserOut() throws Exception {
		// A logged-in user is needed so the test can show that changing the server logs them out.
		driver.loggedInWithAccount("a", "T001", "H001");
		RequestBuilder.initDbHelperWithContext(null);
		// The link is captured after re-initialising so that assertNotSame below proves choosing a
		// server builds a new one.
		MoneyComm link = RequestBuilder.dbHelper;
		ServerSettingActivity setting = setting();
		AppDriver.tap(setting.findViewById(R.id.framelayout1));
		ViewGroup list = (ViewGroup) setting.findViewById(R.id.layout_address_list);
		// the stored setting (this machine) is none of the listed servers, so all four are offered
		assertEquals(4, list.getChildCount());
		// Child 2 is the third listed address, the value the next assertions expect.
		AppDriver.tap(list.getChildAt(2));
		AppDriver.tap(setting.findViewById(R.id.ok));
		assertEquals("203.0.113.3", ApplicationHlb.dbName);
		assertEquals("203.0.113.3", storedServer());
		assertNotSame(link, RequestBuilder.dbHelper);
		assertFalse(ApplicationHlb.isLogin);
		Intent tip = driver.nextScreen(5000);
		assertEquals(49, tip.getIntExtra("tiptype", 0));
		assertEquals(setting.getString(R.string.server_setting_modify_tip_2), tip.getStringExtra("tipcontent"));
	}

	@Test
	public void okWithNoServerPickedStoresTheOneShown() throws Exception {
		ServerSettingActivity setting = setting();
		// The address shown on opening is read before ok so that the stored value can be compared
		// with it.
		String shown = AppDriver.read(setting.findViewById(R.id.address));
		AppDriver.tap(setting.findViewById(R.id.ok));
		assertEquals(shown, storedServer());
	}

	@Test
	public void switchedOffTheSettingGoesBackToTheWholeList() throws Exception {
		ServerSettingActivity setting = setting();
		// Tapping the switch turns the custom server setting off before ok is pressed.
		AppDriver.tap(((com.android.hxzq.hxMoney.view.HxlcCustomSwitch) setting.findViewById(R.id.set_switch)));
		AppDriver.tap(setting.findViewById(R.id.ok));
		assertFalse(ApplicationHlb.customServerEnabled);
		// With the setting off, nothing is stored and dbName falls back to the whole serverIpList
		// constant.
		assertNull(storedServer());
		assertEquals(com.android.hxzq.hxMoney.util.AppConstants.serverIpList, ApplicationHlb.dbName);
		assertEquals(setting.getString(R.string.server_setting_modify_tip),
				driver.nextScreen(5000).getStringExtra("tipcontent"));
	}

	@Test
	public void speedTestMeasuresEachServerOfTheDownloadedList() throws Exception {
		// 250 current users against the maxUser of 1000 gives the 25 percent load that the loop
		// checks.
		driver.server.curUser = 250;
		HXSpeedTestActivity test = driver.open(new Intent(RuntimeEnvironment.getApplication(), HXSpeedTestActivity.class));
		// this machine, as the server setting gives it
		test.serverList = "127.0.0.1&";
		// The test server returns two copies of this machine, so two results are expected.
		driver.server.serverList = "127.0.0.1&127.0.0.1&";
		AppDriver.tap(test.findViewById(R.id.hx_speed_test_go));
		// speedTests stays null until the downloaded list has been turned into results.
		driver.settleUntil(() -> test.speedTests != null, 15000);
		assertTrue(test.testing);
		// The downloaded list is shown to the user as a toast.
		assertEquals("127.0.0.1&127.0.0.1&", ShadowToast.getTextOfLatestToast());
		assertEquals(2, test.speedTests.length);
		for (SpeedTestServer server : test.speedTests) {
			assertEquals(1000, server.maxUser);
			assertEquals(250, server.curUser);
			assertTrue(server.pingTime > 0);
			// a quarter loaded: the load in percent plus the ping
			assertEquals(25 + server.pingTime, server.delay);
		}
		// The results come out ordered by ascending delay.
		assertTrue(test.speedTests[0].delay <= test.speedTests[1].delay);
	}
}
