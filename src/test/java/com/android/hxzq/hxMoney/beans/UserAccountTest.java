/*
 * Checks that UserAccount survives a round trip through SharedPreferences: a user with one fund
 * account is saved, the raw stored phone entry is checked for the plain number, and a fresh
 * UserAccount loads every field back.
 */
package com.android.hxzq.hxMoney.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

	@Test
	public void savedUserComesBackWithItsFundAccountAndEncryptedFields() {
		Context context = RuntimeEnvironment.getApplication();
		UserAccount user = new UserAccount();
		user.mobile = "13800138000";
		user.certificateNo = "11010519491231002X";
		user.userName = "张三";
		user.woAccount = "W100";
		FundAccount account = new FundAccount();
		account.taName = "示例基金";
		account.tradeAccount = "T001";
		account.hxTradeAccount = "H001";
		account.accRight = "a";
		account.bankNo = "6222020200112233445";
		account.bankCode = "002";
		account.bankName = "工商银行";
		account.bankProvinceCode = "44";
		account.bankCityCode = "4403";
		// loaded.fundAccount is later expected to be this account, so it is added with true.
		user.addFundAccount(account, true);
		user.saveToPreferences(context, null);

		// The raw value is read straight from the "preferenceTradeAccount" file under
		// "MobileCode", bypassing UserAccount, to show what actually lands on disk.
		String stored = context.getSharedPreferences("preferenceTradeAccount", Context.MODE_PRIVATE).getString("MobileCode", "");
		assertFalse("the phone is stored encrypted", stored.contains("13800138000"));

		// A new instance ensures the values can come only from preferences and not from the saved
		// object.
		UserAccount loaded = new UserAccount();
		loaded.loadFromPreferences(context, null);
		assertEquals("13800138000", loaded.mobile);
		assertEquals("11010519491231002X", loaded.certificateNo);
		assertEquals("张三", loaded.userName);
		assertEquals("W100", loaded.woAccount);
		assertEquals(1, loaded.fundAccounts.size());
		assertEquals("6222020200112233445", loaded.fundAccount.bankNo);
		assertEquals("示例基金", loaded.fundAccount.taName);
	}
}
