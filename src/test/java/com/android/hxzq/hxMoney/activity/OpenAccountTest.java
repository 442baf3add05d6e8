package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ProductInfo;

import tradeserver.Users;

/**
 * Each test gets a new driver and the sample product, which identityPage() opens my income with.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {
	private AppDriver driver;
	private ProductInfo product;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
		product = AppDriver.sampleProduct();
	}

	/** A registered customer without a fund account, logged in. */
	private void loggedInWithoutAnAccount() throws Exception {
		// The user has a woAccount but an empty accounts list, so a buy must offer the opening.
		// The gesture is stored as its dot list.
		Users.User user = new Users.User();
		user.phone = "13800138000";
		user.gesture = "[0, 4, 8]";
		user.woAccount = "W1";
		driver.server.users.users.put(user.phone, user);
		driver.logIn(user);
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	private Activity next(Class<? extends Activity> expected) throws Exception {
		// Allows 15000 because most next screens follow a server call.
		Intent intent = driver.nextScreen(15000);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return driver.open(intent);
	}

	/** The trade password page: the agreement ticked and 135790 entered twice, then submitted. */
	private static void setTradePassword(Activity password) {
		((android.widget.CheckBox) password.findViewById(R.id.tr_ckb_protocol)).setChecked(true);
		// The transaction password and its confirmation must match; the agreement box is set
		// directly rather than tapped.
		AppDriver.enter(password.findViewById(R.id.tr_log_password_transaction), "135790");
		AppDriver.enter(password.findViewById(R.id.et_tr_queren), "135790");
		AppDriver.tap(password.findViewById(R.id.tr_submit_log_bt));
	}

	/** A buy without a fund account offers the opening, whose first page asks for name and ID. */
	private Activity identityPage() throws Exception {
		return identityPage(AppDriver.screen(MyIncomeActivity.class, product));
	}

	/** The same from the my income page that the intent opens. */
	private Activity identityPage(Intent intent) throws Exception {
		MyIncomeActivity income = driver.open(intent);
		// its buttons wait for the refresh it starts with
		driver.settleUntil(() -> !income.refreshView.isRefreshing(), 15000);
		AppDriver.tap(income.findViewById(R.id.myIncome_go_buy));
		// Waits for the dialog that carries buyBtn, not for just any dialog.
		driver.settleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.buyBtn) != null, 10000);
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buyBtn));
		return next(RegisterNameAndIdCardActivity.class);
	}

	/** Name, ID number and card lead to the bank's SMS page, the application sent. */
	private Activity smsPage() throws Exception {
		Activity identity = identityPage();
		AppDriver.enter(identity.findViewById(R.id.et_identity_name), "张三");
		AppDriver.enter(identity.findViewById(R.id.et_identity_card), "11010519491231002X");
		return smsPage(identity);
	}

	/** The same from the identity page, filled in. */
	private Activity smsPage(Activity identity) throws Exception {
		AppDriver.tap(identity.findViewById(R.id.bt_register_identity_submit));
		Activity card = next(RegisterBankCardActivity.class);
		ListView banks = (ListView) card.findViewById(R.id.bankList);
		driver.settleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0, 10000);
		// Picks the first bank, which the server stores as 工商银行. A null view is enough for the
		// item click.
		banks.performItemClick(null, 0, 0);
		AppDriver.enter(card.findViewById(R.id.identityNumber), "6222020200112233445");
		AppDriver.tap(card.findViewById(R.id.nextButton));
		return next(RegisterAuthenticationActivity.class);
	}

	@Test
	public void aNewUserRegistersOpensAnAccountBuysAndSells() throws Exception {
		// registration: the phone, its SMS code and a gesture
		assertEquals(MainActivity.class.getName(), driver.register("13800138000", 0, 4, 8).getComponent().getClassName());
		// Lets the main screen finish its loading before the buy starts.
		driver.settle(2000);

		// a buy without a fund account opens one with the name, ID, card and the bank's SMS code
		Activity authentication = smsPage();
		// Only one application exists at this point, so the first value is that application.
		HashMap<String, String> application = driver.server.accounts.applications.values().iterator().next();
		assertEquals("张三", application.get("name"));
		assertEquals("11010519491231002X", application.get("idno"));
		// The code entered is the one the server sent to the application's phone number.
		AppDriver.enter(authentication.findViewById(R.id.et_sms_authentication_input), driver.server.users.smsCodes.get(application.get("telno")));
		AppDriver.tap(authentication.findViewById(R.id.confirm_btn));
		Activity password = next(RegisterExchangePasswordActivity.class);
		setTradePassword(password);
		// the buy goes on with the new account
		BuyFundActivity buy = (BuyFundActivity) next(BuyFundActivity.class);
		Users.User user = driver.server.users.users.get("13800138000");
		assertEquals("135790", user.tradePassword);
		assertEquals("6222020200112233445", user.accounts.get(0).get("bankcardid"));
		assertEquals("工商银行", user.accounts.get(0).get("bankname"));
		AppDriver.enter(buy.findViewById(R.id.amount_input), "1000");
		AppDriver.tap(buy.findViewById(R.id.buy_fund_submit));
		assertEquals(BuyFundSuccessedActivity.class.getName(), driver.secondStepWithTradePassword().getComponent().getClassName());
		assertEquals("2220", driver.server.trades.orders.get(0).get("type"));

		// the next day the purchase is confirmed, and a sell from my income takes shares off it
		driver.server.trades.orders.get(0).put("time", "20000101000000");
		// The order's time is set far in the past, so the refresh counts it as confirmed.
		MyIncomeActivity income = driver.open(AppDriver.screen(MyIncomeActivity.class, product));
		// my income loaded once today already; the user pulls it down to refresh
		AppDriver.pull(income.refreshView, 300);
		// Waits until the confirmed 1000.00 shows in the fund info and the pull's refresh has
		// ended.
		driver.settleUntil(() -> "1000.00".equals(com.android.hxzq.hxMoney.request.RequestBuilder.fundInfo.totalAmount)
				&& !income.refreshView.isRefreshing(), 15000);
		AppDriver.tap(income.findViewById(R.id.myIncome_go_trade));
		SellFundActivity sell = driver.open(driver.nextScreen(5000));
		AppDriver.enter(sell.findViewById(R.id.et_pay_input), "300");
		AppDriver.tap(sell.findViewById(R.id.bt_sell_fund_next));
		assertEquals(TipActivity.class.getName(), driver.secondStepWithTradePassword().getComponent().getClassName());
		assertEquals("2241", driver.server.trades.orders.get(1).get("type"));
		// Selling 300 of the 1000.00 leaves 700.00 available.
		assertEquals("700.00", user.accounts.get(0).get("availableVol"));
	}

	@Test
	public void aWrongSmsCodeOpensNoAccountAndARepeatedOpeningLogsIn() throws Exception {
		loggedInWithoutAnAccount();
		Activity authentication = smsPage();
		// 语音验证码 tells the user to expect the call
		AppDriver.tap(authentication.findViewById(R.id.tv_voice_authentication));
		assertEquals(27, driver.nextScreen(5000).getIntExtra("tiptype", 0));
		HashMap<String, String> application = driver.server.accounts.applications.values().iterator().next();
		String sms = driver.server.users.smsCodes.get(application.get("telno"));
		// Enters a code that is never the sent one: "000000", or "111111" when "000000" was sent.
		AppDriver.enter(authentication.findViewById(R.id.et_sms_authentication_input), sms.equals("000000") ? "111111" : "000000");
		AppDriver.tap(authentication.findViewById(R.id.confirm_btn));
		assertEquals(34, driver.nextScreen(15000).getIntExtra("tiptype", 0));
		Users.User user = driver.server.users.users.get("13800138000");
		// The wrong code must leave the user with no account.
		assertEquals(0, user.accounts.size());
		// one who set a trade password before (310236 says so) is logged in and goes on to buy
		user.tradePassword = "135790";
		// With a trade password already set, the right code logs in and adds exactly one account.
		AppDriver.enter(authentication.findViewById(R.id.et_sms_authentication_input), sms);
		AppDriver.tap(authentication.findViewById(R.id.confirm_btn));
		assertEquals(BuyFundActivity.class.getName(), driver.nextScreen(15000).getComponent().getClassName());
		assertEquals(1, user.accounts.size());
	}

	@Test
	public void anInvalidIdNumberIsRefusedOnTheFirstPage() throws Exception {
		loggedInWithoutAnAccount();
		Activity identity = identityPage();
		AppDriver.enter(identity.findViewById(R.id.et_identity_name), "张三");
		AppDriver.enter(identity.findViewById(R.id.et_identity_card), "110105194912310021");
		AppDriver.tap(identity.findViewById(R.id.bt_register_identity_submit));
		driver.settle(300);
		assertEquals(identity.getString(R.string.invalid_id_card), ShadowToast.getTextOfLatestToast());
		// nextScreen fails with an AssertionError when nothing starts within 500, so a caught
		// error means no screen was started.
		boolean started = true;
		try {
			driver.nextScreen(500);
		} catch (AssertionError none) {
			started = false;
		}
		assertEquals(false, started);
	}

	/**
	 * A plan product's buy needs a plan ("b") account, whose card is checked by paying an order
	 * through ChinaPay; with it the plan is made and its shares sold.
	 */
	@Test
	public void aPlanProductsCardIsCheckedByPaymentThenAPlanIsMadeAndSold() throws Exception {
		// a new user registers, chooses the list's second product, the plan product, and opens my income
		driver.start();
		// Index 1 is the list's second product, the plan product 000570.
		MainActivity home = driver.choose(driver.register("13800138000", 0, 4, 8), 1);
		product = home.product;
		assertEquals("000570", product.productCode);
		AppDriver.tap(home.findViewById(R.id.toolbarQueryButton));
		Activity identity = identityPage(driver.nextScreen(5000));
		AppDriver.enter(identity.findViewById(R.id.et_identity_name), "张三");
		AppDriver.enter(identity.findViewById(R.id.et_identity_card), "11010519491231002X");
		AppDriver.tap(identity.findViewById(R.id.bt_register_identity_submit));
		Intent intent = driver.nextScreen(15000);
		assertEquals(RegisterDingTouBankCardActivity.class.getName(), intent.getComponent().getClassName());
		// The card page is built through a controller so it can be paused and resumed, as when the
		// user returns from the ChinaPay screen.
		org.robolectric.android.controller.ActivityController<RegisterDingTouBankCardActivity> controller = org.robolectric.Robolectric
				.buildActivity(RegisterDingTouBankCardActivity.class, intent).setup();
		Activity card = controller.get();
		ListView banks = (ListView) card.findViewById(R.id.bankList);
		driver.settleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0, 10000);
		banks.performItemClick(null, 0, 0);
		AppDriver.enter(card.findViewById(R.id.identityNumber), "6222020200112233445");
		// unpaid, the card check fails
		AppDriver.tap(card.findViewById(R.id.nextButton));
		next(com.lanvilio.chinapay.activity.Initialize.class);
		// Resuming the card page is what makes it check the payment and show its result.
		controller.pause().resume();
		Intent tip = driver.nextScreen(15000);
		assertEquals(6, tip.getIntExtra("tiptype", 0));
		assertEquals(card.getString(R.string.s_1065), tip.getStringExtra("tipcontent"));
		// paid, the order is confirmed, the plan account opened and the trade password comes next
		com.lanvilio.chinapay.activity.Initialize.setPaid(true);
		// The paid flag is set before the second attempt, so this time the order counts as paid.
		AppDriver.tap(card.findViewById(R.id.nextButton));
		next(com.lanvilio.chinapay.activity.Initialize.class);
		controller.pause().resume();
		Activity password = next(RegisterExchangePasswordActivity.class);
		Users.User user = driver.server.users.users.get("13800138000");
		HashMap<String, String> account = user.accounts.get(0);
		// A plan account is marked "b" in acctright; the fund account opened later is "a".
		assertEquals("b", account.get("acctright"));
		assertEquals("6222020200112233445", account.get("bankcardid"));
		setTradePassword(password);
		// the plan's page: 500 a month on the 8th
		BuyFixedStoreProductActivity buy = (BuyFixedStoreProductActivity) next(BuyFixedStoreProductActivity.class);
		// The day picker is 0-based: index 7 is the 8th.
		AppDriver.enter(buy.findViewById(R.id.amount_input), "500");
		AppDriver.pick(buy.findViewById(R.id.fixed_store_day), 7);
		((android.widget.CheckBox) buy.findViewById(R.id.def_product_agreebox)).setChecked(true);
		AppDriver.tap(buy.findViewById(R.id.buy_fund_submit));
		// the plan is made; the plans' introduction is agreed to on the way
		FixedStoreIntroduceActivity introduce = (FixedStoreIntroduceActivity) driver.open(driver.secondStepWithTradePassword());
		// The plan amount is stored with two decimals: 500 becomes "500.00".
		assertEquals("500.00", driver.server.trades.plans.get(0).get("amount"));
		((com.android.hxzq.hxMoney.view.VerticalViewPager) introduce.findViewById(R.id.random_view_pager)).setCurrentItem(3);
		// Lets the pager reach the fourth page (index 3) before its guide button is tapped.
		driver.settle(200);
		AppDriver.tap(introduce.pages.get(3).findViewById(R.id.guide_button));
		driver.nextScreen(5000);
		// deductions have bought shares; my plan's refresh loads them, and some are sold
		account.put("availableVol", "300.00");
		// The account map is the user's own, so setting availableVol there changes what the server
		// reports. The router gets the product and an open MainActivity under the keys it reads.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("HXMoneyMsgParamProductKey", product);
		params.put("HXMoneyMsgParamMsgActivity", driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
		PageRouter.sendMessage(1053, params, false);
		MyFixedStoreActivity plan = (MyFixedStoreActivity) next(MyFixedStoreActivity.class);
		driver.settleUntil(() -> !plan.refreshView.isRefreshing(), 15000);
		AppDriver.tap(plan.findViewById(R.id.buy_fixed_store_product));
		SellFundActivity sell = (SellFundActivity) next(SellFundActivity.class);
		AppDriver.enter(sell.findViewById(R.id.et_pay_input), "100");
		// The plan was stored under plans, so this sell is the first entry in orders.
		AppDriver.tap(sell.findViewById(R.id.bt_sell_fund_next));
		Intent sold = driver.secondStepWithTradePassword();
		assertEquals("T006", driver.server.trades.orders.get(0).get("type"));
		// Selling 100 of the 300.00 leaves 200.00.
		assertEquals("200.00", account.get("availableVol"));
		// tip 3's 确定 leads to the fund, for which no account is open yet: tip 28 offers to open one
		assertEquals(3, sold.getIntExtra("tiptype", 0));
		AppDriver.tap(driver.open(sold).findViewById(R.id.holder_primary_button));
		Activity offer = next(TipTwoActivity.class);
		AppDriver.tap(offer.findViewById(R.id.tip_two_primary));
		// the fund account's opening, its name and ID known from the plan account, whose trade password logs it in
		Activity fundIdentity = next(RegisterNameAndIdCardActivity.class);
		// The name comes pre-filled from the plan account.
		assertEquals("张三", AppDriver.read(fundIdentity.findViewById(R.id.et_identity_name)));
		Activity authentication = smsPage(fundIdentity);
		// The SMS code is looked up by the user's phone directly.
		AppDriver.enter(authentication.findViewById(R.id.et_sms_authentication_input), driver.server.users.smsCodes.get("13800138000"));
		AppDriver.tap(authentication.findViewById(R.id.confirm_btn));
		assertEquals(BuyFundActivity.class.getName(), driver.nextScreen(15000).getComponent().getClassName());
		// The fund account is added after the plan account, at index 1.
		assertEquals("a", user.accounts.get(1).get("acctright"));
	}
}
