package tradeserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stand-in server's account opening: the banks a card may belong to (310222), the application
 * for a fund account with a bank card (401000/2101), kept until the user confirms it with the
 * bank's SMS code, which adds the account to the user's fund accounts.
 */
public class Accounts {
	/** Each bank as the bank list gives it: paybankcode and paybankname. */
	public final List<String[]> banks = new ArrayList<String[]>(List.of(new String[] { "002", "工商银行" },
			new String[] { "003", "农业银行" }, new String[] { "005", "建设银行" }));
	/** Open applications by hxtradeacco. */
	public final HashMap<String, HashMap<String, String>> applications = new HashMap<String, HashMap<String, String>>();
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
		server.on("401000/2101", request -> {
			Users.User user = null;
			for (Users.User each : users.users.values()) {
				if (each.woAccount.equals(request.GetValueByName("woAcco"))) {
					user = each;
				}
			}
			if (user == null) {
				throw new TradeServer.Failure("-1", "没有这个账户");
			}
			HashMap<String, String> application = new HashMap<String, String>();
			application.put("phone", user.phone);
			application.put("name", request.GetValueByName("investorName"));
			application.put("idno", request.GetValueByName("certificateNo"));
			application.put("bankcardid", request.GetValueByName("cardNo"));
			application.put("paybankcode", request.GetValueByName("payBankCode"));
			String hxTradeAccount = "H" + (100 + applications.size());
			applications.put(hxTradeAccount, application);
			return TradeServer.tag("err_code", "0") + TradeServer.tag("applicationNo", "A" + hxTradeAccount)
					+ TradeServer.tag("hxtradeacco", hxTradeAccount);
		});
	}
}
