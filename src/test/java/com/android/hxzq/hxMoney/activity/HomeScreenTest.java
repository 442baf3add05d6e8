/*
 * Opens the home screen against the driver's server and polls the main looper with settle or
 * settleUntil until a yield, a news title or a refresh state shows up. Each assertion then checks
 * what the screen shows, the shared RequestBuilder.provinceList, and the server's listRequests
 * count. Each test gets a new driver in setUp, which tearDown closes, so counts start again from
 * zero.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		// Runs before any screen opens, so each test's MainActivity starts after this call rather
		// than depending on what an earlier test left.
		RequestBuilder.initDbHelperWithContext(null);
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	private MainActivity openHome() throws Exception {
		return driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	private String shownYield(MainActivity home) {
		return ((TextView) home.findViewById(R.id.amountText)).getText().toString();
	}

	@Test
	public void homeShowsTheProductsAndTodaysYieldAndRefreshAsksAgain() throws Exception {
		MainActivity home = openHome();
		// Polls in 100 ms steps for up to 15 s. Running out of time does not throw here, so the
		// assertEquals below is what reports a yield that never came.
		long end = System.currentTimeMillis() + 15000;
		while (!shownYield(home).equals("4.21") && System.currentTimeMillis() < end) {
			driver.settle(100);
		}
		// the screen shows the yield with two decimals
		assertEquals("4.21", shownYield(home));
		// The loaded list is the server's three products, in server order, so index 0 is the first
		// product code.
		assertEquals(3, RequestBuilder.provinceList.size());
		ProductInfo first = (ProductInfo) RequestBuilder.provinceList.get(0);
		assertEquals("000569", first.productCode);
		// the company the buy and sell builders look accounts up by
		assertEquals("示例基金", first.companyName);
		// Opening the home screen sends exactly one list request. The refresh and the pull below
		// are counted from here, as 2 and then 3.
		assertEquals(1, driver.server.products.listRequests);

		// the news title reads as the web host serves it
		TextView news = (TextView) home.findViewById(R.id.hintText);
		driver.settleUntil(() -> news.getText().length() > 0, 5000);
		assertEquals("货币基金甲七日年化收益率创本月新高", news.getText().toString());

		AppDriver.tap(home.findViewById(R.id.refreshButton));
		driver.settleUntil(() -> driver.server.products.listRequests == 2, 10000);
		assertEquals(2, driver.server.products.listRequests);
		// once the refresh has finished, its header is scrolled back above the page
		com.android.hxzq.hxMoney.view.RefreshableWithAnimationView refresh = (com.android.hxzq.hxMoney.view.RefreshableWithAnimationView) home
				.findViewById(R.id.mainRefreshView);
		// Refreshing ends before the header has moved away. The extra 1500 ms lets the hiding
		// scroll run, and computeScroll applies its last step before the margin is read.
		driver.settleUntil(() -> !refresh.isRefreshing(), 10000);
		driver.settle(1500);
		refresh.computeScroll();
		android.widget.LinearLayout.LayoutParams header = (android.widget.LinearLayout.LayoutParams) refresh.getChildAt(0)
				.getLayoutParams();
		assertTrue(header.height > 0);
		// A hidden header sits its own height above the page, so a header 80 px tall must have
		// topMargin -80.
		assertEquals(-header.height, header.topMargin);
		// a full pull plays the pull animation and refreshes again
		AppDriver.pull(refresh, 600);
		assertTrue(refresh.isRefreshing());
		driver.settleUntil(() -> !refresh.isRefreshing(), 10000);
		assertEquals(3, driver.server.products.listRequests);
	}

	@Test
	public void aChosenProductIsLoadedWithItsYield() throws Exception {
		MainActivity home = openHome();
		driver.settleUntil(() -> shownYield(home).equals("4.21"), 15000);
		AppDriver.tap(home.findViewById(R.id.shopMallButton));
		// Index 1 picks the second product in the chooser the mall button opens. Its yield is then
		// shown with two decimals in place of the first product's 4.21.
		MainActivity chosen = driver.choose(driver.nextScreen(5000), 1);
		driver.settleUntil(() -> shownYield(chosen).equals("4.10"), 10000);
		assertEquals("4.10", shownYield(chosen));
	}

	@Test
	public void anEmptyProductListLeavesNoYieldShown() throws Exception {
		// Clearing the server's list before the screen opens makes the single list request come
		// back empty.
		driver.server.products.products.clear();
		MainActivity home = openHome();
		driver.settle(2000);
		assertEquals(1, driver.server.products.listRequests);
		assertEquals(0, RequestBuilder.provinceList.size());
		// With no product loaded, the yield text keeps three decimals, unlike the two decimals of
		// a loaded yield.
		assertEquals("0.000", shownYield(home));
		// without a product, asking for its details says the product information is missing
		AppDriver.tap(home.findViewById(R.id.queryButton));
		// The started intent is read straight after the tap, without settling, so the tip must
		// start during the tap itself.
		Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TipActivity.class.getName(), tip.getComponent().getClassName());
		assertEquals(8, tip.getIntExtra("tiptype", 0));
	}
}
