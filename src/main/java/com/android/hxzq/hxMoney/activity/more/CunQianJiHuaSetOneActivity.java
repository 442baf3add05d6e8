/*
 * Plan-type chooser that keeps the productInfo passed in its intent extras and gives each of its
 * two option layouts its own click listener.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.ProductInfo;

public class CunQianJiHuaSetOneActivity extends HXMoneyCommActivity {

	ProductInfo productInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cunqianjihua_set_one_activity);
		
		// readExtras runs before the listeners are set, so productInfo is already filled in when
		// any option is clicked.
		readExtras();
		initViews();
		initListeners();
		bindBackButton();

	}

	private void readExtras() {
		Intent intent = getIntent();
		if (null != intent) {
			Bundle bundle = intent.getExtras();
			if (null != bundle) {
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
			}
		}
	}
	
	private void initViews(){
		
	}

	private void initListeners() {
		LinearLayout oneLayout = (LinearLayout) this
				.findViewById(R.id.cunqianjihua_button_dingqifangdai);
		oneLayout.setOnClickListener(new CunQianJiHuaSetOneOpenListener(this));
		
		LinearLayout twoLayout = (LinearLayout) this
				.findViewById(R.id.cunqianjihua_button_lingcunzhengqu);
		twoLayout.setOnClickListener(new CunQianJiHuaSetOneCloseListener(this));
	}
}
