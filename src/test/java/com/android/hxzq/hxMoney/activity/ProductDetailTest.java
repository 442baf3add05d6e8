/*
 * Opens the product detail page the way a user does, by tapping the market area on the home
 * screen, then checks its yield chart and income calculator. Setup waits twice for
 * RequestBuilder.bankBranch.primaryMap to hold seven yields: once for the home screen's load, and
 * again after clearing the map, so the tests see what the detail page loaded itself. Both tests
 * read only views and that shared map.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.view.MyChartView;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
	private AppDriver driver;
	private ProductDetailActivity detail;

	@Before
	public void openDetailFromHome() throws Exception {
		driver = new AppDriver();
		RequestBuilder.initDbHelperWithContext(null);
		MainActivity home = driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		long end = System.currentTimeMillis() + 15000;
		// Polls in 100 ms steps until seven yields have arrived or 15 seconds pass; running out of
		// time is not an error here, because the chart assertions catch a short load.
		while (RequestBuilder.bankBranch.primaryMap.size() < 7 && System.currentTimeMillis() < end) {
			driver.settle(100);
		}
		AppDriver.tap(home.findViewById(R.id.marketLayout));
		// The started intent is taken straight from Robolectric's application shadow rather than
		// through the driver.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		// Without this clear, the wait below would end at once on the home screen's seven values
		// instead of on the detail page's own request.
		RequestBuilder.bankBranch.clear();
		detail = driver.open(next);
		end = System.currentTimeMillis() + 15000;
		while (RequestBuilder.bankBranch.primaryMap.size() < 7 && System.currentTimeMillis() < end) {
			driver.settle(100);
		}
		// A further 300 ms lets the page build its chart from the loaded yields.
		driver.settle(300);
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	@Test
	public void detailChartsTheYieldsTheServerSent() {
		MyChartView chart = (MyChartView) detail.findViewById(R.id.activity_main_tableview);
		// One chart point for each of the seven yields in primaryMap.
		assertEquals(7, chart.getPoints().length);
		// newest first: the product's yield, then 0.01 lower each day back
		Object[] yields = RequestBuilder.bankBranch.primaryMap.values().toArray();
		assertEquals(4.21, (Double) yields[0], 1e-9);
		assertEquals(4.15, (Double) yields[6], 1e-9);
	}

	@Test
	public void calculatorGivesTheIncomeForAnAmountAndATerm() {
		AppDriver.tap(detail.findViewById(R.id.imageview_arrow_left));
		Dialog dialog = ShadowDialog.getLatestDialog();
		AppDriver.enter(dialog.findViewById(R.id.amountInput), "10000");
		AppDriver.enter(dialog.findViewById(R.id.termInput), "365");
		// 10000 for 365 days at 4.21% a year, against the bank's 0.35%; the screen truncates to
		// cents, so the bank's 35 computed in floating point shows as 34.99
		assertEquals("421.00", ((TextView) dialog.findViewById(R.id.tv1)).getText().toString());
		assertEquals("34.99", ((TextView) dialog.findViewById(R.id.tv2)).getText().toString());
		// An empty term must not throw; the income field then shows a figure that starts with 0.
		AppDriver.enter(dialog.findViewById(R.id.termInput), "");
		assertTrue(((TextView) dialog.findViewById(R.id.tv1)).getText().toString().startsWith("0"));
		// 0.1 for a day earns the bank under a millionth, which reads as nothing
		AppDriver.enter(dialog.findViewById(R.id.amountInput), "0.1");
		AppDriver.enter(dialog.findViewById(R.id.termInput), "1");
		assertEquals("0.00", ((TextView) dialog.findViewById(R.id.tv2)).getText().toString());
	}
}
