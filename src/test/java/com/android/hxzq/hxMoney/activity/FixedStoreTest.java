package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.view.RefreshableView;
import com.android.hxzq.hxMoney.view.VerticalViewPager;

@RunWith(RobolectricTestRunner.class)
public class FixedStoreTest {
	private AppDriver driver;
	private ProductInfo product;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		product = AppDriver.sampleProduct();
		planProduct("1");
	}

	/** The list's plan product, 000570, keeps its plans with the trade server (interface 1) or the plan service (2). */
	private void planProduct(String interfaceType) {
		driver.server.products.products.set(1, new tradeserver.Products.Product("2", "000570", "定投基金乙", "示例基金", interfaceType, 4.102));
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	@Test
	public void theIntroductionComesFirstAndItsAgreementIsKept() throws Exception {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", product);
		params.put("HXMoneyMsgParamMsgActivity", driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
		PageRouter.sendMessage(1058, params, false);
		Intent intro = driver.nextScreen(5000);
		assertEquals(FixedStoreIntroduceActivity.class.getName(), intro.getComponent().getClassName());
		FixedStoreIntroduceActivity introduce = driver.open(intro);
		((VerticalViewPager) introduce.findViewById(R.id.random_view_pager)).setCurrentItem(3);
		driver.settle(200);
		AppDriver.tap(introduce.pages.get(3).findViewById(R.id.guide_button));
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("preferencefile", Context.MODE_PRIVATE)
				.getBoolean("agreementdingtou", false));
		// no savings plan yet: its first page
		assertEquals(com.android.hxzq.hxMoney.activity.more.CunQianJiHuaSetOneActivity.class.getName(),
				driver.nextScreen(5000).getComponent().getClassName());
	}

	/** The home screen once it has loaded, showing the plan product chosen from its last tab. */
	private MainActivity home() throws Exception {
		MainActivity home = driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		// loaded when the product list and its yields are in
		driver.settleUntil(() -> !RequestBuilder.provinceList.isEmpty() && ((ProductInfo) RequestBuilder.provinceList.get(0)).expectedRate
				.startsWith("4.2"), 10000);
		driver.settle(300);
		AppDriver.tap(home.findViewById(R.id.shopMallButton));
		home = driver.choose(driver.nextScreen(5000), 1);
		product = home.product;
		return home;
	}

	/** A logged-in user whose plan account ("b") has a card, as the login answer leaves it. */
	private void loggedInWithAPlanAccount() throws Exception {
		loggedInWithAPlanAccount("");
	}

	/** The same, for a user the plan service knows by the ID number. */
	private void loggedInWithAPlanAccount(String idNo) throws Exception {
		tradeserver.Users.User user = driver.customerWithAccount("b", "T002", "H002");
		user.idNo = idNo;
		driver.logIn(user);
		RuntimeEnvironment.getApplication().getSharedPreferences("preferencefile", Context.MODE_PRIVATE).edit()
				.putBoolean("agreementdingtou", true).commit();
	}

	/** The router's my-plan request (1053) from the home screen; returns the page it opens. */
	private Intent routeToMyPlan() throws Exception {
		MainActivity home = home();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", product);
		params.put("HXMoneyMsgParamMsgActivity", home);
		PageRouter.sendMessage(1053, params, false);
		return driver.nextScreen(15000);
	}

	/** My plan page, as the router opens it once the server answers the user's plan. */
	private MyFixedStoreActivity myPlan() throws Exception {
		return myPlan("");
	}

	/** The same, for a user the plan service knows by the ID number. */
	private MyFixedStoreActivity myPlan(String idNo) throws Exception {
		loggedInWithAPlanAccount(idNo);
		seedPlan();
		MyFixedStoreActivity mine = driver.open(routeToMyPlan());
		// its buttons wait for the refresh the page starts with
		driver.settleUntil(() -> !mine.refreshView.isRefreshing(), 5000);
		return mine;
	}

	/** The user's plan P1 with the trade server: 500 a month on the 8th. */
	private void seedPlan() {
		HashMap<String, String> plan = new HashMap<String, String>();
		plan.put("tradeacco", "T002");
		plan.put("fundCode", "000570");
		plan.put("amount", "500.00");
		plan.put("kkrq", "08");
		plan.put("buyPlanNo", "P1");
		plan.put("status", "1");
		driver.server.trades.plans.add(plan);
	}

	@Test
	public void aPlanChangedInItsDayAloneKeepsItsAmount() throws Exception {
		AppDriver.tap(myPlan().findViewById(R.id.userful_incr_pre));
		FixedStoreModifyActivity modify = driver.open(driver.nextScreen(5000));
		AppDriver.pick(modify.findViewById(R.id.fsm_date_picker), 14);
		AppDriver.tap(modify.findViewById(R.id.fs_pick_confirm_btn));
		assertEquals(MyFixedStoreActivity.class.getName(), driver.secondStepWithTradePassword().getComponent().getClassName());
		HashMap<String, String> plan = driver.server.trades.plans.get(0);
		assertTrue(plan.get("amount").startsWith("500"));
		assertEquals("15", plan.get("kkrq"));
	}

	@Test
	public void aPlanStopsAfterItsTipAndTheTradePassword() throws Exception {
		AppDriver.tap(myPlan().findViewById(R.id.userful_incr_pre));
		FixedStoreModifyActivity modify = driver.open(driver.nextScreen(5000));
		AppDriver.tap(modify.findViewById(R.id.fs_pick_return_btn));
		Intent tip = driver.nextScreen(5000);
		assertEquals(7, tip.getIntExtra("tiptype", 0));
		AppDriver.tap(driver.open(tip).findViewById(R.id.holder_primary_button));
		assertEquals(MyFixedStoreActivity.class.getName(), driver.secondStepWithTradePassword().getComponent().getClassName());
		assertEquals("H", driver.server.trades.plans.get(0).get("status"));
	}

	/** My plan's 定投记录 after two deductions of 500, one a month: the plan's records list them and their refresh ends. */
	private ListView recordsOfTwoDeductions(MyFixedStoreActivity mine) throws Exception {
		for (String time : new String[] {"20261008093000", "20261108093000"}) {
			HashMap<String, String> deduction = new HashMap<String, String>();
			deduction.put("type", "2220");
			deduction.put("phone", "13800138000");
			deduction.put("tradeacco", "T002");
			deduction.put("time", time);
			deduction.put("amount", "500.00");
			deduction.put("buyPlanNo", "P1");
			driver.server.trades.orders.add(deduction);
		}
		AppDriver.tap(mine.findViewById(R.id.query_fixed_store));
		MyBillActivity records = driver.open(driver.nextScreen(5000));
		ListView rows = (ListView) records.findViewById(R.id.prizedetailallitemlist);
		RefreshableView refresh = (RefreshableView) records.findViewById(R.id.refresh_view);
		driver.settleUntil(() -> !refresh.isRefreshing() && rows.getAdapter() != null, 15000);
		assertTrue(!refresh.isRefreshing());
		assertEquals(2, rows.getAdapter().getCount());
		return rows;
	}

	/** The first row's text in the view. */
	private static String row(ListView rows, int view) {
		return ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(view)).getText().toString();
	}

	@Test
	public void myPlansRecordsListItsDeductions() throws Exception {
		ListView rows = recordsOfTwoDeductions(myPlan());
		// newest first, as bought
		assertEquals("2026-11-08", row(rows, R.id.title));
		assertEquals("+500.00", row(rows, R.id.detail));
	}

	@Test
	public void anInterface2PlansRecordsAreItsConfirmationsFromThePlanService() throws Exception {
		planProduct("2");
		ListView rows = recordsOfTwoDeductions(myPlan("11010519491231002X"));
		// in the service's order, each with its shares and business type
		assertEquals("2026-10-08", row(rows, R.id.title));
		assertEquals("500.00", row(rows, R.id.detail));
		assertEquals("定投计划", row(rows, R.id.record_detail_status_label));
	}

	@Test
	public void myPlanSellsNothingWhileNoHoldingIsKnown() throws Exception {
		// the holding comes with the plan service's share query (interface 2), which this plan has not
		AppDriver.tap(myPlan().findViewById(R.id.buy_fixed_store_product));
		assertEquals(30, driver.nextScreen(5000).getIntExtra("tiptype", 0));
	}

	@Test
	public void theCancelPageStopsThePlanItIsGiven() throws Exception {
		// nothing in the app opens the cancel page (1551): it is opened as the router would
		myPlan();
		Intent intent = AppDriver.screen(FixedStoreCancelActivity.class, product);
		intent.putExtra("buyplanno", "P1");
		AppDriver.tap(driver.open(intent).findViewById(R.id.fs_cancel_btn));
		assertEquals(MyFixedStoreActivity.class.getName(), driver.secondStepWithTradePassword().getComponent().getClassName());
		assertEquals("H", driver.server.trades.plans.get(0).get("status"));
	}

	@Test
	public void thePlanPagesCloseOnSystemDialogsOnlyWhileStarted() throws Exception {
		loggedInWithAPlanAccount();
		ActivityController<FixedStoreNoPlanActivity> noPlan = Robolectric.buildActivity(FixedStoreNoPlanActivity.class, routeToMyPlan()).setup();
		listensOnlyWhileStarted(noPlan, noPlan.get().closeReceiver);
		seedPlan();
		ActivityController<MyFixedStoreActivity> plan = Robolectric.buildActivity(MyFixedStoreActivity.class, routeToMyPlan()).setup();
		listensOnlyWhileStarted(plan, plan.get().closeDialogReceiver);
	}

	/** Stopped, the page has let its receiver go; started again, it has it once more. */
	private static void listensOnlyWhileStarted(ActivityController<?> page, BroadcastReceiver receiver) {
		page.pause().stop();
		assertEquals(0, registrations(receiver));
		page.restart().resume();
		assertEquals(1, registrations(receiver));
	}

	private static long registrations(BroadcastReceiver receiver) {
		return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(wrapper -> wrapper.getBroadcastReceiver() == receiver).count();
	}

	/** With no plan yet, my plan offers to make one: 500 a month on the 8th. Returns the page it leads to. */
	private Intent makePlan() throws Exception {
		Intent noPlan = routeToMyPlan();
		assertEquals(FixedStoreNoPlanActivity.class.getName(), noPlan.getComponent().getClassName());
		FixedStoreNoPlanActivity page = driver.open(noPlan);
		// its refresh ends, answered or timed out
		driver.settleUntil(() -> !page.refreshView.isRefreshing(), 25000);
		assertTrue(!page.refreshView.isRefreshing());
		AppDriver.tap(page.findViewById(R.id.btn_to_buy));
		BuyFixedStoreProductActivity buy = driver.open(driver.nextScreen(15000));
		// nothing is asked before an amount is given
		assertTrue(!buy.findViewById(R.id.buy_fund_submit).isEnabled());
		AppDriver.enter(buy.findViewById(R.id.amount_input), "500");
		AppDriver.pick(buy.findViewById(R.id.fixed_store_day), 7);
		((CheckBox) buy.findViewById(R.id.def_product_agreebox)).setChecked(true);
		AppDriver.tap(buy.findViewById(R.id.buy_fund_submit));
		Intent plan = driver.secondStepWithTradePassword();
		assertEquals(MyFixedStoreActivity.class.getName(), plan.getComponent().getClassName());
		return plan;
	}

	@Test
	public void aPlanIsMadeWithTheAmountDayAndTradePassword() throws Exception {
		loggedInWithAPlanAccount();
		Intent plan = makePlan();
		HashMap<String, String> kept = driver.server.trades.plans.get(0);
		assertEquals("T002", kept.get("tradeacco"));
		assertEquals("08", kept.get("kkrq"));
		assertTrue(kept.get("amount").startsWith("500"));
		assertEquals("P1", plan.getStringExtra("buyplanno"));
		assertEquals(500.0, plan.getDoubleExtra("storemoney", 0), 0.001);
	}

	/**
	 * A product of interface 2 keeps its plans with the plan service (402000), which knows the
	 * holder by ID number: the plan is made (I006), shown (I005), changed and stopped (I007).
	 */
	@Test
	public void anInterface2PlanIsMadeChangedAndStoppedThroughThePlanService() throws Exception {
		planProduct("2");
		loggedInWithAPlanAccount("11010519491231002X");
		MyFixedStoreActivity mine = driver.open(makePlan());
		HashMap<String, String> kept = driver.server.trades.plans.get(0);
		assertEquals("T002", kept.get("tradeacco"));
		assertEquals("08", kept.get("kkrq"));
		assertTrue(kept.get("amount").startsWith("500"));
		driver.settleUntil(() -> !mine.refreshView.isRefreshing(), 5000);
		// my plan shows the plan just made: its amount, its first deduction's date and the days held
		assertEquals("500.00", AppDriver.read(mine.findViewById(R.id.fixed_store_product_name)));
		assertTrue(AppDriver.read(mine.findViewById(R.id.fixed_store_product_date)).endsWith("-08"));
		assertEquals(mine.getString(R.string.fixed_product_str2, "0"), AppDriver.read(mine.findViewById(R.id.fixed_store_product_days)));
		AppDriver.tap(mine.findViewById(R.id.userful_incr_pre));
		FixedStoreModifyActivity modify = driver.open(driver.nextScreen(5000));
		AppDriver.enter(modify.findViewById(R.id.store_modify_amount), "800");
		AppDriver.pick(modify.findViewById(R.id.fsm_date_picker), 14);
		AppDriver.tap(modify.findViewById(R.id.fs_pick_confirm_btn));
		MyFixedStoreActivity changed = driver.open(driver.secondStepWithTradePassword());
		assertTrue(kept.get("amount").startsWith("800"));
		assertEquals("15", kept.get("kkrq"));
		driver.settleUntil(() -> !changed.refreshView.isRefreshing(), 5000);
		// the change page shows the plan's day and amount; its stop carries them
		AppDriver.tap(changed.findViewById(R.id.userful_incr_pre));
		FixedStoreModifyActivity again = driver.open(driver.nextScreen(5000));
		driver.settle(300);
		assertEquals(again.getString(R.string.deduct_number_hint, "15"), AppDriver.read(again.findViewById(R.id.fsm_date_picker)));
		assertTrue(AppDriver.read(again.findViewById(R.id.store_modify_amount)).startsWith("800"));
		AppDriver.tap(again.findViewById(R.id.fs_pick_return_btn));
		AppDriver.tap(driver.open(driver.nextScreen(5000)).findViewById(R.id.holder_primary_button));
		MyFixedStoreActivity stopped = driver.open(driver.secondStepWithTradePassword());
		assertEquals("H", kept.get("status"));
		assertTrue(kept.get("amount").startsWith("800"));
		assertEquals("15", kept.get("kkrq"));
		// the stopped plan's deductions are still answered: my plan's refresh and a pull end without an error
		driver.settleUntil(() -> !stopped.refreshView.isRefreshing(), 5000);
		AppDriver.pull(stopped.refreshView, 600);
		assertTrue(stopped.refreshView.isRefreshing());
		driver.settleUntil(() -> !stopped.refreshView.isRefreshing(), 5000);
		assertTrue(!stopped.refreshView.isRefreshing());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(next == null || next.getIntExtra("tiptype", 0) != 6);
	}

	/** With no plan yet, the page of an interface-2 product shows its rate and the holder's shares from the plan service. */
	@Test
	public void theNoPlanPageShowsThePlanServicesRateAndShares() throws Exception {
		planProduct("2");
		loggedInWithAPlanAccount("11010519491231002X");
		driver.server.users.users.get("13800138000").accounts.get(0).put("availableVol", "120.50");
		FixedStoreNoPlanActivity noPlan = driver.open(routeToMyPlan());
		driver.settleUntil(() -> !noPlan.refreshView.isRefreshing(), 10000);
		assertEquals("4.102%", ((android.widget.TextView) noPlan.findViewById(R.id.tv_seven_revenue)).getText().toString());
		assertEquals("120.50", ((android.widget.TextView) noPlan.findViewById(R.id.tv_valid_share)).getText().toString());
	}
}
