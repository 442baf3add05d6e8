/*
 * Robolectric tests that drive the app's fund screens against an in-process trade server reached
 * through AppDriver. They cover purchase, sale, conversion, bank cards, the trade password, income
 * and bills. Each test starts with a logged-in customer who has one account of type "a" with trade
 * account T001 and a holding of 800.00. The assertions check the screens that open next, and the
 * orders and accounts the server records. They also check the static client state in
 * RequestBuilder and ApplicationHlb, which the app screens update as they go.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.BankcardDetailActivity;
import com.android.hxzq.hxMoney.activity.more.MoreBankcardManagerOneActivity;
import com.android.hxzq.hxMoney.activity.more.MoreBankcardManagerTwoActivity;
import com.android.hxzq.hxMoney.activity.more.MoreModifyExchangeSnActivity;
import com.android.hxzq.hxMoney.activity.more.MoreModifySnActivity;
import com.android.hxzq.hxMoney.activity.more.VerifyExchangeSnActivity;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import tradeserver.Users;

@RunWith(RobolectricTestRunner.class)
public class FundTradeTest {
	private AppDriver driver;
	private ProductInfo product;

	@Before
	public void loggedInWithAnAccount() throws Exception {
		driver = new AppDriver();
		// Later tests look this server user up under the phone 13800138000, and the default tests
		// confirm trades with the password 135790.
		Users.User customer = driver.customerWithAccount("a", "T001", "H001");
		// This 800.00 holding is the one the sale, conversion and income tests start from: 800
		// less 300 sold leaves 500.00.
		customer.accounts.get(0).put("availableVol", "800.00");
		driver.logIn(customer);
		product = AppDriver.sampleProduct();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	/** The second buy step, as the router opens it for a purchase of 1000. */
	private BuyFundStepTwoActivity stepTwo() throws Exception {
		// Setting the extras this screen reads lets the test skip the first buy page: exchange
		// type 1, an amount of 1000 and account type "a".
		Intent intent = AppDriver.screen(BuyFundStepTwoActivity.class, product);
		intent.putExtra("exchangeType", 1);
		intent.putExtra("buyFundMoney", "1000");
		intent.putExtra("accounttype", "a");
		return driver.open(intent);
	}

	@Test
	public void purchaseReachesTheServerForTheAccountAndCard() throws Exception {
		buy("1000");
		// The order count of 1 shows that one confirmed purchase records exactly one server order.
		// Its card number is the card that setup gave the account.
		Intent success = driver.secondStepWithTradePassword();
		assertEquals(BuyFundSuccessedActivity.class.getName(), success.getComponent().getClassName());
		assertEquals(1, driver.server.trades.orders.size());
		HashMap<String, String> order = driver.server.trades.orders.get(0);
		assertEquals("T001", order.get("tradeacco"));
		assertEquals("6222020200112233445", order.get("cardNo"));
		assertEquals("000569", order.get("fundCode"));
		assertTrue(order.get("amount").startsWith("1000"));
	}

	/** The buy page with the amount entered and submitted. */
	private void buy(String amount) throws Exception {
		BuyFundActivity buy = openBuy();
		AppDriver.enter(buy.findViewById(R.id.amount_input), amount);
		AppDriver.tap(buy.findViewById(R.id.buy_fund_submit));
	}

	private BuyFundActivity openBuy() throws Exception {
		Intent intent = AppDriver.screen(BuyFundActivity.class, product);
		return driver.open(intent);
	}

	/** On the new-card page: the second bank, a card number, then the bank's SMS code. */
	private void newCardWithTheBanksCode(Activity three) throws Exception {
		ListView banks = (ListView) three.findViewById(R.id.hxMoney_bankName_list);
		// Position 1 is clicked, so the wait lasts until the list holds at least two banks.
		driver.settleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 1, 10000);
		banks.performItemClick(null, 1, 1);
		AppDriver.enter(three.findViewById(R.id.hxMoneyPayment_cardNo_edit), "6227000011112222333");
		AppDriver.tap(three.findViewById(R.id.buybutton));
		Activity code = driver.open(driver.nextScreen(15000));
		// The SMS code is read from the server's record for the phone, so no message has to be
		// received.
		AppDriver.enter(code.findViewById(R.id.open_edittext_sms), driver.server.users.smsCodes.get("13800138000"));
		AppDriver.tap(code.findViewById(R.id.open_btn_next));
	}

	@Test
	public void aCardIsAddedWithTheBanksSmsCodeAndTheBuyGoesOnWithIt() throws Exception {
		BuyFundActivity buy = openBuy();
		AppDriver.tap(((android.view.ViewGroup) buy.findViewById(R.id.fund_account_container)).getChildAt(0));
		newCardWithTheBanksCode(driver.open(driver.nextScreen(5000)));
		Intent step = driver.nextScreen(15000);
		assertEquals(BuyFundStepTwoActivity.class.getName(), step.getComponent().getClassName());
		// The new card becomes the account's second entry, index 1, after the card at index 0 from
		// setup.
		assertEquals(1, step.getIntExtra("accountpos", 0));
		java.util.List<HashMap<String, String>> accounts = driver.server.users.users.get("13800138000").accounts;
		assertEquals(2, accounts.size());
		assertEquals("6227000011112222333", accounts.get(1).get("bankcardid"));
		// Besides the server, the client-side list in RequestBuilder.userInfo now has the new card
		// at the same index.
		assertEquals("6227000011112222333", ((FundAccount) RequestBuilder.userInfo.fundAccounts.get(1)).bankNo);
	}

	@Test
	public void amountOverTheBanksLimitCannotBeSubmitted() throws Exception {
		BuyFundActivity buy = openBuy();
		// 600000 is over the bank's limit, so the submit button is disabled and the net text
		// becomes maxAmountText. 0.5 is under the minimum, and the button also stays disabled.
		AppDriver.enter(buy.findViewById(R.id.amount_input), "600000");
		assertFalse(buy.findViewById(R.id.buy_fund_submit).isEnabled());
		assertEquals(buy.maxAmountText, ((TextView) buy.findViewById(R.id.fund_product_net)).getText().toString());
		AppDriver.enter(buy.findViewById(R.id.amount_input), "0.5");
		assertFalse(buy.findViewById(R.id.buy_fund_submit).isEnabled());
	}

	@Test
	public void wrongTradePasswordShowsTheServersErrorTip() throws Exception {
		BuyFundStepTwoActivity step = stepTwo();
		// "000000" is not the customer's trade password. The server's error code 1030 becomes the
		// tip content, and no order is recorded.
		AppDriver.enter(step.findViewById(R.id.buy_etpwd), "000000");
		AppDriver.tap(step.findViewById(R.id.idx_buy_confirm_btn));
		Intent tip = driver.nextScreen(15000);
		assertEquals(TipActivity.class.getName(), tip.getComponent().getClassName());
		assertEquals("1030", tip.getStringExtra("tipcontent"));
		assertEquals(0, driver.server.trades.orders.size());
	}

	@Test
	public void sellFromMyIncomeRedeemsSharesOfTheAccount() throws Exception {
		sell300FromMyIncome();
		HashMap<String, String> order = driver.server.trades.orders.get(0);
		// "2241" is the redemption order type, and the holding falls from 800.00 to 500.00.
		assertEquals("2241", order.get("type"));
		assertEquals(300.0, Double.parseDouble(order.get("applicationVol")), 0.001);
		assertEquals("500.00", driver.server.users.users.get("13800138000").accounts.get(0).get("availableVol"));
	}

	/** My income's sell of 300 shares, confirmed with the trade password; ends on the result tip. */
	private void sell300FromMyIncome() throws Exception {
		Intent intent = AppDriver.screen(MyIncomeActivity.class, product);
		MyIncomeActivity income = driver.open(intent);
		// The income page has loaded once the total is no longer "0.00" and its refresh has ended.
		// Checking only one of the two could let the test go on early.
		driver.settleUntil(() -> !"0.00".equals(RequestBuilder.fundInfo.totalAmount)
				&& !income.refreshView.isRefreshing(), 15000);
		// the total the asset figure counts up to
		assertEquals("800.00", RequestBuilder.fundInfo.totalAmount);
		AppDriver.tap(income.findViewById(R.id.myIncome_go_trade));
		SellFundActivity sell = driver.open(driver.nextScreen(5000));
		// with no amount yet, 下一步 asks for one
		AppDriver.tap(sell.findViewById(R.id.bt_sell_fund_next));
		// Tapping next with an empty field gives the input prompt. Entering 0.5 alone is enough
		// for the minimum toast, which is formatted with "1.00".
		assertEquals(sell.getString(R.string.input_sell_amount), ShadowToast.getTextOfLatestToast());
		// below the product's minimum the toast names it
		AppDriver.enter(sell.findViewById(R.id.et_pay_input), "0.5");
		assertEquals(sell.getString(R.string.lowest_sell, "1.00"), ShadowToast.getTextOfLatestToast());
		AppDriver.enter(sell.findViewById(R.id.et_pay_input), "300");
		AppDriver.tap(sell.findViewById(R.id.bt_sell_fund_next));
		Intent tip = driver.secondStepWithTradePassword();
		assertEquals(TipActivity.class.getName(), tip.getComponent().getClassName());
	}

	@Test
	public void myIncomeRefreshedAfterAPurchaseIsConfirmedOffersItsSharesToSell() throws Exception {
		HashMap<String, String> account = driver.server.users.users.get("13800138000").accounts.get(0);
		// At first the holding is zero, so the page opens with nothing to sell. Setting it back to
		// 800.00 afterwards makes the server report the confirmed purchase.
		account.put("availableVol", "0.00");
		MyIncomeActivity income = driver.open(AppDriver.screen(MyIncomeActivity.class, product));
		driver.settleUntil(() -> !income.refreshView.isRefreshing(), 15000);
		account.put("availableVol", "800.00"); // the purchase is confirmed
		for (int i = 0; i < 2; i++) {
			AppDriver.pull(income.refreshView, 300);
			// Each pull must start a refresh before the test waits for it to end, and only after
			// two refreshes is the sell hint expected to offer 800.00.
			assertTrue(income.refreshView.isRefreshing());
			driver.settleUntil(() -> !income.refreshView.isRefreshing(), 15000);
		}
		AppDriver.tap(income.findViewById(R.id.myIncome_go_trade));
		SellFundActivity sell = driver.open(driver.nextScreen(5000));
		assertEquals(sell.getString(R.string.pay_input_hint, "800.00"),
				((EditText) sell.findViewById(R.id.et_pay_input)).getHint().toString());
	}

	@Test
	public void sellOfAnInterface2ProductRedeemsThroughThePlanService() throws Exception {
		product.productCode = "000570";
		// An interface-2 product, 000570, redeems through the plan service. Its order type is T006
		// rather than 2241, and the holding still falls to 500.00.
		product.interfaceType = "2";
		sell300FromMyIncome();
		assertEquals("T006", driver.server.trades.orders.get(0).get("type"));
		assertEquals("500.00", driver.server.users.users.get("13800138000").accounts.get(0).get("availableVol"));
	}

	@Test
	public void tradePasswordIsChangedFromMoreWithTheOldOne() throws Exception {
		Intent intent = AppDriver.screen(MoreActivity.class, product);
		MoreActivity more = driver.open(intent);
		// The path runs More, then password settings, then the change page. The old password
		// 135790 is entered once and the new one twice.
		AppDriver.tap(more.findViewById(R.id.more_gesture));
		MoreModifySnActivity passwords = driver.open(driver.nextScreen(5000));
		AppDriver.tap(passwords.findViewById(R.id.resetSnLayout));
		MoreModifyExchangeSnActivity change = driver.open(driver.nextScreen(5000));
		AppDriver.enter(change.findViewById(R.id.snInput), "135790");
		AppDriver.enter(change.findViewById(R.id.newSnInput), "246802");
		AppDriver.enter(change.findViewById(R.id.confirmSnInput), "246802");
		AppDriver.tap(change.findViewById(R.id.submitNewSnButton));
		Intent tip = driver.nextScreen(15000);
		// Tip type 15 is the success tip, and the server now keeps the new password.
		assertEquals(15, tip.getIntExtra("tiptype", 0));
		// the tip says the trade password has changed
		TextView said = (TextView) driver.open(tip).findViewById(R.id.holder_sub_content);
		assertEquals("交易密码修改成功。", said.getText().toString());
		assertEquals("246802", driver.server.users.users.get("13800138000").tradePassword);
	}

	@Test
	public void weeklyIncomeFromMyIncomeShowsSevenDaysOfIncome() throws Exception {
		Intent intent = AppDriver.screen(MyIncomeActivity.class, product);
		MyIncomeActivity income = driver.open(intent);
		driver.settleUntil(() -> !income.refreshView.isRefreshing(), 15000);
		// 累计收益 is the income of the three months before: 800 * 4.215% / 4
		assertEquals("8.43", AppDriver.read(income.findViewById(R.id.myIncome_investTotal)));
		AppDriver.tap(income.findViewById(R.id.myIncome_weakPurchase));
		YesterdayIncomeActivity week = driver.open(driver.nextScreen(5000));
		ListView bars = (ListView) week.findViewById(R.id.lv_bar_listview);
		driver.settleUntil(() -> bars.getAdapter() != null, 15000);
		// Seven bars at 0.09 each give the week's total of 0.63.
		assertEquals(7, bars.getAdapter().getCount());
		// 800 shares at about 4.2% a year earn 0.09 a day
		assertEquals(week.getString(R.string.income_text_one, "0.63"),
				AppDriver.read(week.findViewById(R.id.tv_total_income)));
	}

	@Test
	public void billsFromMyIncomeListConfirmedTrades() throws Exception {
		// There are three purchases (2220) with amounts and two redemptions (2241) with share
		// volumes. The expected total is 1000 + 500 + 300 bought minus 100 + 200 sold, which is
		// 1500.00.
		driver.server.trades.orders.add(order("2220", "20261201093000", "amount", "1000.00"));
		driver.server.trades.orders.add(order("2220", "20261202093000", "amount", "500.00"));
		driver.server.trades.orders.add(order("2220", "20261203093000", "amount", "300.00"));
		driver.server.trades.orders.add(order("2241", "20261204100000", "applicationVol", "100.00"));
		driver.server.trades.orders.add(order("2241", "20261205100000", "applicationVol", "200.00"));
		Intent intent = AppDriver.screen(MyIncomeActivity.class, product);
		MyIncomeActivity income = driver.open(intent);
		driver.settleUntil(() -> !income.refreshView.isRefreshing(), 15000);
		AppDriver.tap(income.findViewById(R.id.myIncome_bill));
		MyBillActivity bills = driver.open(driver.nextScreen(5000));
		ListView rows = (ListView) bills.findViewById(R.id.prizedetailallitemlist);
		driver.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 15000);
		assertEquals(5, rows.getAdapter().getCount());
		// the total of the five stays on the screen below them
		assertEquals(bills.getString(R.string.YUAN, "1500.00"), AppDriver.read(bills.findViewById(R.id.trade_billall_amount)));
	}

	/**
	 * Phone and trade account are fixed to the setup customer's. The key lets purchases carry
	 * "amount" and redemptions carry "applicationVol".
	 */
	private static HashMap<String, String> order(String type, String time, String key, String value) {
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("type", type);
		order.put("phone", "13800138000");
		order.put("tradeacco", "T001");
		order.put("time", time);
		order.put(key, value);
		return order;
	}

	@Test
	public void sellBeforeAnyKnownPurchaseChecksTheHoldingsFirst() throws Exception {
		// The tip is opened directly with type 6 and content 1030, the same code the
		// wrong-password tip shows.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipActivity.class);
		intent.putExtra("tiptype", 6);
		intent.putExtra("tipcontent", "1030");
		intent.putExtra("productInfo", product);
		TipActivity tip = driver.open(intent);
		AppDriver.tap(tip.findViewById(R.id.holder_primary_button));
		// the holdings of 800 show the user has bought, so the gate leads to my income
		Intent next = driver.nextScreen(15000);
		assertEquals(MyIncomeActivity.class.getName(), next.getComponent().getClassName());
		// After the gate finds the holding, ApplicationHlb.isBuyFund is set, so later flows treat
		// the user as having bought.
		assertTrue(ApplicationHlb.isBuyFund);
	}

	@Test
	public void holdingsToConvertLeadThroughTheDialogsToTheConversion() throws Exception {
		// With account status "1" the purchase is refused, and the dialog offering conversion
		// appears instead of success.
		driver.server.users.users.get("13800138000").accountStatus = "1";
		buy("1000");
		driver.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 15000);
		// the "buy failed" dialog offers the conversion, its protocol dialog asks for consent
		AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn));
		android.app.Dialog protocol = ShadowDialog.getLatestDialog();
		((CheckBox) protocol.findViewById(R.id.checkBox)).setChecked(true);
		AppDriver.tap(protocol.findViewById(R.id.buy_btn));
		Intent home = driver.secondStepWithTradePassword();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		HashMap<String, String> order = driver.server.trades.orders.get(0);
		// The conversion is order type 2236 from 000569 into 000625, for the whole holding of
		// 800.00.
		assertEquals("2236", order.get("type"));
		assertEquals("000569", order.get("fundCode"));
		assertEquals("000625", order.get("difundcode"));
		assertEquals("800.00", order.get("applicationVol"));
		// and the buy after it reaches the server
		buy("500");
		assertEquals(BuyFundSuccessedActivity.class.getName(), driver.secondStepWithTradePassword().getComponent().getClassName());
		// The purchase that follows is the second server order, of type 2220.
		assertEquals("2220", driver.server.trades.orders.get(1).get("type"));
	}

	@Test
	public void aConversionIsOfferedAgainAfterLoggingOutAndIn() throws Exception {
		buy("1000");
		// The first purchase goes through because the account status is still at its setup value.
		driver.secondStepWithTradePassword(); // the holdings check found nothing to convert
		logOutAndIn().accountStatus = "1";
		// Resetting ShadowDialog makes the latest dialog one shown by the second purchase, not by
		// anything earlier.
		ShadowDialog.reset();
		buy("1000");
		driver.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 15000);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn));
		// Only the first purchase reached the server, because the second stopped at the conversion
		// dialog.
		assertEquals(1, driver.server.trades.orders.size());
	}

	/** 退出登录 from More, confirmed, then the gesture login again. */
	private Users.User logOutAndIn() throws Exception {
		// Logging out ends on the home screen. Logging in again uses the same server user object,
		// so the caller can change its fields afterwards.
		AppDriver.tap(driver.open(AppDriver.screen(MoreActivity.class, product)).findViewById(R.id.more_logout));
		TipActivity logout = driver.open(driver.nextScreen(5000));
		AppDriver.tap(logout.findViewById(R.id.holder_primary_button));
		assertEquals(MainActivity.class.getName(), driver.nextScreen(5000).getComponent().getClassName());
		Users.User customer = driver.server.users.users.get("13800138000");
		driver.logIn(customer);
		return customer;
	}

	@Test
	public void myIncomeLoadsTheHoldingAgainAfterLoggingOutAndIn() throws Exception {
		MyIncomeActivity before = driver.open(AppDriver.screen(MyIncomeActivity.class, product));
		driver.settleUntil(() -> !before.refreshView.isRefreshing(), 15000);
		logOutAndIn();
		MyIncomeActivity income = driver.open(AppDriver.screen(MyIncomeActivity.class, product));
		driver.settleUntil(() -> !income.refreshView.isRefreshing(), 15000);
		// The holding is loaded again after the new login, rather than left empty from the logout.
		assertEquals("800.00", RequestBuilder.fundInfo.totalAmount);
		AppDriver.tap(income.findViewById(R.id.myIncome_go_trade));
		SellFundActivity sell = driver.open(driver.nextScreen(5000));
		assertEquals(sell.getString(R.string.pay_input_hint, "800.00"),
				((EditText) sell.findViewById(R.id.et_pay_input)).getHint().toString());
	}

	@Test
	public void cardsOfTheAccountAreListed() throws Exception {
		Intent intent = AppDriver.screen(MoreActivity.class, product);
		MoreActivity more = driver.open(intent);
		AppDriver.tap(more.findViewById(R.id.more_account));
		Activity list = driver.open(driver.nextScreen(15000));
		ListView cards = (ListView) list.findViewById(R.id.listView_paymode);
		// The one card is the one setup gave the customer.
		assertEquals(1, cards.getAdapter().getCount());
	}

	private ListView cardList() throws Exception {
		Intent intent = AppDriver.screen(MoreActivity.class, product);
		AppDriver.tap(driver.open(intent).findViewById(R.id.more_account));
		return (ListView) driver.open(driver.nextScreen(15000)).findViewById(R.id.listView_paymode);
	}

	@Test
	public void aLongPressedCardGoesOnceTheTipIsConfirmed() throws Exception {
		ListView cards = cardList();
		// The long press is called through the listener directly and must open tip type 47.
		cards.getOnItemLongClickListener().onItemLongClick(cards, cards.getChildAt(0), 0, 0);
		Intent tip = driver.nextScreen(15000);
		assertEquals(47, tip.getIntExtra("tiptype", 0));
		// Delivering result code 47 for the tip's intent goes on to the deletion. Tip 38 follows,
		// and both the server's account list and the client's account list are empty.
		org.robolectric.Shadows.shadowOf((Activity) cards.getContext()).receiveResult(tip, 47, null);
		assertEquals(38, driver.nextScreen(15000).getIntExtra("tiptype", 0));
		assertEquals(0, driver.server.users.users.get("13800138000").accounts.size());
		assertEquals(0, RequestBuilder.userInfo.fundAccounts.size());
	}

	@Test
	public void aCardIsReplacedAfterTheTradePasswordAndTheBanksSmsCode() throws Exception {
		ListView cards = cardList();
		AppDriver.tap(cards.getChildAt(0).findViewById(R.id.text_action));
		VerifyExchangeSnActivity verify = driver.open(driver.nextScreen(15000));
		driver.settle(500);
		// Entering the correct password alone moves on to the new-card page; no button is tapped.
		AppDriver.enter(verify.findViewById(R.id.sn_input), "135790");
		newCardWithTheBanksCode(driver.open(driver.nextScreen(15000)));
		assertEquals(BuyFundStepTwoActivity.class.getName(), driver.nextScreen(15000).getComponent().getClassName());
		HashMap<String, String> account = driver.server.users.users.get("13800138000").accounts.get(0);
		assertEquals("T001", account.get("tradeacco"));
		assertEquals("6227000011112222333", account.get("bankcardid"));
		// The trade account stays T001, but the card number and bank code change to those of the
		// bank picked at position 1.
		assertEquals("003", account.get("paybankcode"));
	}

	@Test
	public void aCardIsDeletedWithTheTradePasswordAndKeptWithAWrongOne() throws Exception {
		ListView cards = cardList();
		// the default card's mode shows the edit button, which leads to the cards' deletion
		AppDriver.tap(((Activity) cards.getContext()).findViewById(R.id.hxMoneyPaymentModeHeaderTextView));
		AppDriver.tap(((Activity) cards.getContext()).findViewById(R.id.hxMoneyPaymentModeImageButton));
		driver.settle(300);
		AppDriver.tap(cards.getChildAt(0).findViewById(R.id.text_action));
		Intent verifyIntent = driver.nextScreen(15000);
		assertEquals(VerifyExchangeSnActivity.class.getName(), verifyIntent.getComponent().getClassName());
		Activity verify = driver.open(verifyIntent);
		driver.settle(500);
		android.view.View password = verify.findViewById(R.id.sn_input);
		AppDriver.enter(password, "000000");
		Intent wrong = driver.nextScreen(15000);
		// The wrong password gives tip 36 and the card stays. The correct password on the same
		// field gives tip 38 and removes it.
		assertEquals(36, wrong.getIntExtra("tiptype", 0));
		assertEquals(1, driver.server.users.users.get("13800138000").accounts.size());
		AppDriver.enter(password, "135790");
		Intent right = driver.nextScreen(15000);
		assertEquals(38, right.getIntExtra("tiptype", 0));
		assertEquals(0, driver.server.users.users.get("13800138000").accounts.size());
	}

	@Test
	public void theNoCardPageListsTheAccountsCardsAndRefusesAMissingPlanAccount() throws Exception {
		// nothing in the app opens 1517: it is opened as the router would, after the app's start has
		// loaded each bank's card information
		driver.start();
		Intent intent = AppDriver.screen(MoreBankcardManagerOneActivity.class, product);
		Activity none = driver.open(intent);
		AppDriver.tap(none.findViewById(R.id.layoutBindExist));
		assertEquals(none.getString(R.string.str_7f08024e), ShadowToast.getTextOfLatestToast());
		AppDriver.tap(none.findViewById(R.id.layoutAdd));
		Intent cards = driver.nextScreen(15000);
		assertEquals(MoreBankcardManagerTwoActivity.class.getName(), cards.getComponent().getClassName());
		// The add option passes on account type "a" to the card list.
		assertEquals("a", cards.getStringExtra("accounttype"));
		// a card turned over shows its bank's second service phone, which a tap offers to call
		ListView list = (ListView) driver.open(cards).findViewById(R.id.listView_paymode);
		// The first tap turns the card over, and the pause lets that finish before its note text
		// is tapped.
		list.performItemClick(list.getChildAt(0), 0, 0);
		driver.settle(1500);
		AppDriver.tap(list.getChildAt(0).findViewById(R.id.hxMoneyPaymentModeNoteTextView));
		assertEquals("4008895588", driver.nextScreen(5000).getStringExtra("phonenum"));
	}

	@Test
	public void cardDetailsLeadToTheTradePasswordForThatCard() throws Exception {
		// the card list's flip panel shows the details in place; 1523 is opened as the router would
		Intent intent = AppDriver.screen(BankcardDetailActivity.class, product);
		intent.putExtra("accounttype", "a");
		// Position 0 is carried through the detail page to the password check unchanged.
		intent.putExtra("accountpos", 0);
		Activity detail = driver.open(intent);
		AppDriver.tap(detail.findViewById(R.id.bankcardbinddetail_back_btn));
		AppDriver.tap(detail.findViewById(R.id.sure_btn));
		Intent verify = driver.nextScreen(15000);
		assertEquals(VerifyExchangeSnActivity.class.getName(), verify.getComponent().getClassName());
		assertEquals(0, verify.getIntExtra("accountpos", -1));
	}

	@Test
	public void forgottenTradePasswordIsSetAgainAfterIdAndSmsCode() throws Exception {
		Users.User user = driver.server.users.users.get("13800138000");
		// The server must hold the name and ID number that the identity page checks.
		user.name = "张三";
		user.idNo = "11010519491231002X";
		// On step two, this button is the entry to setting a forgotten trade password again.
		AppDriver.tap(stepTwo().findViewById(R.id.idx_buy_submit_btn));
		Activity identity = driver.open(driver.nextScreen(5000));
		AppDriver.enter(identity.findViewById(R.id.findsn_pw_edit), "张三");
		AppDriver.enter(identity.findViewById(R.id.findsn_repw_edit), "11010519491231002X");
		AppDriver.tap(identity.findViewById(R.id.findsn_setpw_btn));
		Activity sms = driver.open(driver.nextScreen(15000));
		// The pause lets the SMS page settle before its code field is filled.
		driver.settle(1000);
		AppDriver.enter(sms.findViewById(R.id.findsn_code_edit), driver.server.users.smsCodes.get("13800138000"));
		AppDriver.tap(sms.findViewById(R.id.findsn_confirm_btn));
		MoreModifyExchangeSnActivity reset = driver.open(driver.nextScreen(15000));
		AppDriver.enter(reset.findViewById(R.id.newSnInput), "802468");
		AppDriver.enter(reset.findViewById(R.id.confirmSnInput), "802468");
		AppDriver.tap(reset.findViewById(R.id.submitNewSnButton));
		// Tip 14 ends the reset, and the server keeps the new password.
		assertEquals(14, driver.nextScreen(15000).getIntExtra("tiptype", 0));
		assertEquals("802468", user.tradePassword);
	}
}
