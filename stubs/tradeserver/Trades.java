package tradeserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import com.brivodex.SwitchComm.HXCommXMLHandler;


/**
 * The stand-in server's trades: a purchase (401000/2220) or redemption (401000/2241) is checked
 * against the user's trade password and the account's bank card, then kept as an order. A
 * purchase is confirmed the next day, its amount becoming shares of the account; a redemption takes its shares from the account's
 * availableVol at once (for a product of interface 2 through the plan service, 402000/T006).
 * 31191627 answers a user's holdings with the day's income on them, 310219
 * the income of each of the last seven days, 310217 that of the last three months and 310218 their
 * sum; 310213 lists the orders of the account asked for as bill rows (a plan's deductions are
 * purchases naming its buyPlanNo). 310216 and 310227 answer the fund holdings and the cash holdings
 * (none here) that decide whether a user has bought. A conversion (401000/2236) moves all of the
 * account's shares to the target fund (its fundcode; until then they count for any fund asked for)
 * and clears the user's status for it. A fixed-investment plan
 * (401000/2059) is kept for its account, which 310229 answers, changed (205960) or
 * stopped (2060: kept with status H, unlisted); for a product of interface 2 the plan service (402000) makes it (I006), lists
 * the holder's plans by ID number (I005) and their confirmed deductions (S004), changes or
 * stops it (I007), and gives the product's yield (S010), the holder's shares (S001) and bonuses
 * (S005).
 */
public class Trades {
	public final List<HashMap<String, String>> orders = new ArrayList<HashMap<String, String>>();
	/** Fixed-investment plans: tradeacco, fundCode, amount, kkrq (the deduction day) and buyPlanNo. */
	public final List<HashMap<String, String>> plans = new ArrayList<HashMap<String, String>>();
	private final Users users;
	private final Products products;

	Trades(Users users, Products products) {
		this.users = users;
		this.products = products;
	}

	void install(TradeServer server) {
		server.on("401000/2059", request -> {
			Users.User user = trader(request);
			HashMap<String, String> account = account(user, request.GetValueByName("tradeacco"),
					request.GetValueByName("cardNo"));
			HashMap<String, String> plan = new HashMap<String, String>();
			plan.put("tradeacco", account.get("tradeacco"));
			plan.put("fundCode", request.GetValueByName("fundCode"));
			plan.put("amount", request.GetValueByName("amount"));
			plan.put("kkrq", request.GetValueByName("kkrq"));
			plan.put("buyPlanNo", "P" + (plans.size() + 1));
			plan.put("status", "1");
			plans.add(plan);
			return TradeServer.tag("err_code", "0") + TradeServer.tag("buyPlanNo", plan.get("buyPlanNo"));
		});
		// a plan's amount and day change (205960) or the plan stops (2060)
		server.on("401000/205960", request -> {
			HashMap<String, String> plan = plan(request);
			plan.put("amount", request.GetValueByName("amount"));
			plan.put("kkrq", request.GetValueByName("kkrq"));
			return TradeServer.tag("err_code", "0");
		});
		server.on("401000/2060", request -> {
			plan(request).put("status", "H");
			return TradeServer.tag("err_code", "0");
		});
		server.on("310229", request -> {
			StringBuilder rows = new StringBuilder(Users.ok());
			for (HashMap<String, String> plan : plans) {
				if (plan.get("tradeacco").equals(request.GetValueByName("tradeacco")) && !stopped(plan)) {
					rows.append("<row>");
					for (String key : plan.keySet()) {
						rows.append(TradeServer.tag(key, plan.get(key)));
					}
					rows.append("</row>");
				}
			}
			return rows.toString();
		});
		// the plan service of interface-2 products: a plan is made for a trade account (I006) and
		// the holder's plans are listed by ID number (I005)
		server.on("402000/I006", request -> {
			HashMap<String, String> account = account(trader(request), request.GetValueByName("tradeacco"), null);
			HashMap<String, String> plan = new HashMap<String, String>();
			plan.put("tradeacco", account.get("tradeacco"));
			plan.put("amount", request.GetValueByName("applysum"));
			plan.put("kkrq", request.GetValueByName("jyrq"));
			plan.put("buyPlanNo", "P" + (plans.size() + 1));
			plan.put("status", "1");
			plan.put("start", firstMonth(plan.get("kkrq")));
			plans.add(plan);
			return TradeServer.tag("errcode", "0") + TradeServer.tag("xyh", plan.get("buyPlanNo"));
		});
		// the plan takes the amount and day it is sent, and runs on (state A) or stops (state H)
		server.on("402000/I007", request -> {
			Users.User user = trader(request);
			for (HashMap<String, String> plan : plans) {
				if (plan.get("buyPlanNo").equals(request.GetValueByName("xyh"))) {
					account(user, plan.get("tradeacco"), null);
					plan.put("amount", request.GetValueByName("applysum"));
					plan.put("kkrq", request.GetValueByName("jyrq"));
					if ("H".equals(request.GetValueByName("state"))) {
						plan.put("status", "H");
					} else {
						plan.put("start", firstMonth(plan.get("kkrq")));
					}
					return TradeServer.tag("errcode", "0");
				}
			}
			throw new TradeServer.Failure("-1", "没有这个定投计划");
		});
		// a plan's confirmed deductions (S004), stopped or not: its purchases (orders naming its buyPlanNo) ordered before today
		server.on("402000/S004", request -> {
			for (HashMap<String, String> plan : plans) {
				if (plan.get("buyPlanNo").equals(request.GetValueByName("xyh"))) {
					StringBuilder rows = new StringBuilder(TradeServer.tag("errcode", "0")).append("<returnlist>");
					for (HashMap<String, String> order : orders) {
						if (plan.get("buyPlanNo").equals(order.get("buyPlanNo")) && beforeToday(order)) {
							rows.append("<row>").append(TradeServer.tag("confirmdate", order.get("time").substring(0, 8)))
									.append(TradeServer.tag("businflagStr", "定投计划"))
									.append(TradeServer.tag("tradeconfirmshare", order.get("amount"))).append("</row>");
						}
					}
					return rows.append("</returnlist>").toString();
				}
			}
			throw new TradeServer.Failure("-1", "没有这个定投计划");
		});
		server.on("402000/I005", request -> {
			StringBuilder rows = new StringBuilder(TradeServer.tag("errcode", "0")).append("<returnlist>");
			for (HashMap<String, String> account : holder(request).accounts) {
				for (HashMap<String, String> plan : plans) {
					if (plan.get("tradeacco").equals(account.get("tradeacco")) && !stopped(plan)) {
						rows.append("<row>").append(TradeServer.tag("xyh", plan.get("buyPlanNo")))
								.append(TradeServer.tag("applysum", plan.get("amount")))
								.append(TradeServer.tag("jyrq", plan.get("kkrq")))
								.append(TradeServer.tag("scjyy", plan.getOrDefault("start", "")))
								.append(TradeServer.tag("totalsucctime", "0")).append("</row>");
					}
				}
			}
			return rows.append("</returnlist>").toString();
		});
		// the holder's view of the plan product: its yield (S010), the shares of the holder's plan
		// accounts in it (S001) and the bonuses paid on them (S005: none, the stand-in pays none)
		server.on("402000/S010", request -> {
			holder(request);
			return TradeServer.tag("errcode", "0") + "<returnlist><row>"
					+ TradeServer.tag("incomeratio", String.format("%.3f%%", planProduct().yield)) + "</row></returnlist>";
		});
		server.on("402000/S001", request -> {
			StringBuilder rows = new StringBuilder(TradeServer.tag("errcode", "0")).append("<returnlist>");
			for (HashMap<String, String> account : holder(request).accounts) {
				if ("b".equals(account.get("acctright"))) {
					rows.append("<row>").append(TradeServer.tag("fundcode", planProduct().code))
							.append(TradeServer.tag("usableremainshare", account.getOrDefault("availableVol", "0.00")))
							.append("</row>");
				}
			}
			return rows.append("</returnlist>").toString();
		});
		server.on("402000/S005", request -> {
			holder(request);
			return TradeServer.tag("errcode", "0") + "<returnlist></returnlist>";
		});
		server.on("401000/2220", request -> {
			Users.User user = trader(request);
			HashMap<String, String> account = account(user, request.GetValueByName("tradeacco"),
					request.GetValueByName("cardNo"));
			HashMap<String, String> order = record("2220", user, account, request);
			order.put("taname", account.get("taname"));
			order.put("unconfirmed", "true");
			order.put("amount", request.GetValueByName("amount"));
			Calendar confirm = Calendar.getInstance();
			confirm.add(Calendar.DAY_OF_MONTH, 1);
			return TradeServer.tag("err_code", "0") + TradeServer.tag("applicationNo", "A" + orders.size())
					+ TradeServer.tag("confirmWorkDay", new SimpleDateFormat("yyyy-MM-dd").format(confirm.getTime()));
		});
		server.on("401000/2241", request -> {
			Users.User user = trader(request);
			HashMap<String, String> account = account(user, request.GetValueByName("tradeacco"),
					request.GetValueByName("cardNo"));
			redeem(account, request.GetValueByName("applicationVol"));
			record("2241", user, account, request).put("applicationVol", request.GetValueByName("applicationVol"));
			return TradeServer.tag("err_code", "0") + TradeServer.tag("applicationNo", "A" + orders.size());
		});
		// an interface-2 product's shares are redeemed through the plan service (T006)
		server.on("402000/T006", request -> {
			Users.User user = trader(request);
			HashMap<String, String> account = account(user, request.GetValueByName("tradeacco"), null);
			redeem(account, request.GetValueByName("applysum"));
			record("T006", user, account, request).put("applicationVol", request.GetValueByName("applysum"));
			return TradeServer.tag("errcode", "0");
		});
		server.on("310219", request -> {
			double total = holdings(request, null);
			double yield = products.find(request.GetValueByName("fundcode")).yield;
			StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
			Calendar day = Calendar.getInstance();
			for (int i = 0; i < 7; i++) {
				day.add(Calendar.DAY_OF_MONTH, -1);
				rows.append("<row>").append(TradeServer.tag("incomefpDate", new SimpleDateFormat("yyyyMMdd").format(day.getTime())))
						.append(TradeServer.tag("income", String.format("%.2f", total * (yield - 0.01 * i) / 100 / 365))).append("</row>");
			}
			return rows.toString();
		});
		server.on("310217", request -> {
			double total = holdings(request, null);
			double yield = products.find(request.GetValueByName("fundcode")).yield;
			StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
			Calendar month = Calendar.getInstance();
			for (int i = 0; i < 3; i++) {
				month.add(Calendar.MONTH, -1);
				rows.append("<row>").append(TradeServer.tag("month", new SimpleDateFormat("yyyyMM").format(month.getTime())))
						.append(TradeServer.tag("sunincome", String.format("%.2f", monthIncome(total, yield)))).append("</row>");
			}
			return rows.toString();
		});
		// the income so far of the customer's shares of the fund: the three months 310217 answers
		server.on("310218", request -> {
			double total = holdings(request, null);
			double yield = products.find(request.GetValueByName("fundcode")).yield;
			return TradeServer.tag("err_code", "0") + TradeServer.tag("totalIncome", String.format("%.2f", 3 * monthIncome(total, yield)));
		});
		server.on("401000/2236", request -> {
			Users.User user = trader(request);
			HashMap<String, String> account = account(user, request.GetValueByName("tradeacco"),
					request.GetValueByName("cardNo"));
			HashMap<String, String> order = record("2236", user, account, request);
			order.put("difundcode", request.GetValueByName("difundcode"));
			order.put("applicationVol", account.getOrDefault("availableVol", "0.00"));
			account.put("fundcode", request.GetValueByName("difundcode"));
			user.accountStatus = "0";
			return TradeServer.tag("err_code", "0") + TradeServer.tag("applicationNo", "A" + orders.size());
		});
		server.on("310213", request -> {
			String woAccount = request.GetValueByName("woacco");
			StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
			for (HashMap<String, String> order : orders) {
				Users.User user = users.users.get(order.get("phone"));
				if (!woAccount.equals(user.woAccount)
						|| !request.GetValueByName("hxtradeacco").equals(account(user, order.get("tradeacco"), null).get("hxtradeacco"))) {
					continue;
				}
				boolean purchase = "2220".equals(order.get("type"));
				// a purchase is confirmed on the day after it was ordered, a redemption at once
				boolean confirmed = !purchase || beforeToday(order);
				rows.append("<row>").append(TradeServer.tag("transactionTime", order.get("time")))
						.append(TradeServer.tag("opertype", purchase ? "申购" : "赎回"))
						.append(TradeServer.tag("status", confirmed ? "确认成功" : "已受理"))
						.append(TradeServer.tag("confirmedAmount", purchase ? order.get("amount") : "0"))
						.append(TradeServer.tag("confirmedVol", purchase ? "0" : order.get("applicationVol"))).append("</row>");
			}
			return rows.toString();
		});
		server.on("310216", request -> {
			StringBuilder rows = new StringBuilder();
			holdings(request, rows);
			return TradeServer.tag("err_code", "0") + rows;
		});
		server.on("310227", request -> TradeServer.tag("err_code", "0") + "<row>" + TradeServer.tag("amount", "0.00") + "</row>");
		server.on("31191627", request -> {
			StringBuilder rows = new StringBuilder();
			double total = holdings(request, rows);
			double yield = products.find(request.GetValueByName("fundcode")).yield;
			return TradeServer.tag("err_code", "0")
					+ "<lastincome>" + TradeServer.tag("income", String.format("%.2f", total * yield / 100 / 365)) + "</lastincome>"
					+ "<Asset>" + rows + "</Asset><ZtAsset><row>" + TradeServer.tag("amount", "0.00") + "</row></ZtAsset>";
		});
	}

	/** A month's income on the shares at the yearly yield (%), in fen, as 310217 answers it for each of its months. */
	private static double monthIncome(double shares, double yield) {
		return new java.math.BigDecimal(shares * yield / 100 / 12).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
	}

	/** The first deduction month (yyyyMM) for the day: this month while the day is still ahead, else the next. */
	private static String firstMonth(String day) {
		Calendar month = Calendar.getInstance();
		if (Integer.parseInt(day) <= month.get(Calendar.DAY_OF_MONTH)) {
			month.add(Calendar.MONTH, 1);
		}
		return new SimpleDateFormat("yyyyMM").format(month.getTime());
	}

	/** The user the trade request names, once its trade password is right. */
	private Users.User trader(HXCommXMLHandler request) throws TradeServer.Failure {
		confirmPurchases();
		Users.User user = users.user(request.GetValueByName("phone"));
		if (!user.tradePassword.equals(request.GetValueByName("apptrdpwd"))) {
			throw new TradeServer.Failure("1030", "交易密码错误");
		}
		return user;
	}

	/** Takes the volume off the account's available shares, which must cover it. */
	private static void redeem(HashMap<String, String> account, String applied) throws TradeServer.Failure {
		double available = Double.parseDouble(account.getOrDefault("availableVol", "0"));
		double volume = Double.parseDouble(applied);
		if (volume > available) {
			throw new TradeServer.Failure("-1", "可用份额不足");
		}
		account.put("availableVol", String.format("%.2f", available - volume));
	}

	/** The plan service's holder, whom the request names by ID number. */
	private Users.User holder(HXCommXMLHandler request) throws TradeServer.Failure {
		for (Users.User user : users.users.values()) {
			if (!user.idNo.isEmpty() && user.idNo.equals(request.GetValueByName("identityno"))) {
				return user;
			}
		}
		throw new TradeServer.Failure("-1", "没有这个客户");
	}

	/** The product that the plan service invests in: the one of interface 2. */
	private Products.Product planProduct() {
		for (Products.Product product : products.products) {
			if ("2".equals(product.interfaceType)) {
				return product;
			}
		}
		return null;
	}

	/** A stopped plan keeps its number and records, but is no longer listed. */
	private static boolean stopped(HashMap<String, String> plan) {
		return "H".equals(plan.get("status"));
	}

	/** The trader's plan that the request names by buyPlanNo. */
	private HashMap<String, String> plan(HXCommXMLHandler request) throws TradeServer.Failure {
		Users.User user = trader(request);
		for (HashMap<String, String> plan : plans) {
			if (plan.get("buyPlanNo").equals(request.GetValueByName("buyPlanNo"))) {
				account(user, plan.get("tradeacco"), request.GetValueByName("cardNo"));
				return plan;
			}
		}
		throw new TradeServer.Failure("-1", "没有这个定投计划");
	}

	/** Whether the order was placed before today, which confirms a purchase. */
	private static boolean beforeToday(HashMap<String, String> order) {
		return order.get("time").compareTo(new SimpleDateFormat("yyyyMMdd").format(new java.util.Date())) < 0;
	}

	/** Purchases ordered before today are confirmed: their amount becomes shares (at 1.00) of their account. */
	private void confirmPurchases() {
		for (HashMap<String, String> order : orders) {
			if (beforeToday(order) && order.remove("unconfirmed") != null) {
				for (HashMap<String, String> account : users.users.get(order.get("phone")).accounts) {
					if (account.get("tradeacco").equals(order.get("tradeacco"))) {
						double shares = Double.parseDouble(account.getOrDefault("availableVol", "0"))
								+ Double.parseDouble(order.get("amount"));
						account.put("availableVol", String.format("%.2f", shares));
					}
				}
			}
		}
	}

	/** Keeps an order of the type for the account, with the fields every order has. */
	private HashMap<String, String> record(String type, Users.User user, HashMap<String, String> account,
			HXCommXMLHandler request) {
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("type", type);
		order.put("time", new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
		order.put("phone", user.phone);
		order.put("tradeacco", account.get("tradeacco"));
		order.put("cardNo", account.get("bankcardid"));
		order.put("fundCode", request.GetValueByName("fundCode"));
		orders.add(order);
		return order;
	}

	/** The total availableVol of the request's woacco, each account also written as a row if asked. */
	private double holdings(HXCommXMLHandler request, StringBuilder rows) {
		confirmPurchases();
		String woAccount = request.GetValueByName("woacco");
		String fund = request.GetValueByName("fundcode");
		double total = 0;
		for (Users.User user : users.users.values()) {
			if (!woAccount.equals(user.woAccount)) {
				continue;
			}
			for (HashMap<String, String> account : user.accounts) {
				if (account.containsKey("fundcode") && fund != null && !fund.isEmpty() && !fund.equals(account.get("fundcode"))) {
					continue;
				}
				String volume = account.getOrDefault("availableVol", "0.00");
				total += Double.parseDouble(volume);
				if (rows != null) {
					rows.append("<row>").append(TradeServer.tag("tradeacco", account.get("tradeacco")))
							.append(TradeServer.tag("availableVol", volume)).append("</row>");
				}
			}
		}
		return total;
	}

	/** The user's account with the trade account and card; the plan service names no card (null). */
	static HashMap<String, String> account(Users.User user, String tradeAccount, String card) throws TradeServer.Failure {
		for (HashMap<String, String> account : user.accounts) {
			if (account.get("tradeacco").equals(tradeAccount) && (card == null || account.get("bankcardid").equals(card))) {
				return account;
			}
		}
		throw new TradeServer.Failure("-1", "没有这个交易账户");
	}
}
