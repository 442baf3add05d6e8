/*
 * Discovery screen with four tappable entries. onCreate inflates the layout, finds the entries,
 * gives each a click listener and wires the back button. openLink packs a URL, this context and a
 * title-colour flag into a map and sends request 1115.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;

import java.util.HashMap;

public class NewDiscoveryActivity extends HXMoneyCommActivity {	
	
	private FrameLayout discoveryEntry1 = null;
	private FrameLayout discoveryEntry2 = null;
	private FrameLayout discoveryEntry3 = null;
	private FrameLayout discoveryEntry4 = null;
	
	/**
	 * Must run before bindListeners, which sets listeners on these fields.
	 */
	private void findViews(){
		discoveryEntry1 = (FrameLayout)findViewById(R.id.discoveryEntry1);
		discoveryEntry2 = (FrameLayout)findViewById(R.id.discoveryEntry2);
		discoveryEntry3 = (FrameLayout)findViewById(R.id.discoveryEntry3);
		discoveryEntry4 = (FrameLayout)findViewById(R.id.discoveryEntry4);
	}
	
	private void bindListeners() {
		discoveryEntry1.setOnClickListener(new FastLicaiLinkClickListener(this));
		discoveryEntry2.setOnClickListener(new FastGupiaoLinkClickListener(this));
		// The third entry gets EmptyClickListener rather than one of the link listeners the other
		// three use.
		discoveryEntry3.setOnClickListener(new EmptyClickListener(this));
		discoveryEntry4.setOnClickListener(new FastHuacaiLinkClickListener(this));
    }
	
	/**
	 * Package-private, so other classes in this package can call it. The url is passed through as
	 * given, and changetitlecolor is always true.
	 */
	void openLink(String openUrl) {
		HashMap<String, Object>extras = new HashMap<String, Object>();
		extras.put("openUrl", openUrl);
		extras.put("HXMoneyMsgParamMsgActivity", context);
		extras.put("changetitlecolor", true);
		sendRequest1115(extras);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_discovery);
    	
		findViews();
		bindListeners();
        
		bindBackButton(); 
    }
}
