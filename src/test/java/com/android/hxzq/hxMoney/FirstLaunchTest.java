/*
 * Robolectric tests of the app's start path. Each test gets a fresh AppDriver with its test
 * server, which is closed afterwards. The first test walks a fresh install from StartActivity
 * through the guide and splash to the home screen, then checks the stored server list, the launch
 * report and that no update badge shows. The second test stores the agreement flags first and
 * expects the splash without the guide.
 */
package com.android.hxzq.hxMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.android.hxzq.hxMoney.activity.GuideActivity;
import com.android.hxzq.hxMoney.activity.MainActivity;
import com.android.hxzq.hxMoney.activity.StartActivity;
import com.android.hxzq.hxMoney.activity.StartSplashActivity;
import com.android.hxzq.hxMoney.request.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	@Test
	public void freshInstallGoesThroughGuideAndSplashToHome() throws Exception {
		// The list the server hands out is the value expected later in ApplicationHlb.dbName.
		driver.server.serverList = "127.0.0.1&";
		// the server's newest version is the one installed
		driver.server.products.newestVersion = "1.0.0";
		driver.open(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
		Intent guide = driver.nextScreen(1000);
		assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

		GuideActivity guideActivity = driver.open(guide);
		ViewPager pager = (ViewPager) guideActivity.findViewById(R.id.vp_guide);
		// Jumps without animation to page 3, where the agree button must be shown for tap to pass
		// its visibility check.
		pager.setCurrentItem(3, false);
		// Runs the looper so the new page is laid out before tap checks the button's visibility.
		ShadowLooper.idleMainLooper();
		View agree = guideActivity.findViewById(R.id.guide_button);
		AppDriver.tap(agree);

		Intent splash = driver.nextScreen(1000);
		assertEquals(StartSplashActivity.class.getName(), splash.getComponent().getClassName());
		driver.open(splash);
		Intent home = driver.nextScreen(15000);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// the stand-in's own list, probed and ordered
		assertEquals("127.0.0.1&", ApplicationHlb.dbName);
		assertTrue(ApplicationHlb.splashFinished);

		// the launch was reported through the upload service
		long end = System.currentTimeMillis() + 10000;
		// The report reaches the server asynchronously, so the test polls for up to 10 s for code
		// 300218.
		while (!driver.server.telemetry.received.contains("300218") && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue(driver.server.telemetry.received.contains("300218"));

		MainActivity main = driver.open(home);
		assertTrue(main.findViewById(R.id.mainRefreshView).isShown());
		// so no update is offered
		driver.settle(2000);
		assertTrue(!main.findViewById(R.id.updateBadge).isShown());
	}

	@Test
	public void secondLaunchSkipsTheGuide() throws Exception {
		PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication(), "preferencefile");
		prefs.putBoolean("agreement", true);
		// Sets both the general agreement flag and the flag keyed by the current appVersion.
		prefs.putBoolean("agreement" + ApplicationHlb.appVersion, true);
		driver.open(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
		// Expects the splash within 1 s, with no guide screen in between.
		assertEquals(StartSplashActivity.class.getName(), driver.nextScreen(1000).getComponent().getClassName());
	}
}
