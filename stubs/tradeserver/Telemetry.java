package tradeserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's telemetry: page visits (300210), operation logs (300218) and device info
 * (310203 with settype 2) are accepted and kept in order; 310203 with settype 1 sends the phone an
 * SMS code instead. 310238 lists the kinds of opinion that feedback may be filed under.
 */
public class Telemetry {
	public final List<String> received = new ArrayList<String>();
	public final List<String> opinionTypes = new ArrayList<String>(List.of("产品建议", "操作问题", "其他"));

	private final Users users;

	Telemetry(Users users) {
		this.users = users;
	}

	void install(TradeServer server) {
		for (final String funcId : new String[] { "300210", "300218", "310203" }) {
			server.on(funcId, request -> {
				if ("1".equals(request.GetValueByName("settype"))) {
					return users.sendCode(users.user(request.GetValueByName("phone")).phone);
				}
				synchronized (received) {
					received.add(funcId);
				}
				return TradeServer.tag("err_code", "0");
			});
		}
		server.on("310238", request -> {
			StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
			for (String type : opinionTypes) {
				rows.append("<row>").append(TradeServer.tag("opiniontype", type)).append("</row>");
			}
			return rows.toString();
		});
	}
}
