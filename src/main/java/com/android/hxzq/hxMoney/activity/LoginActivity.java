/*
 * Runs the phone-number entry screen. On creation, a stored mobile number sends request 1521 at
 * once and closes the screen, unless channel is "logintype". The login button runs onLoginClicked:
 * when product data is missing it sets the sync flags and calls queryConfig, and otherwise it
 * registers. Business message 400 runs loadProductInfo, which requests fund info for product index
 * 2. Message 402 is parsed by handleStatusResponse into up to seven rate points and product
 * figures, which are saved before moving to register or setup. The loginPending, loginAfterSync
 * and registerAfterSync flags carry state between the request and its reply; handleResultMessage
 * reads them for error code 1000.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends HXMoneyCommActivity{
		
		Button loginButton = null;
	    EditText phoneInput = null;
	    private Button nextButton = null;
	    TextView titleView = null;
	    
	    LinearLayout clearLayout = null;
	    ImageView clearIcon = null;
	    
		private TextView forgotView = null;
		private TextView registerView = null;
		private TextView helpView = null;
		CheckBox agreeCheck = null;
		private TextView agreementView = null;
		
		private String channel = "";
		
		ProductInfo productInfo = null;
		
		/**
		 * Read once when the activity is constructed, so a later change to tempUserInfo does not
		 * reach fillSavedPhone.
		 */
		private String savedPhone = RequestBuilder.tempUserInfo.mobile;
		/**
		 * goToLogin, goToRegister and goToSetup all read this field rather than the text in the
		 * input box.
		 */
		String phone = "";
		// 手机号输入框上一次的内容，用来区分输入和删除
		String lastText = "";

		/**
		 * Selects the error-code routing in handleResultMessage; it is cleared after every result
		 * message with what 1000 and after every business message.
		 */
		boolean loginPending = false;
		
		/**
		 * Set by onLoginClicked when a sync is started; on error 1000 it makes handleResultMessage
		 * show tip 8.
		 */
		boolean loginAfterSync = false;

		String forgotPhoneNumber = "";

		boolean registerAfterSync = false;
		
		private void initViews() {
			this.loginButton = (Button) this.findViewById(R.id.login_submit_button);
			this.nextButton = (Button) this.findViewById(R.id.login_next_button);
			this.titleView = (TextView) this.findViewById(R.id.user_login_text);
			this.phoneInput = (EditText) this.findViewById(R.id.phone_input_edit);
			this.clearLayout = (LinearLayout) this.findViewById(R.id.phone_clear_layout);
			this.clearIcon = (ImageView) this.findViewById(R.id.phone_clear_icon);
				
			this.forgotView = (TextView) this.findViewById(R.id.login_forgot_text);
			this.registerView = (TextView) this.findViewById(R.id.register_text);
			this.helpView = (TextView) this.findViewById(R.id.login_help_text);
			this.agreeCheck = (CheckBox) this.findViewById(R.id.agreement_check);
			this.agreementView = (TextView) this.findViewById(R.id.agreement_text);
		}
		
		private void initListeners() {
			this.bindBackButton();
			
			this.loginButton.setOnClickListener(new LoginSubmitClickListener(this));
			
			this.forgotView.setOnClickListener(new LoginButtonClickListener(this));
			
			this.phoneInput.addTextChangedListener(new PhoneNumberTextWatcher(this));
			
			this.clearIcon.setOnClickListener(new ClearPhoneClickListener(this));
			
			View root = this.findViewById(R.id.loginroot);
			ViewTreeObserver observer = root.getViewTreeObserver();  
			// The global-layout listener runs on every layout pass of the root view.
			observer.addOnGlobalLayoutListener(new LoginKeyboardListener(this, root));
			
			this.registerView.setOnClickListener(new ProtocolTwoClickListener(this));
			
			this.helpView.setOnClickListener(new ProtocolThreeClickListener(this));
		}
		
		private void fillSavedPhone() {

			// This local variable shadows the phone field, so the field itself stays unchanged.
			String phone = this.savedPhone;
			if(TextUtils.isEmpty(phone))
				phone = RequestBuilder.userInfo.mobile;
			// The channel "logintype" always starts with an empty box and never forwards
			// automatically.
			if(channel!=null && channel.equals("logintype")){
				this.phoneInput.setText("");
			}else{
				// Any stored number longer than 1 character forwards to request 1521 and finishes.
				// The inherited loopMap and messageType are passed along only when loopMap is set.
				if(phone!=null && phone.length()>1){//如果已经有登录状态
					RequestBuilder.userInfo.mobile = phone;
					HashMap loopMap1 = new HashMap();
					loopMap1.put("logintype", "login");
					loopMap1.put("channel", this.channel); 
					loopMap1.put("HXMoneyMsgParamProductKey", this.productInfo);
					loopMap1.put("HXMoneyMsgParamMsgActivity", this.context);
					if(loopMap != null){
						loopMap1.put("HXMoneyMsgParamLoopMapKey", loopMap);//路由
						loopMap1.put("HXMoneyMsgTypeKey", messageType);
					}
					this.sendRequest1521(loopMap1);
					this.finish();
				}
				// This still runs after finish(), because finish() does not return from the
				// method.
				this.phoneInput.setText(phone);
				if(!TextUtils.isEmpty(phone))
					this.phoneInput.setSelection(phone.length());
			}
		}
		
		 private void onLoginClicked() {
			    
				if(!ApplicationHlb.networkAvailable){
					showToastMessage(getResources().getString(R.string.hxstatushxtipDataNull));
				}else {
					// A missing product, or one with an empty companyName, sets both sync flags
					// and calls queryConfig; registerAfterSync later sends handleStatusResponse to
					// goToRegister.
					if(this.productInfo == null || TextUtils.isEmpty(this.productInfo.companyName)){
						// 先同步产品数据
						loginAfterSync = true;
						registerAfterSync = true;
						controller.queryConfig();
					}else
	        		{
						this.goToRegister();
						
	        		}
				}
	    }
		
		/**
		 * Used for business message 462; it copies phone into userInfo and closes this screen
		 * after sending request 1521.
		 */
		private void goToLogin() {
			RequestBuilder.userInfo.mobile = phone;
			HashMap loopMap1 = new HashMap();
			loopMap1.put("logintype", "login");
			loopMap1.put("channel", this.channel); 
			loopMap1.put("HXMoneyMsgParamProductKey", this.productInfo);
			loopMap1.put("HXMoneyMsgParamMsgActivity", this.context);
			if(loopMap != null){
				loopMap1.put("HXMoneyMsgParamLoopMapKey", loopMap);//路由
				loopMap1.put("HXMoneyMsgTypeKey", messageType);
			}
			this.sendRequest1521(loopMap1);
			this.finish();
		}

	    // 加载产品信息
	    private void loadProductInfo() {
	    	// At least 3 entries are needed because indexes 0 and 2 are read. Entry 0 is saved
	    	// as-is, and entry 2 is copied into a new productInfo whose productCode drives
	    	// queryFundInfo.
	    	if(RequestBuilder.provinceList != null && RequestBuilder.provinceList.size()>2){
				productInfo = new ProductInfo();
				ProductInfo info_tmp = (ProductInfo) RequestBuilder.provinceList.get(0);
				info_tmp.saveToPreferences(this.context, "preferenceProduct0");
				productInfo.copyFrom((ProductInfo)RequestBuilder.provinceList.get(2));
				productInfo.deadline = resources.getString(R.string.p_deadlineMoney);
				controller.queryFundInfo(productInfo.productCode);
			}else {
				
				// Without enough products no query is sent, and only the loading flag is ended.
				ApplicationHlb.initFinished = true;
				
			}
	    	
	    }
	    
	 private void initUpdates(){
	    }
	    
		/**
		 * 注册
		 */
		private void goToRegister(){
			// Only the mobile is set on the new customer, and tempUserInfo.customerId is cleared
			// first.
			CustomerInfo cm= new CustomerInfo();
			RequestBuilder.tempUserInfo.customerId = "";
			cm.mobile = phone;
			HashMap loopMap1 = new HashMap();
			loopMap1.put("HXMoneyMsgParamProductKey", this.productInfo);
			loopMap1.put("HXMoneyMsgParamMsgActivity", this.context);	
			loopMap1.put("HXMoneyMsgParamCustomerKey", cm);			
			this.sendRequest1007(loopMap1);
		}
		
		// 去打开页面前，重置参数
		final void goToSetup(){
		    		
			// Clears the customer id before request 1006, as goToRegister does.
			RequestBuilder.tempUserInfo.customerId = "";
			CustomerInfo info = new CustomerInfo();
			info.setMobile(this.phone);
			
			HashMap loopMap1 = new HashMap();
			loopMap1.put("HXMoneyMsgParamProductKey", this.productInfo);
			loopMap1.put("HXMoneyMsgParamCustomerKey", info);
			loopMap1.put("HXMoneyMsgParamMsgActivity", this.context);			
			this.sendRequest1006(loopMap1);
		}
		
		// 获取上下文传的变量
	    private void readIntentExtras() {
	        Intent intent = getIntent();
	        // 获取参数类型
	        if (null != intent) {

	            Bundle extras = intent.getExtras();

	            if (extras != null) {

	                // channel must be a String and productInfo a ProductInfo, otherwise the casts
	                // throw; absent keys keep "" and null.
	                if(extras.containsKey("channel"))
	    			this.channel = (String) extras.get("channel");	            
	                
	                if (extras.containsKey("productInfo"))
		    			this.productInfo = (ProductInfo) extras.get("productInfo");
	            
	            }

	        }
	    }
	    		
		private SpannableStringBuilder buildAgreementText() {
			ProtocolTwoRetryClickListener protocolTwoListener = new ProtocolTwoRetryClickListener(this);			
			ProtocolThreeRetryClickListener protocolThreeListener = new ProtocolThreeRetryClickListener(this);
			String text = this.resources.getString(R.string.agreement_prefix);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			int length = style.length();
			ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(0x3b, 0xa4, 0xf3));
			// The agreement_prefix string must be at least 17 characters long, or setSpan throws.
			// For a 25-character text, chars 6–16 open protocol two, chars 17–24 open protocol
			// three, and the colour runs from 6 to the end.
			style.setSpan(span, 6, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			style.setSpan(new LinkClickableSpan(this, protocolTwoListener), 6, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new LinkClickableSpan(this, protocolThreeListener), 17, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return style;
		}

	    private void handleStatusResponse(Message msg){
			// The rate maps are cleared first, so a failed parse leaves them empty instead of
			// stale.
			RequestBuilder.bankBranch.clear();	
			HXCommXMLHandler payloadObject = null; 
			try {
				// The payload is used only when arg1 is 1; a failed cast is swallowed and gives
				// null.
				payloadObject = msg.arg1 == 1 ? (HXCommXMLHandler) msg.obj : null;
			} catch (Exception ex) {
			}
			// With no payload, productInfo must already be non-null; its bank multiple is set to
			// "00.00" and saved, and the flow always goes to goToSetup.
			if (payloadObject == null){
				ApplicationHlb.initFinished = true;
				productInfo.currentRateBank  = "00.00";
				productInfo.saveToPreferences(this.context, "preferenceProduct2");	
				this.goToSetup();
				loginPending = false;				
				loginAfterSync = false;
				return;
			}

			// "##########0.0#" keeps 1 to 2 decimals, for example 7.0 → "7.0" and 1.2345 → "1.23".
			DecimalFormat df1 = new DecimalFormat("##########0.0#");

			String HmsCts = "0.0000";
			String maxRate = "0.00";

			ArrayList<HashMap> rateList = null;

			Object row = payloadObject.GetObjectByName("row");
			// Only an exact ArrayList is accepted; a subclass or a single row leaves rateList
			// null, and then no rates are stored.
			if (row != null)
			if (row.getClass() == ArrayList.class)
				rateList = (ArrayList<HashMap>) row;

			if (rateList != null) {
				if (rateList.size() > 0) {
					int i = 0;
					for (HashMap singleRate : rateList) {
						// i counts only rows with an 8-character navDate, so at most 7 dated rows
						// are stored and rows without a valid date are skipped freely.
						if (i >= 7) break;

						String tempdate = (String) singleRate.get("navDate");
						String tempRate = (String) singleRate.get("Yield");
						String hmsCts = (String) singleRate.get("FundIncome");
						if (tempdate != null){
							if (tempdate.length() == 8) {
								// 月日部分作为键
								String monthDay = tempdate.substring(4);
								// Only the first accepted row sets the chart title and the product
								// figures; later rows only add chart points.
								if (i == 0) {
									RequestBuilder.bankBranch.title = tempdate;

									if (TextUtils.isEmpty(hmsCts))
										hmsCts = "0.0000";
									// Empty values become "0.0000" or "0.00" before the
									// leading-zero fix and rounding, so parseDouble never sees an
									// empty string here.
									hmsCts = CommonUtils.prefixZeroForDot(hmsCts);

									if (TextUtils.isEmpty(tempRate))
										tempRate = "0.00";
									tempRate = CommonUtils.prefixZeroForDot(tempRate);

									HmsCts = hmsCts;
									maxRate = tempRate;

									productInfo.perTenThousand = CommonUtils.fixDecimalPlaces(HmsCts, 5);
									productInfo.expectedRate = CommonUtils.fixDecimalPlaces(maxRate, 3);

									if (TextUtils.isEmpty(productInfo.expectedRate))
										productInfo.expectedRate = "0.00";

									if (!TextUtils.isEmpty(productInfo.currentRateBank)) {

										// currentRateBank is read as the bank rate and replaced by
										// the multiple. For example, 2.45 / 0.35 gives about 7.0,
										// which becomes "7.0"; a rate of 0 or below falls back to
										// dividing by 0.35.
										double fixLongRateIdx = CommonUtils.parseDouble(productInfo.expectedRate).doubleValue();
										tempRate = productInfo.currentRateBank;
										double bankIdx = CommonUtils.parseDouble(tempRate).doubleValue();

										if (bankIdx > 0)
											productInfo.currentRateBank = df1.format(fixLongRateIdx / bankIdx);
										else
											productInfo.currentRateBank = df1.format(fixLongRateIdx / 0.35);
									} else
										productInfo.currentRateBank = df1.format(CommonUtils.parseDouble(productInfo.expectedRate).doubleValue() / 0.35);
									
									productInfo.currentRateBank = CommonUtils.fixDecimalPlaces(productInfo.currentRateBank, 3);
									RequestBuilder.bankBranch.primaryMap.put(monthDay, CommonUtils.parseDouble(productInfo.expectedRate));
									RequestBuilder.bankBranch.secondaryMap.put(monthDay, productInfo.perTenThousand);
								} else {
									
									if (TextUtils.isEmpty(hmsCts))
										hmsCts = "0.0000";
									hmsCts = CommonUtils.prefixZeroForDot(hmsCts);

									if (TextUtils.isEmpty(tempRate))
										tempRate = "0.00";
									tempRate = CommonUtils.prefixZeroForDot(tempRate);

									RequestBuilder.bankBranch.primaryMap.put(monthDay, CommonUtils.parseDouble(CommonUtils.fixDecimalPlaces(tempRate, 3)));
									RequestBuilder.bankBranch.secondaryMap.put(monthDay, CommonUtils.fixDecimalPlaces(hmsCts, 5));
								}
								++i;
							}
						}
					}

					//产品详情
					productInfo.tradeType = 1;	
					// provinceList must hold at least 3 entries; the parsed product replaces index
					// 2 and all three are saved. This runs only when at least one row was present.
					RequestBuilder.provinceList.set(2, productInfo);
					productInfo.saveToPreferences(this.context, "preferenceProduct2");
					ProductInfo info_tmp = (ProductInfo) RequestBuilder.provinceList.get(0);
					info_tmp.saveToPreferences(this.context, "preferenceProduct0");		
					info_tmp = (ProductInfo) RequestBuilder.provinceList.get(1);
					info_tmp.saveToPreferences(this.context, "preferenceProduct1");	
					
					PrefsStore mPrefUserStore = new PrefsStore(getApplicationContext(), "preferencefile");
					// 保存上次同步数据的时间
					mPrefUserStore.putString("lastgetdatatime",CommonUtils.getShiftedDateMMdd(CommonUtils.defaultFlag));
				}
			}
			// With rates or without, the sync ends here. registerAfterSync is never reset in this
			// class, so once it is set every later sync goes to register.
			ApplicationHlb.initFinished = true;
			if(registerAfterSync)
				goToRegister();
			else
				goToSetup();
		}
		/**
		 *
		 * 处理运行错误地方法
		 *
		 * @param msg
		 */
		@Override
		protected void handleResultMessage(Message msg) {
			super.handleResultMessage(msg);
			//结束加载条
			ApplicationHlb.initFinished = true;
			switch (msg.what) {
			case 1000:
				String rtn = (String)msg.obj;
				
				// Tip 8 is shown for every error that follows a sync started by onLoginClicked,
				// before the code-specific handling.
				if(loginAfterSync)
					showTip(8, "");
				
				if(loginPending){
					// "-8880008" retries onLoginClicked, "-8881000" shows tip 19 and "-8881001"
					// shows tip 23, both with the phone. Any other code forwards to request 1521
					// without finishing this screen.
					if ("-8880008".equals(rtn)) {
		    			this.onLoginClicked();
		    		}else if ("-8881000".equals(rtn)) {
		    			// This local loopMap shadows the inherited field only inside its branch;
		    			// the else branch below reads the field.
		    			HashMap loopMap = new HashMap();
						loopMap.put("tiptype", 19);
						loopMap.put("HXMoneyMsgParamProductKey", this.productInfo);
						loopMap.put("phonenum", this.phone);
						sendRequest1109(loopMap);
		    		} else if ("-8881001".equals(rtn)) {
		    			HashMap loopMap = new HashMap();
		    			loopMap.put("tiptype", 23);
		    			loopMap.put("HXMoneyMsgParamProductKey", this.productInfo);
		    			loopMap.put("phonenum", this.phone);
		    			this.sendRequest1109(loopMap);
		    		} else{
		    			RequestBuilder.userInfo.mobile = phone;
	    				HashMap loopMap1 = new HashMap();
	    				loopMap1.put("logintype", "login");
	    				loopMap1.put("channel", this.channel); 
	    				loopMap1.put("HXMoneyMsgParamProductKey",this.productInfo);
	    				loopMap1.put("HXMoneyMsgParamMsgActivity", this.context);
	    				if(loopMap != null){
	    					loopMap1.put("HXMoneyMsgParamLoopMapKey", loopMap);//路由
	    					loopMap1.put("HXMoneyMsgTypeKey", messageType);
	    				}
	    				this.sendRequest1521(loopMap1);
		    		}
				}
				
				//清除标志
				loginPending = false;				
				loginAfterSync = false;				
				break;
			}
		}
	
		// 处理业务错误地方法
		@Override
		protected void handleBusinessMessage(Message msg) {
			super.handleBusinessMessage(msg);	
			// Code 462 goes to login, 400 loads the product and 402 parses rates. The flags are
			// cleared only after these handlers have run, so handleStatusResponse still sees them.
			if (462 == msg.what){
				 this.goToLogin();
			}else if(400 == msg.what){
				this.loadProductInfo();
			}else if(402 == msg.what){	
				try{            		
					this.handleStatusResponse(msg);
				}catch(Exception ex){
					ex.printStackTrace();
				}						
			}
			loginPending = false;				
			loginAfterSync = false;				
		}
		
		// 处理Toast提示地方法
		@Override
		protected void handleToastMessage(Message msg) {
			super.handleToastMessage(msg);
		}

		// 初始化
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			
			super.onCreate(savedInstanceState);
		    this.setContentView(R.layout.ui_login_activity_muti);	// 初始化布局
			// The extras must be read before fillSavedPhone, which uses channel and productInfo;
			// initViews must also come first, because fillSavedPhone writes to phoneInput.
			this.readIntentExtras();	// 获取数据
			this.initViews();
			this.fillSavedPhone();
			this.initListeners();
		}
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Result code 26 re-runs onLoginClicked; every other result clears the box and passes
			// it to hideViewDelayed.
			if(26 == resultCode){
				this.onLoginClicked();
			}else{
				phoneInput.setText("");
				hideViewDelayed(phoneInput);
			}
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
		}

		@Override
		public void onBackPressed() {
				// Closes without calling the base back handling.
				this.finish();
		}
}
