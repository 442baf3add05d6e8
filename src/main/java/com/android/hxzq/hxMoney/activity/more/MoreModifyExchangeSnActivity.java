/*
 * Screen for changing a password whose kind is chosen by the "setSnType" extra. onCreate reads the
 * launch extras, finds the views, attaches click, check and layout listeners, adjusts the labels
 * for type 2, and finally adds the text watchers. Replies arrive through two handlers: a result
 * with what 1000 clears all three inputs and shows an error tip, while business messages 465 and
 * 466 each send request 1109 carrying the product and a tip type. onResume picks the page title
 * from the same type.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;

import java.util.HashMap;

public class MoreModifyExchangeSnActivity extends HXMoneyCommActivity{
	Button submitButton = null;
	EditText newSnInput = null;
	EditText confirmSnInput = null;
	EditText snInput = null;
	CheckBox agreeCheckBox = null;
	LinearLayout hintLayout = null;
	ImageView clearNewSnButton = null;
	ImageView clearConfirmSnButton = null;
	ImageView clearSnButton = null;
	private ImageView hintIcon = null;
	
	/**
	 *  修改交易密码类型/修改换汇密码类型
	 *   2	修改交易密码
	 *   3	修改换汇密码
	 */
	int snType = 0;
	
	HXChangePasswordInfo changeInfo = null;
	/**
	 * Stays 0 unless the "regchannel" extra is present; only used to build the 465 request.
	 */
	private int regChannel = 0;
	/**
	 * Null unless the "productInfo" extra is present; it is put into both 1109 requests as it
	 * stands, so it can go out as null.
	 */
	private ProductInfo product = null;
	/**
	 * Defaults to "a" when the "accounttype" extra is absent; forwarded unchanged in the 465
	 * request.
	 */
	private String accountType = "a";
	
	/**
	 * Only looks up views; it must run before bindListeners and addTextWatchers, which
	 * dereference these fields.
	 */
	private void findViews(){
		submitButton = (Button)findViewById(R.id.submitNewSnButton);
		agreeCheckBox = (CheckBox)findViewById(R.id.agreeCheckBox);
		
		newSnInput = (EditText)findViewById(R.id.newSnInput);
		confirmSnInput = (EditText)findViewById(R.id.confirmSnInput);
		snInput = (EditText)findViewById(R.id.snInput);
		
		hintLayout = (LinearLayout)findViewById(R.id.hintLayout);
		
		clearSnButton = (ImageView)findViewById(R.id.clearSnButton);
		clearNewSnButton = (ImageView)findViewById(R.id.clearNewSnButton);
		clearConfirmSnButton = (ImageView)findViewById(R.id.clearConfirmSnButton);
	
		hintIcon = (ImageView)findViewById(R.id.iconImage);
	}
	
	private void bindListeners() {
		submitButton.setOnClickListener(new ChangeExchangeSnSubmitListener(this));
        // The submit button starts disabled; nothing in this method enables it again.
        submitButton.setEnabled(false);
        agreeCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        TextView aggeeText1 = (TextView)findViewById(R.id.aggeeText1);   
        aggeeText1.setOnClickListener(new CheckBoxToggleListener(this));

        bindBackButton(); 
        
        View scrollView = findViewById(R.id.modifySnLayout);
              
        // The layout listener gets the scroll view itself, so it can react to each global layout
        // pass of that view.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, scrollView));
    
        clearSnButton.setOnClickListener(new ClearConfirmPasswordListener(this));
        clearNewSnButton.setOnClickListener(new ClearPasswordListener(this));
        clearConfirmSnButton.setOnClickListener(new ClearRepeatPasswordListener(this));
    }
	
	private void addTextWatchers(){
		snInput.addTextChangedListener(new PasswordFieldWatcher(this));   
        newSnInput.addTextChangedListener(new RepeatPasswordFieldWatcher(this));   
        confirmSnInput.addTextChangedListener(new ConfirmButtonWatcher(this));
	}
	
	/**
	 * Each key is read only if present, so a missing extra keeps the field default above. A
	 * present value of another type makes its cast throw ClassCastException, and a null Integer
	 * value throws on unboxing.
	 */
	private void readIntentExtras(){
		Intent intent = this.getIntent();
		if( intent != null ) {
			Bundle bundle = intent.getExtras();
			if( bundle != null ) {
				if( bundle.containsKey("setSnType") ){
					snType = (Integer) bundle.get("setSnType");
				}
				if( bundle.containsKey("findSnInfo") ){
					changeInfo = (HXChangePasswordInfo) bundle.get("findSnInfo");
				}
				if(bundle.containsKey("regchannel")) {
         		   regChannel = (Integer)bundle.get("regchannel");
         	    }
				if(bundle.containsKey("productInfo")) {
          		   product = (ProductInfo)bundle.get("productInfo");
          	    }
				if(bundle.containsKey("accounttype")) {
         		   accountType = (String)bundle.get("accounttype");
         	    }
			}
		}
	}
	
	@Override
	protected void handleResultMessage(Message res){
		// Set before what is checked, so every result message marks initialisation finished, not
		// only the 1000 case.
		ApplicationHlb.initFinished = true;
		
		if(1000 == res.what) {
			newSnInput.setText("");
			confirmSnInput.setText("");
			snInput.setText("");
			// All three inputs are emptied and focus returns to snInput, so the user starts over
			// from the first field.
			snInput.setFocusable(true);
			snInput.requestFocus();
	        // The error code travels as a String in obj. Code "-88800151" picks tip 16 and returns
	        // early; any other code falls through to tip 6.
	        String error = (String)res.obj;
	        
	        if(error.equals("-88800151")){
	        	showTip(16, error);
	        	return;
	        }
	        showTip(6, error);
	    }
	}
	
	@Override
	protected void handleBusinessMessage(Message res) {
		// The base handling runs first, then initFinished is set for every business message,
		// whatever its what value.
		super.handleBusinessMessage(res);
		
		ApplicationHlb.initFinished = true;
		
		// 466 sends request 1109 with tip type 15 and the product only; 465 adds regChannel,
		// accountType, tip type 14 and the cancel-order dialog text.
		if(466 == res.what) {
			HashMap<String, Object>extras = new HashMap<String, Object>();
	       	extras.put("tiptype", 15);
	       	extras.put("HXMoneyMsgParamProductKey", product);
	       	sendRequest1109(extras);
		} else if(465 == res.what) {
			HashMap<String, Object>params = new HashMap<String, Object>();
			params.put("regchannel", regChannel);
	       	params.put("accounttype", accountType);
	       	params.put("tiptype", 14);
	        params.put("tipcontent", resources.getString(R.string.hxMoneyProductCancelOrderDialogContent));	        	        	        	        	
	        params.put("HXMoneyMsgParamProductKey", product);
	            	sendRequest1109(params);
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_modify_exchange_sn);
			
		// readIntentExtras must come first because snType decides the branch below. findViews must
		// precede bindListeners and the branch, which dereference submitButton and hintIcon.
		readIntentExtras();
		findViews();
		bindListeners();
		
		// Type 2 hides the notice layout and hint icon and replaces the title and button text;
		// type 3 and any other value keep the layout as inflated.
		if( 2 == snType ){
			LinearLayout passNoticeLayout = (LinearLayout)findViewById(R.id.passNoticeLayout);
			passNoticeLayout.setVisibility(View.GONE);
			hintIcon.setVisibility(View.GONE);
			
			TextView modify_sn_label1 = (TextView)findViewById(R.id.commTitleText);
			modify_sn_label1.setText(resources.getString(R.string.modifyTypeOnePreHint));
			submitButton.setText(resources.getString(R.string.hxMoneyModifyTransPasswordHint));		    	
		} else if( 3 == snType ){
			
		} 
		
	    addTextWatchers();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		
		// pageTitle is set again on each resume; for types other than 2 and 3 it keeps whatever
		// value it already had.
		if( 2 == snType ){
			pageTitle = resources.getString(R.string.modifySnTypeTwoHint);
		} else if( 3 == snType ){
			pageTitle = resources.getString(R.string.modifySnTypeThreeHint);
		} 
	}
}
