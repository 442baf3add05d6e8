/*
 * Entry screen with two rows, a reset row and a second row, each with its own click listener. On
 * creation it reads an optional product from the extras, finds both rows and wires the listeners.
 * It then asks AccountHelper for a saved account with right "a" or "b": if one exists it requests
 * phone verification through the controller, otherwise the reset row is hidden. Business message
 * 477 hides that row too, and the back key sends request 1054 with the product before finishing.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;

import java.util.HashMap;

public class MoreModifySnActivity extends HXMoneyCommActivity{
	private FrameLayout resetLayout = null;
	private FrameLayout secondLayout = null;
	
	ProductInfo  productInfo = null;
	private void readExtras(){
		Intent intent = this.getIntent();
		if( intent != null ) {
			Bundle bundle = intent.getExtras();
			if( bundle != null ) {
				if( bundle.containsKey("productInfo") ){
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
			}
		}
	}
	
	private void findViews() {
		resetLayout = (FrameLayout)findViewById(R.id.resetSnLayout);
		secondLayout = (FrameLayout)findViewById(R.id.secondSnLayout);
	}
		
	/**
	 * Needs the layouts found by findViews, so it must run after it.
	 */
	private void bindListeners(){
		bindBackButton(); 
		resetLayout.setOnClickListener(new ModifySnTypeClickListener(this));
		secondLayout.setOnClickListener(new ModifySnUnlockClickListener(this));
	}
	
	/**
	 * "a" is checked before "b", but both lead to the same call, so only whether either account
	 * exists matters. Needs resetLayout already found, since the no-account branch hides it.
	 */
	private void checkSavedSn() {
		AccountHelper helper = new AccountHelper();
		if (helper.findByAccRight("a") != null) {
			openNextPage();
		} else if (helper.findByAccRight("b") != null) {
			openNextPage();
		} else {
			hideResetLayout();
		}
	}
	
	private void openNextPage() {
		controller.requestPhoneVerify();
	}
	
	private void hideResetLayout() {
		resetLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void handleResultMessage(Message res){
		if(1000 == res.what) {
	        ApplicationHlb.initFinished = true;
	    }
	}
	
	@Override
	protected void handleBusinessMessage(Message res) {
		super.handleBusinessMessage(res);
		
		// Only 477 is acted on here, after the base class has handled the message.
		if(res.what == 477) {
			ApplicationHlb.initFinished = true;
			hideResetLayout();
        }
	}
	
	@Override
	public void onBackPressed() {	
		// super.onBackPressed is not called; the screen ends through its own finish after request
		// 1054 is sent, with productInfo null if no extra was given.
		HashMap<String, Object>extras = new HashMap<String, Object>();
        extras.put("HXMoneyMsgParamProductKey", productInfo);
        extras.put("HXMoneyMsgParamMsgActivity", context);
        sendRequest1054(extras);
        
		finish();
	}
	     
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_modify_sn);
			
		readExtras();
		findViews();
		
		bindListeners();
	    checkSavedSn();
	}
}
