/*
 * Shows one of four agreement texts chosen by the integer "protocolType" extra. After inflating
 * the layout it sets the agreement body, the agreement name label and the title for that type,
 * then wires the back button.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;

public class ProtocolActivity extends HXMoneyCommActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.protocol);
		
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		
		// The intent must carry this Integer extra; missing extras or a missing key throw a
		// NullPointerException.
		int protocolType = (Integer)bundle.get("protocolType");
		
		TextView aggreeText2 = (TextView)findViewById(R.id.aggreeText2);
		TextView agreement_content_label = (TextView)findViewById(R.id.agreement_content_label);
		TextView commTitleText = (TextView)findViewById(R.id.commTitleText);
		
		// The first two types swap numbering: type 2 shows the One strings and type 1 the Two
		// strings, while 3 and 4 match. Any other value leaves all three views as inflated.
		if( 2 == protocolType ){
			aggreeText2.setText(resources.getString(R.string.agreementOne));			
			agreement_content_label.setText(resources.getString(R.string.agreementNameOne));
			// The title uses the setText overload that takes a resource id, so the view resolves
			// the string itself.
			commTitleText.setText(R.string.hxMoneyTransTitle1);
		} else if( 1 == protocolType ){
			aggreeText2.setText(resources.getString(R.string.agreementTwo));			
			agreement_content_label.setText(resources.getString(R.string.agreementNameTwo));
			commTitleText.setText(R.string.hxMoneyRealTitle1);
		} else if( 3 == protocolType ){
			aggreeText2.setText(resources.getString(R.string.agreementThree));			
			agreement_content_label.setText(resources.getString(R.string.agreementNameThree));
			commTitleText.setText(R.string.hxMoneyMarketRiskHint2);
		} else if( 4 == protocolType ){
			aggreeText2.setText(resources.getString(R.string.agreementFour));			
			agreement_content_label.setText(resources.getString(R.string.agreementNameFour));
			commTitleText.setText(R.string.hxMoneyOpenDepositoryTitle);
		}
				
		bindBackButton(); 
	}

}
