package tradeserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The stand-in server's products: the product list (99040202), each product's daily yields
 * (310214, and 310262 for a plan product) and the newest app version (310215). The yields are
 * the product's seven-day annualised yield, lowered by 0.01 for each day back; the per-10000
 * income follows from it.
 */
public class Products {

	/** One product: the row fields of 99040202 and its latest seven-day yield. */
	public static class Product {
		public final String id;
		public final String code;
		public final String name;
		public final String company;
		public final String interfaceType;
		public double yield;

		public Product(String id, String code, String name, String company, String interfaceType, double yield) {
			this.id = id;
			this.code = code;
			this.name = name;
			this.company = company;
			this.interfaceType = interfaceType;
			this.yield = yield;
		}
	}

	/** The fund company of the stand-in's products, and of the accounts it opens. */
	static final String COMPANY = "示例基金";
	public final List<Product> products = new ArrayList<Product>();
	public String newestVersion = "0";
	public int listRequests = 0;

	Products() {
		products.add(new Product("1", "000569", "货币基金甲", COMPANY, "1", 4.215));
		products.add(new Product("2", "000570", "定投基金乙", COMPANY, "2", 4.102));
		products.add(new Product("3", "000625", "货币基金丙", COMPANY, "1", 3.987));
	}

	void install(TradeServer server) {
		server.on("99040202", request -> {
			listRequests++;
			StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
			for (Product p : products) {
				rows.append("<row>").append(TradeServer.tag("pro_id", p.id)).append(TradeServer.tag("pro_code", p.code))
						.append(TradeServer.tag("pro_name", p.name)).append(TradeServer.tag("inv_origin", "1.00"))
						.append(TradeServer.tag("sub_date_end", "")).append(TradeServer.tag("cur_rate_bank", "0.35"))
						.append(TradeServer.tag("interfacetype", p.interfaceType)).append(TradeServer.tag("sht_name", p.company))
						.append("</row>\r\n");
			}
			return rows.toString();
		});
		server.on("310214", request -> yields(find(request.GetValueByName("fundcode")), false));
		server.on("310262", request -> yields(find(request.GetValueByName("fundcode")), true));
		server.on("310215", request -> TradeServer.tag("err_code", "0") + "<row>" + TradeServer.tag("androidid", newestVersion)
				+ "</row>\r\n");
	}

	Product find(String code) throws TradeServer.Failure {
		for (Product p : products) {
			if (p.code.equals(code)) {
				return p;
			}
		}
		throw new TradeServer.Failure("-1", "没有这个产品：" + code);
	}

	/** Seven daily rows, newest first; the plan product's rows carry its own field names too. */
	String yields(Product product, boolean plan) {
		StringBuilder rows = new StringBuilder(TradeServer.tag("err_code", "0"));
		Calendar day = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		for (int i = 0; i < 7; i++) {
			double yield = product.yield - 0.01 * i;
			String income = String.format("%.4f", yield * 100 / 365);
			String date = format.format(day.getTime());
			rows.append("<row>").append(TradeServer.tag("navDate", date)).append(TradeServer.tag("Yield", String.format("%.3f", yield)))
					.append(TradeServer.tag("FundIncome", income));
			if (plan) {
				rows.append(TradeServer.tag("tranDate", date)).append(TradeServer.tag("yearYield7", String.format("%.3f", yield)))
						.append(TradeServer.tag("millionIncome", income));
			}
			rows.append("</row>\r\n");
			day.add(Calendar.DAY_OF_MONTH, -1);
		}
		return rows.toString();
	}
}
