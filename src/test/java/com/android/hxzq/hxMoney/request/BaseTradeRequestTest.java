/*
 * Tests the XML and request type that BaseTradeRequest methods produce. Recorder overrides the
 * sending and progress methods to store each XML string and type in two parallel lists instead of
 * sending them. The tests fill the static RequestBuilder.userInfo, call a request method and check
 * the recorded entry.
 */
package com.android.hxzq.hxMoney.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.SimpleRecord;

@RunWith(RobolectricTestRunner.class)
public class BaseTradeRequestTest {

	/** Keeps what each request method hands on to be sent. */
	static class Recorder extends BaseTradeRequest {
		/**
		 * The entry at index i of codes is the type sent with xml entry i; a plain sendRequest
		 * records 0.
		 */
		final ArrayList<String> xml = new ArrayList<String>();
		final ArrayList<Integer> codes = new ArrayList<Integer>();

		/**
		 * Progress calls are empty so requests can run without any dialog.
		 */
		public void showProgress() {
		}

		public void hideProgress() {
		}

		public int sendRequest(String xmlCondition) {
			xml.add(xmlCondition);
			codes.add(0);
			return 0;
		}

		public int sendRequestWithCode(String xmlCondition, int type) {
			xml.add(xmlCondition);
			codes.add(type);
			return 0;
		}
	}

	/**
	 * Builds accounts that differ only by company, so each test controls which account matches a
	 * product.
	 */
	static FundAccount account(String company) {
		FundAccount account = new FundAccount();
		account.taName = company;
		account.tradeAccount = "T001";
		account.hxTradeAccount = "H001";
		account.accRight = "a";
		account.bankNo = "6222020200112233445";
		account.bankCode = "002";
		account.bankName = "工商银行";
		account.bankProvinceCode = "44";
		account.bankCityCode = "4403";
		return account;
	}

	@Test
	public void loginSendsThePhoneAndTheLoginPassword() {
		// userInfo is static and shared across tests, so each test clears it before filling it.
		RequestBuilder.userInfo.clear();
		RequestBuilder.userInfo.mobile = "13800138000";
		RequestBuilder.userInfo.loginPassword = "0478";
		Recorder request = new Recorder();
		request.loginWithPassword();
		String xml = request.xml.get(0);
		assertTrue(xml.contains("<func_id>310205</func_id>"));
		assertTrue(xml.contains("<phone>13800138000</phone>"));
		assertTrue(xml.contains("<loginpwd>0478</loginpwd>"));
		// Login goes through sendRequestWithCode with type 461.
		assertEquals(461, (int) request.codes.get(0));
	}

	@Test
	public void purchaseUsesTheAccountOfTheProductsCompanyAndCard() {
		RequestBuilder.userInfo.clear();
		// Two accounts at different companies are added; the one matching the record's company is
		// added second, with false.
		RequestBuilder.userInfo.addFundAccount(account("其他基金"), true);
		RequestBuilder.userInfo.addFundAccount(account("示例基金"), false);
		// extraInfo is expected to appear as the apptrdpwd element.
		RequestBuilder.userInfo.extraInfo = "123456";
		SimpleRecord record = new SimpleRecord();
		record.fundCode = "000569";
		record.amount = "1000";
		record.interfaceType = "1";
		record.companyName = "示例基金";
		Recorder request = new Recorder();
		request.submitRedeem(record, account("示例基金"));
		String xml = request.xml.get(0);
		assertTrue(xml.contains("<func_id>401000</func_id>"));
		assertTrue(xml.contains("<transName>2220</transName>"));
		assertTrue(xml.contains("<fundCode>000569</fundCode>"));
		assertTrue(xml.contains("<amount>1000</amount>"));
		// The trade account and card number come from the account whose company matches
		// record.companyName, "示例基金".
		assertTrue(xml.contains("<tradeacco>T001</tradeacco>"));
		assertTrue(xml.contains("<cardNo>6222020200112233445</cardNo>"));
		assertTrue(xml.contains("<apptrdpwd>123456</apptrdpwd>"));
		// The request is sent with type 441.
		assertEquals(441, (int) request.codes.get(0));
	}

	@Test
	public void purchaseWithoutAnAccountAtTheCompanySendsNothingUseful() {
		RequestBuilder.userInfo.clear();
		RequestBuilder.userInfo.addFundAccount(account("其他基金"), true);
		SimpleRecord record = new SimpleRecord();
		record.companyName = "示例基金";
		Recorder request = new Recorder();
		// userInfo has no account at the record's company, and a request is still sent, but with
		// empty XML; xml.get(0) requires that send to have happened.
		request.submitRedeem(record, account("其他基金"));
		assertEquals("", request.xml.get(0));
	}
}
