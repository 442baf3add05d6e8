/*
 * Drives the savings calculator from the More screen under Robolectric: a tap on the calculator
 * entry starts its first page, the two seek bars are set and confirmed, and the second page's
 * total is read. Each hop goes through AppDriver.nextScreen, which hands back the intent the last
 * tap started; the test checks its class name before opening it. A fresh AppDriver is made for
 * each test and closed after it.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.FixedStoreExperienceOneActivity;
import com.android.hxzq.hxMoney.activity.more.FixedStoreExperienceTwoActivity;

@RunWith(RobolectricTestRunner.class)
public class PlanCalculatorTest {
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
	public void planCalculatorShowsWhatAMonthlySavingGrowsTo() throws Exception {
		MoreActivity more = driver.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
		AppDriver.tap(more.findViewById(R.id.more_calculator));
		// The 2000 passed to nextScreen bounds how long the driver waits for the calculator's
		// first page to be started.
		Intent one = driver.nextScreen(2000);
		assertEquals(FixedStoreExperienceOneActivity.class.getName(), one.getComponent().getClassName());
		Activity calculator = driver.open(one);
		((SeekBar) calculator.findViewById(R.id.seekbarPeriod)).setProgress(10); // 1000 a month
		((SeekBar) calculator.findViewById(R.id.seekbarMoney)).setProgress(0); // nothing to start with
		AppDriver.tap(calculator.findViewById(R.id.btnConfirm));
		Intent two = driver.nextScreen(2000);
		assertEquals(FixedStoreExperienceTwoActivity.class.getName(), two.getComponent().getClassName());
		// The expected text is built from the app's own format resource filled with 6.05, so only
		// the computed figure decides the result, not the wording around it.
		Activity result = driver.open(two);
		// 1000 a month for five years at the bank's 0.35% a year comes to about 60,000
		assertEquals(result.getString(R.string.nFutureLowDepositoryResultStep4, "6.05"),
				((TextView) result.findViewById(R.id.tvOneTotalMoney)).getText().toString());
	}
}
