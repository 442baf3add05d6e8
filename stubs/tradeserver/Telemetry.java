package tradeserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's telemetry: page visits (300210), operation logs (300218) and device info
 * (310203 with a device field) are accepted and kept in order; 310238 lists the kinds of opinion
 * that feedback may be filed under.
 */
public class Telemetry {
	public final List<String> received = new ArrayList<String>();
	public final List<String> opinionTypes = new ArrayList<String>(List.of("产品建议", "操作问题", "其他"));

	void install(TradeServer server) {
		for (final String funcId : new String[] { "300210", "300218", "310203" }) {
			server.on(funcId, request -> {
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
