/*
 * Covers the saving plan's setup page and the schedule it opens: each test enters an amount, sets
 * the first date, frequency and length through bottom pickers, taps finish, and reads the stored
 * plan from the "preferencecqjh" SharedPreferences and from the schedule screen. The status string
 * holds one digit per period; these tests show 2 for a period still to come, 1 for one due today
 * and 0 once it is marked saved. Setup stores the introduction's agreement flag before the setup
 * page opens with plan type 1 and a product. Tips raised by the schedule are answered through a
 * hand-built TipActivity whose result is passed back.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaActivity;
import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaSetOneActivity;
import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaSetTwoActivity;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.view.HorizontalListView;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

@RunWith(RobolectricTestRunner.class)
public class SavingPlanTest {
	private AppDriver driver;
	private CunQianJiHuaSetTwoActivity setTwo;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		// the introduction's agreement, which comes before the plan's pages
		RuntimeEnvironment.getApplication().getSharedPreferences("preferencefile", Context.MODE_PRIVATE).edit()
				.putBoolean("agreementdingtou", true).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CunQianJiHuaSetTwoActivity.class);
		intent.putExtra("cqjhType", 1);
		ProductInfo product = new ProductInfo();
		product.productCode = "000569";
		intent.putExtra("productInfo", product);
		// driver.open starts the setup page from the intent and returns it, so every test begins
		// there with nothing entered.
		setTwo = driver.open(intent);
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	/** Opens the row's bottom picker, turns its wheel to the item and confirms. */
	private void pick(int row, int item) {
		AppDriver.pick(setTwo.findViewById(row), item);
	}

	/** The first deposit's picker: years after this one, the month (0-11) and the day (0-based), confirmed. */
	private void firstDate(int year, int month, int day) {
		AppDriver.tap(setTwo.findViewById(R.id.linearlayout2));
		// The date picker is a popup window, so it is reached through the application shadow's
		// latest popup rather than the activity's own views.
		ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The popup's first child holds the three wheels in year, month, day order; its second
		// child is the confirm control tapped at the end.
		ViewGroup wheels = (ViewGroup) root.getChildAt(0);
		((WheelView) wheels.getChildAt(0)).setCurrentItem(year);
		((WheelView) wheels.getChildAt(1)).setCurrentItem(month);
		((WheelView) wheels.getChildAt(2)).setCurrentItem(day);
		AppDriver.tap(root.getChildAt(1));
	}

	@Test
	public void aPlanStoresItsScheduleAndOpensIt() throws Exception {
		AppDriver.enter(setTwo.findViewById(R.id.cunqian_money), "500");
		// Item 0 of the first-date row is today, which the due-today test relies on.
		pick(R.id.linearlayout2, 0);
		pick(R.id.linearlayout3, 1); // every 2 weeks
		pick(R.id.linearlayout4, 11); // for 12 months
		AppDriver.tap(setTwo.findViewById(R.id.button_cqjh_finish));
		Intent plan = driver.nextScreen(5000);
		assertEquals(CunQianJiHuaActivity.class.getName(), plan.getComponent().getClassName());
		SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("preferencecqjh",
				Context.MODE_PRIVATE);
		assertEquals("500.00", stored.getString("cqjhMoney", ""));
		// Item 1 of the frequency row is stored as saveFrequency 2.
		assertEquals(2, stored.getInt("saveFrequency", 0));
		// six periods, each still to be saved
		assertEquals("2,2,2,2,2,2", stored.getString("cqjhStatus", ""));
		CunQianJiHuaActivity schedule = driver.open(plan);
		// The schedule shows one entry for each of the six stored status digits.
		assertEquals(6, ((HorizontalListView) schedule.findViewById(R.id.schedule_list)).getAdapter().getCount());
	}

	/** The tip the schedule opened, answered with its primary button, handed back to the schedule. */
	private void answerTip(android.app.Activity schedule, int tipType) throws Exception {
		Intent tip = driver.nextScreen(5000);
		assertEquals(tipType, tip.getIntExtra("tiptype", 0));
		// TipActivity is built by hand through a controller so that its result code and result
		// intent can be read after the tap.
		org.robolectric.android.controller.ActivityController<TipActivity> shown = org.robolectric.Robolectric
				.buildActivity(TipActivity.class, tip).setup();
		AppDriver.tap(shown.get().findViewById(R.id.holder_primary_button));
		// The result is handed to the schedule through its shadow, with the tip's own intent as
		// the request it answers.
		shadowOf(schedule).receiveResult(tip, shadowOf(shown.get()).getResultCode(), shadowOf(shown.get()).getResultIntent());
	}

	@Test
	public void aDueDepositIsMarkedSavedAndThePlanCancelled() throws Exception {
		AppDriver.enter(setTwo.findViewById(R.id.cunqian_money), "500");
		pick(R.id.linearlayout2, 0); // the first deposit is due today
		pick(R.id.linearlayout3, 1);
		pick(R.id.linearlayout4, 11);
		AppDriver.tap(setTwo.findViewById(R.id.button_cqjh_finish));
		CunQianJiHuaActivity schedule = driver.open(driver.nextScreen(5000));
		SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("preferencecqjh",
				Context.MODE_PRIVATE);
		// Because the first deposit falls due today, its status starts at 1 instead of 2.
		assertEquals("1,2,2,2,2,2", stored.getString("cqjhStatus", ""));
		HorizontalListView list = (HorizontalListView) schedule.findViewById(R.id.schedule_list);
		AppDriver.tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
		// Tip 50 confirms the deposit: its primary button turns the first digit to 0 and raises
		// the done count to 1.
		answerTip(schedule, 50);
		assertEquals("0,2,2,2,2,2", stored.getString("cqjhStatus", ""));
		assertEquals("1", ((android.widget.TextView) schedule.findViewById(R.id.done_count)).getText().toString());
		// The title's left button opens a popup whose cancel entry raises tip 51.
		AppDriver.tap(schedule.findViewById(R.id.cqjh_top_title_left_button));
		AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.cqjh_top_title_offlayout));
		answerTip(schedule, 51);
		// Confirming tip 51 stores cqjhisset as 0 and sends the user back to the plan's first
		// setup page.
		assertEquals(0, stored.getInt("cqjhisset", -1));
		assertEquals(CunQianJiHuaSetOneActivity.class.getName(), driver.nextScreen(5000).getComponent().getClassName());
	}

	@Test
	public void aDepositDueTodayIsRemindedOnTheHomeScreen() throws Exception {
		AppDriver.enter(setTwo.findViewById(R.id.cunqian_money), "500");
		// today as the plan's clock (GMT+8) reads it
		android.text.format.Time today = new android.text.format.Time("GMT+8");
		today.setToNow();
		// The year wheel counts from this year on the JVM's calendar, so the difference is 0
		// unless GMT+8 has already reached the next year; monthDay is 1-based while the day wheel
		// is 0-based, hence the minus one.
		firstDate(today.year - java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), today.month, today.monthDay - 1);
		pick(R.id.linearlayout3, 1);
		pick(R.id.linearlayout4, 11);
		AppDriver.tap(setTwo.findViewById(R.id.button_cqjh_finish));
		driver.open(driver.nextScreen(5000));
		// Opening the home screen after the plan is stored is what raises tip 52 for the deposit
		// due today.
		driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		Intent tip = driver.nextScreen(5000);
		assertEquals(52, tip.getIntExtra("tiptype", 0));
		assertEquals(setTwo.getString(R.string.notipcontent), tip.getStringExtra("tipcontent"));
	}

	@Test
	public void periodsFromDecemberFallInTheNextYearsMonths() throws Exception {
		AppDriver.enter(setTwo.findViewById(R.id.cunqian_money), "500");
		firstDate(1, 11, 0); // next year's 1 December
		pick(R.id.linearlayout3, 1); // every 2 months
		pick(R.id.linearlayout4, 11);
		AppDriver.tap(setTwo.findViewById(R.id.button_cqjh_finish));
		CunQianJiHuaActivity schedule = driver.open(driver.nextScreen(5000));
		int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
		// The range runs from December of next year to October of the year after, so periods past
		// month 12 wrap into the following year instead of overflowing.
		assertEquals(year + ".12.01~" + (year + 1) + ".10.01",
				((android.widget.TextView) schedule.findViewById(R.id.first_save_date)).getText().toString());
		HorizontalListView list = (HorizontalListView) schedule.findViewById(R.id.schedule_list);
		// The second period's view is built straight from the adapter, which avoids depending on
		// how many rows the list has laid out; only its first five characters, month and day, are
		// compared.
		ViewGroup second = (ViewGroup) list.getAdapter().getView(1, null, list);
		assertEquals("02-01", ((android.widget.TextView) second.findViewById(R.id.date)).getText().toString().substring(0, 5));
	}

	@Test
	public void tooFewPeriodsOrNoAmountAreRefused() throws Exception {
		// With nothing entered, the amount check refuses first.
		AppDriver.tap(setTwo.findViewById(R.id.button_cqjh_finish));
		driver.settle(200);
		assertEquals(setTwo.getString(R.string.cunqianjihua_jesd_text_error_2), ShadowToast.getTextOfLatestToast());
		AppDriver.enter(setTwo.findViewById(R.id.cunqian_money), "500");
		pick(R.id.linearlayout2, 0);
		pick(R.id.linearlayout3, 3);
		pick(R.id.linearlayout4, 7); // 8 months every 4 weeks: 2 periods
		AppDriver.tap(setTwo.findViewById(R.id.button_cqjh_finish));
		driver.settle(200);
		// Two periods fall short, and the refusal's message is filled with 3.
		assertEquals(setTwo.getString(R.string.cunqianjihua_month_little_text, 3), ShadowToast.getTextOfLatestToast());
		// Neither refusal starts an activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
