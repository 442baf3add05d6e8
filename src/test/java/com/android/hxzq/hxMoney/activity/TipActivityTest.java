/*
 * Robolectric tests for TipActivity, the screen that shows a tip chosen by an integer type and a
 * content string. Each test opens it through openTip, which has a host activity call showTip,
 * picks up the intent that call started and builds TipActivity from it. Buttons are pressed with
 * AppDriver.tap, and the test checks what follows: finishing, the result code, login state or the
 * next screen started.
 */
package com.android.hxzq.hxMoney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.hxzq.hxMoney.AppDriver;
import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.MoreAboutCompanyActivity;
import com.android.hxzq.hxMoney.request.RequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class TipActivityTest {

	/** Opens a tip from a screen as the app does, and returns the started tip screen. */
	private TipActivity openTip(int type, String content) {
		// MoreAboutCompanyActivity only serves as a host that owns showTip, so the tip is launched
		// the same way the app launches it.
		Robolectric.buildActivity(MoreAboutCompanyActivity.class).setup().get().showTip(type, content);
		// getNextStartedActivity removes the intent from the shadow application's queue, so each
		// openTip call takes exactly the intent its own showTip started.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TipActivity.class.getName(), intent.getComponent().getClassName());
		// The tip is built with that intent so it sees the type and content extras that showTip
		// put in.
		return Robolectric.buildActivity(TipActivity.class, intent).setup().get();
	}

	@Test
	public void errorTipShowsTheTextForTheCodeAndItsButton() {
		TipActivity tip = openTip(6, "-8880008");
		TextView content = (TextView) tip.findViewById(R.id.holder_content);
		// The expected text is read through a raw resource id, not written as a literal, so the
		// check follows the string resources.
		assertEquals(tip.getString(2131231172), content.getText().toString());
		assertEquals(View.VISIBLE, tip.findViewById(R.id.holder_primary_button).getVisibility());
		// Pressing the primary button should only close the tip; no result or next screen is
		// checked here.
		AppDriver.tap(tip.findViewById(R.id.holder_primary_button));
		assertTrue(tip.isFinishing());
	}

	@Test
	public void logoutTipClearsTheLoginAndGoesHome() throws Exception {
		AppDriver driver = new AppDriver();
		// A logged-in user with one fund account is set up first, so the logout has state to
		// clear.
		driver.loggedInWithAccount("a", "T001", "H001");
		TipActivity tip = openTip(9, "");
		assertEquals(View.VISIBLE, tip.findViewById(R.id.holder_secondary_button).getVisibility());
		AppDriver.tap(tip.findViewById(R.id.holder_primary_button));
		assertFalse(ApplicationHlb.isLogin);
		assertEquals("", RequestBuilder.userInfo.mobile);
		// After the tap, the next started activity must be MainActivity.
		Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		driver.close();
	}

	@Test
	public void resultTipReturnsTheCodeItsCallerWaitsFor() {
		// the phone page waits for 25 to go on and 24 to stay
		TipActivity tip = openTip(24, "");
		AppDriver.tap(tip.findViewById(R.id.holder_primary_button));
		// The primary button finishes with result 25; the tip then has to be opened again because
		// this one is finishing.
		assertEquals(25, shadowOf(tip).getResultCode());
		assertTrue(tip.isFinishing());
		tip = openTip(24, "");
		AppDriver.tap(tip.findViewById(R.id.holder_secondary_button));
		// The secondary button sets result 24 instead.
		assertEquals(24, shadowOf(tip).getResultCode());
	}

	@Test
	public void backClosesTheTipWithoutActing() {
		TipActivity tip = openTip(47, "");
		tip.onBackPressed();
		assertTrue(tip.isFinishing());
		// Back sets no result, so the code stays at Activity.RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(tip).getResultCode());
	}
}
