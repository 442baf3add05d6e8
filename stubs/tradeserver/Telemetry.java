package tradeserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's telemetry: page visits (300210), operation logs (300218) and device info
 * (310203 with a device field) are accepted and kept in order.
 */
public class Telemetry {
	public final List<String> received = new ArrayList<String>();

	void install(TradeServer server) {
		for (final String funcId : new String[] { "300210", "300218", "310203" }) {
			server.on(funcId, request -> {
				synchronized (received) {
					received.add(funcId);
				}
				return TradeServer.tag("err_code", "0");
			});
		}
	}
}
