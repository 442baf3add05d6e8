/*
 * Walks the pages behind MoreActivity: help, about, contact, messages, discovery, banners,
 * feedback and the message centre. The follow helper taps a view, waits for the next started
 * intent, asserts its class and opens it, so a chain of pages is followed by calling follow on
 * each result. Before tapping, tests put data on the driver's server: the newest version, users,
 * accounts and orders. They then check the intents, loaded web URLs, download requests, clipboard
 * contents or text that the pages produce.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.URLDecoder;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.HXFeedBackActivity;
import com.android.hxzq.hxMoney.activity.more.MoreAboutActivity;
import com.android.hxzq.hxMoney.activity.more.MoreActCenterActivity;
import com.android.hxzq.hxMoney.activity.more.MoreAboutCompanyActivity;
import com.android.hxzq.hxMoney.activity.more.MoreContactUsActivity;
import com.android.hxzq.hxMoney.activity.more.MoreQAOneActivity;
import com.android.hxzq.hxMoney.activity.more.MoreQATwoActivity;
import com.android.hxzq.hxMoney.util.AppConstants;
import com.android.hxzq.hxMoney.util.DesCipher;

@RunWith(RobolectricTestRunner.class)
public class MorePagesTest {
	/**
	 * A new driver is made per test and closed in tearDown, so changes to the server and logins do
	 * not carry over between tests.
	 */
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.close();
	}

	/** Clicks a view of the screen and opens the screen it starts, checking its class. */
	private Activity follow(Activity from, int id, Class<? extends Activity> expected) throws Exception {
		// A wrong class fails the assertion before the page is opened, so later taps never act on
		// an unexpected screen.
		AppDriver.tap(from.findViewById(id));
		Intent next = driver.nextScreen(5000);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return driver.open(next);
	}

	private MoreActivity more() throws Exception {
		// Each call builds a new MoreActivity from a plain intent, so a test reaches a second row
		// by calling more() again rather than going back.
		return driver.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
	}

	@Test
	public void helpAndAboutRowsOpenTheirPages() throws Exception {
		Activity help = follow(more(), R.id.more_help, MoreQAOneActivity.class);
		follow(help, R.id.qaButton1, MoreQATwoActivity.class);
		Activity about = follow(more(), R.id.more_about_row, MoreAboutActivity.class);
		follow(about, R.id.layoutAboutCompany, MoreAboutCompanyActivity.class);
		follow(about, R.id.layoutShare, com.umeng.fb.ConversationActivity.class);
	}

	@Test
	public void updateCheckOffersTheNewerVersionOnly() throws Exception {
		// the version installed is not newer
		driver.server.products.newestVersion = "1.0.0";
		// The same about page is tapped twice. The second tap gets a different tip, so each check
		// reads the server's newestVersion again: tip 10 when the newest is not newer than the
		// installed version, tip 13 when it is.
		Activity about = follow(more(), R.id.more_about_row, MoreAboutActivity.class);
		AppDriver.tap(about.findViewById(R.id.layoutCheckForUpgrade));
		assertEquals(10, driver.nextScreen(15000).getIntExtra("tiptype", 0));
		driver.server.products.newestVersion = "9.0";
		AppDriver.tap(about.findViewById(R.id.layoutCheckForUpgrade));
		Intent offer = driver.nextScreen(15000);
		assertEquals(13, offer.getIntExtra("tiptype", 0));
		// the offer's download button asks the download manager for the APK's address
		AppDriver.tap(driver.open(offer).findViewById(R.id.holder_primary_button));
		driver.settle(500);
		DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
		// Request 0 is the first request the download manager received, here the one the offer's
		// button made.
		assertEquals(AppConstants.apkDownloadUrl, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
		// once the system has the file, the app hands it to the package installer
		shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
		Intent install = driver.nextScreen(5000);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	/** The banks' card information, loaded at the start, shows on a card's back and on the buy page. */
	@Test
	public void eachBanksLimitsAndPhoneFromTheStartShowOnTheCardAndTheBuyPage() throws Exception {
		// The full launch runs first because the banks' card information is loaded only at start.
		driver.start();
		driver.loggedInWithAccount("a", "T001", "H001");
		AppDriver.tap(driver.open(AppDriver.screen(MoreActivity.class, AppDriver.sampleProduct())).findViewById(R.id.more_account));
		android.widget.ListView cards = (android.widget.ListView) driver.open(driver.nextScreen(15000)).findViewById(R.id.listView_paymode);
		View card = cards.getChildAt(0);
		// Clicking the first row shows the card's back, where the single limit text is filled in
		// later, hence the wait below.
		cards.performItemClick(card, 0, 0);
		android.widget.TextView single = (android.widget.TextView) card.findViewById(R.id.hxMoneyPaymentModeBalanceTextView2);
		driver.settleUntil(() -> single.getText().length() > 0, 5000);
		// 工商银行's single limit at the stand-in is 30000
		assertEquals("3万元", single.getText().toString());
		AppDriver.tap(card.findViewById(R.id.servicePhoneTextView));
		TipActivity tip = (TipActivity) driver.open(driver.nextScreen(5000));
		assertEquals(42, tip.getIntent().getIntExtra("tiptype", 0));
		AppDriver.tap(tip.findViewById(R.id.holder_primary_button));
		assertEquals("tel:95588", driver.nextScreen(5000).getDataString());
		BuyFundActivity buy = driver.open(AppDriver.screen(BuyFundActivity.class, AppDriver.sampleProduct()));
		// The buy page formats the same bank name and the limit of 30000 from the start, so both
		// pages share one loaded source.
		assertEquals(buy.getString(R.string.buy_product_max_amount_default, "工商银行", 30000), buy.maxAmountText);
	}

	@Test
	public void hotlineTipDialsTheNumberShown() throws Exception {
		Activity contact = follow(more(), R.id.more_contact, MoreContactUsActivity.class);
		TipActivity tip = (TipActivity) follow(contact, R.id.button1, TipActivity.class);
		AppDriver.tap(tip.findViewById(R.id.holder_primary_button));
		Intent call = driver.nextScreen(5000);
		// The contact tip dials with ACTION_CALL, while the card's service phone above is checked
		// only by its tel: data.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550100", call.getDataString());
	}

	@Test
	public void messagesAndDiscoveryRowsOpenTheirWebPages() throws Exception {
		Activity messages = follow(more(), R.id.more_messages, MoreActCenterActivity.class);
		// The messages row shows a web page inside the app rather than a native list, so the
		// loaded URL is what gets checked.
		String url = shadowOf((WebView) messages.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url, url.contains("/mobile/message/all.html"));
		// the discovery page's entries open their pages the same way
		Activity discovery = follow(more(), R.id.more_discovery, com.android.hxzq.hxMoney.activity.more.NewDiscoveryActivity.class);
		Activity page = follow(discovery, R.id.discoveryEntry1, MoreActCenterActivity.class);
		assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/fast/licai.html"));
	}

	@Test
	public void weChatIdIsCopiedAndWeChatOpensForSharing() throws Exception {
		android.content.ComponentName weChat = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// The package manager must report an installed activity with a MAIN/LAUNCHER filter under
		// that component before the contact page can start it.
		packages.addActivityIfNotPresent(weChat);
		android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(weChat, launcher);
		Activity contact = follow(more(), R.id.more_contact, MoreContactUsActivity.class);
		// The tap copies the ID to the clipboard and opens a dialog; the clipboard is checked
		// first, then the dialog.
		AppDriver.tap(contact.findViewById(R.id.imgQuestion));
		android.content.ClipboardManager clipboard = (android.content.ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(contact.getString(2131231323), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// The dialog's cancel button is the one that goes on to launch the app, as the started
		// intent's component shows.
		AppDriver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
		assertEquals(weChat, driver.nextScreen(5000).getComponent());
	}

	@Test
	public void aBannerShowsAndOpensTheActivityCentreWithTheEncryptedPhone() throws Exception {
		driver.loggedInWithAccount("a", "T001", "H001");
		MoreActivity more = more();
		android.support.v4.view.ViewPager banners = (android.support.v4.view.ViewPager) more.findViewById(R.id.more_banner_pager);
		// Banners load asynchronously, so the pager has no children until the server's answer is
		// in.
		driver.settleUntil(() -> banners.getChildCount() > 0, 10000);
		View banner = banners.getChildAt(0).findViewById(R.id.more_banner_content);
		// A non-null background shows that the banner's image was applied to its content view.
		assertNotNull(banner.getBackground());
		AppDriver.tap(banner);
		Intent intent = driver.nextScreen(5000);
		assertEquals(MoreActCenterActivity.class.getName(), intent.getComponent().getClassName());
		Activity centre = driver.open(intent);
		WebView page = (WebView) centre.findViewById(R.id.webview);
		String url = shadowOf(page).getLastLoadedUrl();
		assertTrue(url.startsWith(driver.web.url("activity")));
		// The text after "&m=" (3 characters, so +3) is taken to the end of the URL. It is
		// URL-decoded, Base64-decoded and DES-decrypted back to the logged-in phone number.
		String phone = URLDecoder.decode(url.substring(url.indexOf("&m=") + 3), "UTF-8");
		assertEquals("13800138000", new String(DesCipher.decryptDes(Base64.decode(phone, Base64.DEFAULT)), "UTF-8"));
		// The centre's page registers a JavaScript interface under this exact name, which its
		// scripts call.
		assertNotNull(shadowOf(page).getJavascriptInterface("JavaScriptInterface"));
	}

	@Test
	public void qatestInTheFeedbackOpensTheTestScreenWithTheNetInflow() throws Exception {
		driver.loggedInWithAccount("a", "T001", "H001");
		// the test screen asks for the test account's trades
		tradeserver.Users.User tester = new tradeserver.Users.User();
		tester.phone = "13900000000";
		tester.woAccount = "888800000493";
		java.util.HashMap<String, String> account = new java.util.HashMap<String, String>();
		account.put("tradeacco", "T9");
		account.put("hxtradeacco", "70000000480");
		tester.accounts.add(account);
		driver.server.users.users.put(tester.phone, tester);
		java.util.HashMap<String, String> pending = new java.util.HashMap<String, String>();
		pending.put("type", "2220");
		// The purchase is stamped with the current time in the server's yyyyMMddHHmmss format, so
		// it counts as a present-day order.
		pending.put("time", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
		pending.put("phone", tester.phone);
		pending.put("tradeacco", "T9");
		pending.put("amount", "1500.50");
		driver.server.trades.orders.add(pending);
		// a redemption is confirmed at once: it is done and leaves the net inflow as it is
		java.util.HashMap<String, String> redeemed = new java.util.HashMap<String, String>(pending);
		redeemed.put("type", "2241");
		redeemed.put("applicationVol", "300.00");
		driver.server.trades.orders.add(redeemed);
		Activity about = follow(more(), R.id.more_about_row, MoreAboutActivity.class);
		HXFeedBackActivity feedback = (HXFeedBackActivity) follow(about, R.id.layoutFeedback, HXFeedBackActivity.class);
		// Typing the word alone starts the test screen; nothing is submitted.
		AppDriver.enter(feedback.findViewById(R.id.etFeedback), "qatest");
		Intent next = driver.nextScreen(5000);
		assertEquals(com.android.hxzq.hxMoney.test.TestInterfaceActivity.class.getName(), next.getComponent().getClassName());
		Activity test = driver.open(next);
		AppDriver.tap(test.findViewById(R.id.query_button));
		android.widget.TextView result = (android.widget.TextView) test.findViewById(R.id.result_text);
		driver.settleUntil(() -> result.getText().length() > 0, 15000);
		assertEquals(test.getString(R.string.total_net_flow, "1500.50"), result.getText().toString());
	}

	@Test
	public void feedbackIsFiledUnderTheChosenKind() throws Exception {
		driver.loggedInWithAccount("a", "T001", "H001");
		Activity about = follow(more(), R.id.more_about_row, MoreAboutActivity.class);
		HXFeedBackActivity feedback = (HXFeedBackActivity) follow(about, R.id.layoutFeedback, HXFeedBackActivity.class);
		// the kinds come from the server's list
		ViewGroup kinds = (ViewGroup) feedback.findViewById(R.id.dropDownType);
		// The list starts with one child and grows once the server's kinds arrive. Index 1 is then
		// the first kind the server sent.
		driver.settleUntil(() -> kinds.getChildCount() > 1, 10000);
		AppDriver.tap(kinds.getChildAt(1));
		AppDriver.enter(feedback.findViewById(R.id.etFeedback), "转出太慢");
		AppDriver.tap(feedback.findViewById(R.id.btnSubmit));
		driver.settle(500);
		// The expected entry joins the chosen kind and the typed text, each followed by a plus
		// sign. After submitting, the page also finishes.
		assertEquals("操作问题+转出太慢+", new com.umeng.fb.e.a(feedback).c().get(0));
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void messageCentreShowsTodaysEntryAndGoesBack() throws Exception {
		// nothing in the app opens it (the messages row opens the web list): opened as the system would
		Activity centre = driver.open(new Intent(RuntimeEnvironment.getApplication(),
				com.android.hxzq.hxMoney.activity.more.MoreMessageCenterActivity.class));
		android.widget.ListView list = (android.widget.ListView) centre.findViewById(R.id.moreMessageList);
		// The centre's list always holds two entries, and the first row's content is the current
		// date.
		assertEquals(2, list.getAdapter().getCount());
		android.text.format.Time now = new android.text.format.Time("GMT+8");
		now.setToNow();
		android.widget.TextView date = (android.widget.TextView) list.getAdapter().getView(0, null, list)
				.findViewById(R.id.content);
		// Time's month counts from 0, hence the +1. Month and day are joined without zero padding,
		// in the GMT+8 zone, as the app builds them.
		assertEquals(now.year + "-" + (now.month + 1) + "-" + now.monthDay, date.getText().toString());
		AppDriver.tap(centre.findViewById(R.id.backButton));
		assertTrue(centre.isFinishing());
	}
}
