package tradeserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;


/**
 * The stand-in server's users: registration by phone with an SMS code and a gesture (310226,
 * 310201, 310233, 310234, 310232), login with the gesture (310205, five wrong tries lock it),
 * changing the gesture with the old one or the ID number (310224) and finding it again by name,
 * ID number and SMS code (310235, 310239, 310240, 310207), changing the trade
 * password with the old one (310225) or with an SMS code (310208), checking it (310206) and the account's status
 * (310241).
 */
public class Users {
	static final int MAX_TRIES = 5;

	/** One registered user and the fund accounts login returns. */
	public static class User {
		public String phone;
		public String gesture;
		public String tradePassword = "";
		/** 310241's status: "0" when the account may buy, anything else sends the user to convert. */
		public String accountStatus = "0";
		public String woAccount;
		public String name = "";
		public String idNo = "";
		public int failedLogins = 0;
		public boolean loggedIn = false;
		public final List<HashMap<String, String>> accounts = new ArrayList<HashMap<String, String>>();
	}

	public final HashMap<String, User> users = new HashMap<String, User>();
	/** Phones whose SMS code was checked and not yet used for a new gesture. */
	private final java.util.HashSet<String> verified = new java.util.HashSet<String>();
	/** The last SMS code sent to each phone; a test reads it as the user reads the message. */
	public final HashMap<String, String> smsCodes = new HashMap<String, String>();
	private final Random random = new Random();
	private int nextWoAccount = 1000;

	void install(TradeServer server) {
		server.on("310226", request -> {
			user(request.GetValueByName("phone"));
			return ok();
		});
		server.on("310201", request -> ok() + TradeServer.tag("woacco", "W" + (nextWoAccount++)));
		server.on("310233", request -> sendCode(request.GetValueByName("phone")));
		// status 1: the user is known by name and ID number, who prove it first; 2: by phone only
		server.on("310235", request -> {
			User user = user(request.GetValueByName("phone"));
			return sendCode(user.phone) + TradeServer.tag("status", user.idNo.isEmpty() ? "2" : "1");
		});
		server.on("310234", request -> checkCode(request.GetValueByName("phone"), request.GetValueByName("verifycode")));
		server.on("310240", request -> {
			String answer = checkCode(request.GetValueByName("phone"), request.GetValueByName("checkcode"));
			verified.add(request.GetValueByName("phone"));
			return answer;
		});
		server.on("310232", request -> {
			User user = new User();
			user.phone = request.GetValueByName("phone");
			user.gesture = request.GetValueByName("loginpwd");
			user.woAccount = request.GetValueByName("woacco");
			users.put(user.phone, user);
			return ok();
		});
		server.on("310205", request -> login(user(request.GetValueByName("phone")), request.GetValueByName("loginpwd")));
		server.on("310224", request -> {
			User user = user(request.GetValueByName("phone"));
			// without the old gesture, the user is known by the ID number the flow asked for
			String old = request.GetValueByName("loginpwd");
			if (old.isEmpty() ? user.idNo.isEmpty() || !user.idNo.equals(request.GetValueByName("idno")) : !user.gesture.equals(old)) {
				throw new TradeServer.Failure("-8880009", "原手势密码错误");
			}
			user.gesture = request.GetValueByName("newloginpwd");
			return ok();
		});
		// the first trade password, set while opening the account, names the user by ID number
		server.on("310225", request -> {
			User user = userByPhoneOrIdNo(request);
			if (!user.tradePassword.equals(request.GetValueByName("apptrdpwd"))) {
				throw new TradeServer.Failure("1030", "交易密码错误");
			}
			user.tradePassword = request.GetValueByName("newtrdpwd");
			return ok();
		});
		server.on("310206", request -> {
			if (!user(request.GetValueByName("phone")).tradePassword.equals(request.GetValueByName("apptrdpwd"))) {
				throw new TradeServer.Failure("1030", "交易密码错误");
			}
			return ok();
		});
		// the app sends the account's hxtradeacco under woAcco
		server.on("310241", request -> {
			for (User user : users.values()) {
				for (HashMap<String, String> account : user.accounts) {
					if (request.GetValueByName("woAcco").equals(account.get("hxtradeacco"))) {
						return ok() + "<row>" + TradeServer.tag("status", user.accountStatus) + "</row>";
					}
				}
			}
			throw new TradeServer.Failure("-1", "没有这个账户");
		});
		// the forgotten trade password: the user is known by phone or, from the identity page, by ID
		// number, and proves it with the SMS code
		server.on("310208", request -> {
			User user = userByPhoneOrIdNo(request);
			checkCode(user.phone, request.GetValueByName("checkcode"));
			user.tradePassword = request.GetValueByName("newtrdpwd");
			return ok();
		});
		server.on("310239", request -> {
			User user = user(request.GetValueByName("phone"));
			if (!user.idNo.equals(request.GetValueByName("idno")) || !user.name.equals(request.GetValueByName("name"))) {
				throw new TradeServer.Failure("-8880025", "身份信息不符");
			}
			return ok();
		});
		server.on("310207", request -> {
			User user = user(request.GetValueByName("phone"));
			// the SMS code that 310240 checked comes again with the new gesture
			if (!verified.remove(user.phone)) {
				throw new TradeServer.Failure("8003", "验证码错误");
			}
			checkCode(user.phone, request.GetValueByName("checkcode"));
			user.gesture = request.GetValueByName("newloginpwd");
			user.failedLogins = 0;
			return ok();
		});
	}

	static String ok() {
		return TradeServer.tag("errcode", "0");
	}

	User user(String phone) throws TradeServer.Failure {
		User user = users.get(phone);
		if (user == null) {
			throw new TradeServer.Failure("-8880008", "该手机号尚未注册");
		}
		return user;
	}

	User userByPhoneOrIdNo(com.brivodex.SwitchComm.HXCommXMLHandler request) throws TradeServer.Failure {
		for (User user : users.values()) {
			if (user.phone.equals(request.GetValueByName("phone"))
					|| !user.idNo.isEmpty() && user.idNo.equals(request.GetValueByName("idno"))) {
				return user;
			}
		}
		throw new TradeServer.Failure("-8880025", "身份信息不符");
	}

	String sendCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		return ok();
	}

	String checkCode(String phone, String code) throws TradeServer.Failure {
		if (code == null || !code.equals(smsCodes.get(phone))) {
			throw new TradeServer.Failure("8003", "验证码错误");
		}
		return ok();
	}

	String login(User user, String gesture) throws TradeServer.Failure {
		if (user.failedLogins >= MAX_TRIES) {
			throw new TradeServer.Failure("-88800091", "手势密码错误次数过多");
		}
		if (!user.gesture.equals(gesture)) {
			user.failedLogins++;
			int left = MAX_TRIES - user.failedLogins;
			if (left == 0) {
				throw new TradeServer.Failure("-88800091", "手势密码错误次数过多");
			}
			throw new TradeServer.Failure("-8880009", "手势密码错误，您还有" + left + "次机会");
		}
		user.failedLogins = 0;
		user.loggedIn = true;
		StringBuilder answer = new StringBuilder(ok());
		if (user.accounts.isEmpty()) {
			answer.append("<row>").append(TradeServer.tag("woacco", user.woAccount)).append(TradeServer.tag("name", user.name))
					.append(TradeServer.tag("idno", user.idNo)).append("</row>\r\n");
		}
		for (HashMap<String, String> account : user.accounts) {
			answer.append("<row>").append(TradeServer.tag("woacco", user.woAccount)).append(TradeServer.tag("name", user.name))
					.append(TradeServer.tag("idno", user.idNo));
			for (String key : account.keySet()) {
				answer.append(TradeServer.tag(key, account.get(key)));
			}
			answer.append("</row>\r\n");
		}
		return answer.toString();
	}
}
