package tradeserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;


/**
 * The stand-in server's trades: a purchase (401000/2220) is checked against the user's trade
 * password and the account's bank card, then kept as an order; it is confirmed the next day.
 */
public class Trades {
	public final List<HashMap<String, String>> orders = new ArrayList<HashMap<String, String>>();
	private final Users users;

	Trades(Users users) {
		this.users = users;
	}

	void install(TradeServer server) {
		server.on("401000/2220", request -> {
			Users.User user = users.user(request.GetValueByName("phone"));
			if (!user.tradePassword.equals(request.GetValueByName("apptrdpwd"))) {
				throw new TradeServer.Failure("1030", "交易密码错误");
			}
			HashMap<String, String> account = account(user, request.GetValueByName("tradeacco"),
					request.GetValueByName("cardNo"));
			HashMap<String, String> order = new HashMap<String, String>();
			order.put("type", "2220");
			order.put("phone", user.phone);
			order.put("taname", account.get("taname"));
			order.put("tradeacco", account.get("tradeacco"));
			order.put("cardNo", account.get("bankcardid"));
			order.put("fundCode", request.GetValueByName("fundCode"));
			order.put("amount", request.GetValueByName("amount"));
			orders.add(order);
			Calendar confirm = Calendar.getInstance();
			confirm.add(Calendar.DAY_OF_MONTH, 1);
			return TradeServer.tag("err_code", "0") + TradeServer.tag("applicationNo", "A" + orders.size())
					+ TradeServer.tag("confirmWorkDay", new SimpleDateFormat("yyyy-MM-dd").format(confirm.getTime()));
		});
	}

	static HashMap<String, String> account(Users.User user, String tradeAccount, String card) throws TradeServer.Failure {
		for (HashMap<String, String> account : user.accounts) {
			if (account.get("tradeacco").equals(tradeAccount) && account.get("bankcardid").equals(card)) {
				return account;
			}
		}
		throw new TradeServer.Failure("-1", "没有这个交易账户");
	}
}
