/*
 * Shows a tip with three buttons. goToOrder sends the order to the purchase route when an account
 * with access right "a" exists, and otherwise starts opening that account type.
 */
package com.android.hxzq.hxMoney.activity;

import java.util.HashMap;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;

/**
 * 提示页(二)：显示提示内容，主按钮去下单（已有基金账户时为购买页，否则先开户），另一按钮关闭。
 */
public class TipTwoActivity extends HXMoneyBaseActivity {
	int tipType = -1;
	private ProductInfo productInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip_two_activity);
		Bundle extras = getIntent().getExtras();
		String tipContent = "";
		if (extras != null) {
			// Without extras or without "tiptype", the type stays -1 and the content stays empty.
			tipType = extras.getInt("tiptype", -1);
			// tip 28 carries its own text, as TipActivity shows it
			tipContent = extras.getString("tipcontent", 28 == tipType ? getString(R.string.str_7f080276) : "");
			// Null when not passed; it still goes into the order map as is.
			productInfo = (ProductInfo) extras.get("productInfo");
		}
		((TextView) findViewById(R.id.tip_two_content)).setText(tipContent);
		((Button) findViewById(R.id.tip_two_primary)).setOnClickListener(new TipTwoTypeDispatchListener(this));
		((Button) findViewById(R.id.tip_two_order)).setOnClickListener(new TipTwoOrderListener(this));
		((Button) findViewById(R.id.tip_two_back)).setOnClickListener(new TipTwoFinishListener(this));
	}

	void goToOrder() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("HXMoneyMsgParamProductKey", productInfo);
		map.put("HXMoneyMsgParamMsgActivity", context);
		// tip 28: the router sends it when no fund account ("a") exists, so the order starts with its opening
		if (new AccountHelper().findByAccRight("a") != null) {
			// Message 1510 carries the product and this page's context.
			PageRouter.sendMessage(1510, map, false);
		} else {
			// The open-account request is told to open type "a" and carries the same product and
			// context.
			map.put("accounttype", "a");
			sendOpenAccountRequest(map);
		}
	}
}
