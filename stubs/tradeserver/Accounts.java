package tradeserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.brivodex.SwitchComm.HXCommXMLHandler;

/**
 * The stand-in server's account opening: the banks a card may belong to (310222) with their limits
 * and service phones (310263), the application
 * for a fund account with a bank card (401000/2101), kept until the user confirms it with the
 * bank's SMS code (401000/20112), which adds the account to the user's fund accounts; another card
 * (2022) or a new card in place of the old one (2051), confirmed the same way; and whether
 * the phone opened one before (310236); whether a card may change (401000/2061) and taking a card
 * off (401000/2031); a plan account's card, checked by paying a small order through ChinaPay
 * (402000/B026 makes the order, 310260 tells whether it was paid and then opens the "b" account).
 */
public class Accounts {
	/**
	 * Each bank as the bank list gives it, paybankcode and paybankname, the province and city of
	 * the branch that issues its cards here, its single, daily and monthly limits (yuan; no monthly
	 * limit is "") and its two service phones.
	 */
	public final List<String[]> banks = new ArrayList<String[]>(List.of(
			new String[] { "002", "工商银行", "44", "4403", "30000", "50000", "200000", "95588", "4008895588" },
			new String[] { "003", "农业银行", "11", "1100", "20000", "50000", "", "95599", "4008895599" },
			new String[] { "005", "建设银行", "31", "3100", "5000", "5000", "100000", "95533", "4008895533" }));
	/** Open applications by hxtradeacco. */
	public final HashMap<String, HashMap<String, String>> applications = new HashMap<String, HashMap<String, String>>();
	/** The accounts that the bank's codes opened, by code. */
	private final HashMap<String, HashMap<String, String>> opened = new HashMap<String, HashMap<String, String>>();
	/** The card checks' payment orders by merchant order id: the user's phone and the card. */
	private final HashMap<String, HashMap<String, String>> orders = new HashMap<String, HashMap<String, String>>();
	private final Users users;

	Accounts(Users users) {
		this.users = users;
	}

	void install(TradeServer server) {
		server.on("310222", request -> {
			StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
			for (String[] bank : banks) {
				rows.append("<row>").append(TradeServer.tag("paybankcode", bank[0]))
						.append(TradeServer.tag("paybankname", bank[1])).append("</row>");
			}
			return rows.toString();
		});
		// the banks' card information: their limits and service phones
		server.on("310263", request -> {
			StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
			for (String[] bank : banks) {
				rows.append("<row>").append(TradeServer.tag("paybankcode", bank[0]))
						.append(TradeServer.tag("paybankname", bank[1])).append(TradeServer.tag("singlelimit", bank[4]))
						.append(TradeServer.tag("daylimit", bank[5])).append(TradeServer.tag("monthlimit", bank[6]))
						.append(TradeServer.tag("servicephone", bank[7])).append(TradeServer.tag("backupphone", bank[8])).append("</row>");
			}
			return rows.toString();
		});
		server.on("401000/2101", request -> {
			// a new customer names the wo account; one who adds a card, the account it goes with
			Users.User user = null;
			for (Users.User each : users.users.values()) {
				if (each.woAccount.equals(request.GetValueByName("woAcco"))) {
					user = each;
				}
				for (HashMap<String, String> account : each.accounts) {
					if (account.get("hxtradeacco").equals(request.GetValueByName("hxtradeacco"))) {
						user = each;
					}
				}
			}
			if (user == null) {
				throw new TradeServer.Failure("-1", "没有这个账户");
			}
			HashMap<String, String> application = new HashMap<String, String>();
			application.put("phone", user.phone);
			String name = request.GetValueByName("investorName");
			application.put("name", name.isEmpty() ? user.name : name);
			String idNo = request.GetValueByName("certificateNo");
			application.put("idno", idNo.isEmpty() ? user.idNo : idNo);
			application.put("bankcardid", request.GetValueByName("cardNo"));
			application.put("paybankcode", request.GetValueByName("payBankCode"));
			application.put("bankprovincecode", request.GetValueByName("bankProvinceCode"));
			application.put("bankcitycode", request.GetValueByName("bankCityCode"));
			String telNo = request.GetValueByName("telNo");
			application.put("telno", telNo == null || telNo.isEmpty() ? user.phone : telNo);
			String hxTradeAccount = "H" + (100 + applications.size());
			applications.put(hxTradeAccount, application);
			// the bank sends its code to the card's phone
			users.sendCode(application.get("telno"));
			return TradeServer.tag("err_code", "0") + TradeServer.tag("applicationNo", "A" + hxTradeAccount)
					+ TradeServer.tag("hxtradeacco", hxTradeAccount);
		});
		// the bank's code confirms the application: the user gets the fund account with the card
		server.on("401000/20112", request -> {
			HashMap<String, String> application = confirmed(request);
			String hxTradeAccount = request.GetValueByName("applicationNo").substring(1);
			Users.User user = users.users.get(application.get("phone"));
			if (user.idNo.isEmpty()) {
				user.name = application.get("name");
				user.idNo = application.get("idno");
			}
			HashMap<String, String> account = new HashMap<String, String>();
			account.put("taname", Products.COMPANY);
			account.put("tradeacco", "T" + hxTradeAccount);
			account.put("hxtradeacco", hxTradeAccount);
			account.put("acctright", "a");
			account.put("bankcardid", application.get("bankcardid"));
			account.put("paybankcode", application.get("paybankcode"));
			account.put("bankprovincecode", application.get("bankprovincecode"));
			account.put("bankcitycode", application.get("bankcitycode"));
			account.put("availableVol", "0");
			String[] bank = bank(application.get("paybankcode"));
			if (bank != null) {
				account.put("bankname", bank[1]);
			}
			user.accounts.add(account);
			return TradeServer.tag("err_code", "0") + TradeServer.tag("tradeacco", account.get("tradeacco"));
		});
		// another card for a customer's fund company: the bank's code confirms the application and
		// the account with the card is added (2022); 2011 answers the trade account that the code
		// opened and 310223 binds the card to it
		server.on("401000/2022", request -> {
			HashMap<String, String> application = confirmed(request);
			HashMap<String, String> account = new HashMap<String, String>();
			account.put("taname", request.GetValueByName("taname"));
			account.put("hxtradeacco", request.GetValueByName("hxtradeacco"));
			account.put("tradeacco", "T" + request.GetValueByName("hxtradeacco"));
			account.put("acctright", request.GetValueByName("acctright"));
			account.put("bankname", request.GetValueByName("bankname"));
			account.put("bankcardid", request.GetValueByName("bankcardid"));
			account.put("paybankcode", request.GetValueByName("payBankCode"));
			account.put("bankprovincecode", request.GetValueByName("bankprovincecode"));
			account.put("bankcitycode", request.GetValueByName("bankcitycode"));
			account.put("availableVol", "0");
			users.users.get(application.get("phone")).accounts.add(account);
			opened.put(request.GetValueByName("verCode"), account);
			return TradeServer.tag("err_code", "0");
		});
		// a new card in place of the account's old one, confirmed with the bank's code
		server.on("401000/2051", request -> {
			confirmed(request);
			HashMap<String, String> account = card(request.GetValueByName("oldBankCard"));
			if (!account.get("tradeacco").equals(request.GetValueByName("tradeacco"))) {
				throw new TradeServer.Failure("-1", "没有这个交易账户");
			}
			account.put("bankname", request.GetValueByName("bankname"));
			account.put("bankcardid", request.GetValueByName("bankcardid"));
			account.put("paybankcode", request.GetValueByName("payBankCode"));
			opened.put(request.GetValueByName("verCode"), account);
			return TradeServer.tag("err_code", "0");
		});
		server.on("401000/2011", request -> {
			HashMap<String, String> account = opened.get(request.GetValueByName("verCode"));
			if (account == null) {
				throw new TradeServer.Failure("-1", "没有这个申请");
			}
			return TradeServer.tag("err_code", "0") + TradeServer.tag("tradeacco", account.get("tradeacco"));
		});
		server.on("310223", request -> {
			card(request.GetValueByName("bankcardid"));
			return Users.ok();
		});
		// a card may change or go while nothing is on its way through it
		server.on("401000/2061", request -> {
			card(request.GetValueByName("cardNo"));
			return TradeServer.tag("err_code", "0");
		});
		server.on("401000/2031", request -> {
			HashMap<String, String> account = card(request.GetValueByName("cardNo"));
			for (Users.User user : users.users.values()) {
				user.accounts.remove(account);
			}
			return TradeServer.tag("err_code", "0");
		});
		server.on("402000/B026", request -> {
			Users.User user = null;
			for (Users.User each : users.users.values()) {
				if (each.woAccount.equals(request.GetValueByName("woacco"))) {
					user = each;
				}
			}
			if (user == null) {
				throw new TradeServer.Failure("-1", "没有这个账户");
			}
			if (user.idNo.isEmpty()) {
				user.name = request.GetValueByName("customerappellation");
				user.idNo = request.GetValueByName("identityno");
			}
			HashMap<String, String> order = new HashMap<String, String>();
			order.put("phone", user.phone);
			order.put("bankcardid", request.GetValueByName("bankacco"));
			order.put("bankname", request.GetValueByName("bankname"));
			order.put("paybankcode", request.GetValueByName("bankserial"));
			String orderId = "M" + (1000 + orders.size());
			orders.put(orderId, order);
			// this function's answers use the errcode convention; this code asks for the payment
			return TradeServer.tag("errcode", "ETS-5BP0000") + TradeServer.tag("merorderid", orderId)
					+ TradeServer.tag("merid", "808080") + TradeServer.tag("merordertime",
							new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()))
					+ TradeServer.tag("charactercode", "K" + orderId) + TradeServer.tag("sign", "S" + orderId);
		});
		// once ChinaPay has the order paid, the card is the user's plan account
		server.on("310260", request -> {
			String orderId = request.GetValueByName("merOrderId");
			HashMap<String, String> order = orders.get(orderId);
			if (order == null) {
				throw new TradeServer.Failure("-1", "没有这个订单");
			}
			if (!com.lanvilio.chinapay.activity.Initialize.paidOrders.contains(orderId)) {
				return TradeServer.tag("err_code", "0") + TradeServer.tag("hx_status", "1");
			}
			// the first answer after the payment opens the account; the order keeps no phone then
			String phone = order.remove("phone");
			// a customer who holds a plan account on that card keeps it
			if (phone != null && users.users.get(phone).accounts.stream()
					.noneMatch(held -> "b".equals(held.get("acctright")) && order.get("bankcardid").equals(held.get("bankcardid")))) {
				HashMap<String, String> account = new HashMap<String, String>(order);
				account.put("taname", Products.COMPANY);
				account.put("tradeacco", "T" + orderId);
				account.put("hxtradeacco", orderId);
				account.put("acctright", "b");
				String[] bank = bank(order.get("paybankcode"));
				if (bank != null) {
					account.put("bankprovincecode", bank[2]);
					account.put("bankcitycode", bank[3]);
				}
				account.put("availableVol", "0");
				users.users.get(phone).accounts.add(account);
			}
			return TradeServer.tag("err_code", "0") + TradeServer.tag("hx_status", "0");
		});
		// a user who has set a trade password opened an account before: the app logs in instead
		server.on("310236", request -> {
			// this function's answers use the errcode convention, which the app reads for it
			if (!users.user(request.GetValueByName("phone")).tradePassword.isEmpty()) {
				return TradeServer.tag("errcode", "-1") + TradeServer.tag("errmsg", "该手机号已开户");
			}
			return Users.ok();
		});
	}

	/**
	 * The application the request names (applicationNo), once the bank's code (verCode) is right;
	 * a confirmed application is used up, a wrong code leaves it for another try.
	 */
	private HashMap<String, String> confirmed(HXCommXMLHandler request) throws TradeServer.Failure {
		String hxTradeAccount = request.GetValueByName("applicationNo").substring(1);
		HashMap<String, String> application = applications.get(hxTradeAccount);
		if (application == null) {
			throw new TradeServer.Failure("-1", "没有这个申请");
		}
		users.checkCode(application.get("telno"), request.GetValueByName("verCode"));
		applications.remove(hxTradeAccount);
		return application;
	}

	/** The fund account that holds the card. */
	HashMap<String, String> card(String cardNo) throws TradeServer.Failure {
		for (Users.User user : users.users.values()) {
			for (HashMap<String, String> account : user.accounts) {
				if (account.get("bankcardid").equals(cardNo)) {
					return account;
				}
			}
		}
		throw new TradeServer.Failure("-1", "没有这张银行卡");
	}

	/** The bank of the table with the paybankcode, or null. */
	private String[] bank(String code) {
		for (String[] bank : banks) {
			if (bank[0].equals(code)) {
				return bank;
			}
		}
		return null;
	}
}
