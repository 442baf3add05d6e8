/*
 * Drives the second step of a fund order. The screen lists the bank accounts at the product's
 * company on a wheel, takes a password, and submits the order in the way that exchangeType
 * selects. onCreate reads the intent extras and fills itemTexts and accountPosList through
 * AccountHelper, then sets ApplicationHlb.accountReady from the account count. requestPurchase
 * takes the FundAccount at accountPos, builds tradeOperation and calls the submit method for the
 * current type; type 1 also raises a countdown overlay. Replies arrive as handler messages: result
 * code 1000 ends the countdown and routes the error to a tip request, business codes 441 to 448
 * choose the follow-up, and toast codes 301 and 311, fed by CountDownThread, animate the overlay.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.KeyValueInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.beans.RecordItem;
import com.android.hxzq.hxMoney.beans.SimpleRecord;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.item.CurrentTask;
import com.android.hxzq.hxMoney.item.DefaultStoreLoader;
import com.android.hxzq.hxMoney.item.ProductDataHandler;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.PasswordInputView;
import com.android.hxzq.hxMoney.view.wheel.WheelView;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class BuyFundStepTwoActivity  extends HXMoneyCommActivity{
	
	WheelView accountWheelView = null;
	private FrameLayout overlayView2 = null;
	private WindowManager windowManager2;
	private WindowManager.LayoutParams overlayLayoutParams;
	/**
	 * Amount as a string; when the extra is present it is passed through fixDecimalPlaces with 3,
	 * and submitPurchase is the one place that parses it, with Double.valueOf.
	 */
	private String buyFundMoney = "0.00";
	/**
	 * Stays -1 unless readExtras sets it; it picks the prompt, the page title and the submit path,
	 * and the handled values are 1, 2, 3, 6, 7 and 11.
	 */
	private int exchangeType = -1;
	private ProductInfo productInfo = null;
	private String totalMoney = "0.00";
	private String[] tradeAccountList;
	private String[] moneyList;
	private String storeDay = "01";
	private String buyPlanNo = "";
	/**
	 * Index into RequestBuilder.userInfo.fundAccounts, not into the wheel; updateAccountWheel
	 * overwrites it through accountPosList for the selected row.
	 */
	private int accountPos = 0;
	/**
	 * Number of wheel rows, set by loadAccounts; the wheel is only set up and accountReady only
	 * true when it is above 0.
	 */
	private int accountCount = 0;
	/**
	 * itemBackgroundColors and itemTextSizes are parallel lists with one entry per wheel row,
	 * handed to the adapter together with itemTexts.
	 */
	private ArrayList itemBackgroundColors = new ArrayList();
	private ArrayList itemTextSizes = new ArrayList();
	private AccountHelper accountQuery = null;
	private BuyFundStepTwoWheelAdapter accountWheelAdapter = null;
	private ArrayList itemTexts = new ArrayList(); 
	/**
	 * For each wheel row, the fundAccounts position filled in by collectMatchingAccounts, read
	 * back in updateAccountWheel.
	 */
	private ArrayList accountPosList = new ArrayList();
	private String storeCycle = "0";
	/**
	 * Shared with CountDownThread: showCountDown resets it to false, a 1000 result sets it to
	 * true, and the thread's loop stops once it sees true.
	 */
	boolean paymentDone = false;
	private ImageView successIconLeft = null;
	private ImageView successIconRight = null;
	private String accountType = "a";
	/**
	 * Dismisses only while the activity is not finishing; any exception from dismiss is printed
	 * and dropped.
	 */
	private void dismissProgress(){
		try
		{
			if(isFinishing() == false && progressDialog != null)
			{
				progressDialog.dismiss();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	private PurchaseDialog progressDialog = null;
	private CurrentTask tradeOperation = null;
	private void findViews(){		
		accountWheelView = (WheelView) findViewById(R.id.idx_buy_account_wheel);
		passwordInputView = (PasswordInputView) findViewById(R.id.buy_etpwd);
		accountQuery = new AccountHelper();
	}
	
	
	PasswordInputView passwordInputView = null;
	private TextView countDownText = null;
	
	/**
	 * Every key except exchangeType is optional and leaves its field default when absent;
	 * exchangeType is unboxed from Integer, so the extras must exist and must contain that key.
	 */
	private void readExtras(){		
		Bundle extras = getIntent().getExtras();
		if(extras.containsKey("buyFundMoney")){
			buyFundMoney = (String) extras.get("buyFundMoney");
			buyFundMoney = CommonUtils.fixDecimalPlaces(buyFundMoney, 3);
		}
		exchangeType = (Integer) extras.get("exchangeType");
		if(extras.containsKey("productInfo")){
			productInfo = (ProductInfo) extras.get("productInfo");
		}
		if(extras.containsKey("totalMoney")){
			totalMoney = (String) extras.get("totalMoney");
		}
		if (extras.containsKey("tradeaccolist")) {
			tradeAccountList = (String[]) extras.get("tradeaccolist");
		}
		if (extras.containsKey("moneylist")) {
			moneyList = (String[]) extras.get("moneylist");
		}
		if (extras.containsKey("kkrq")) {
			storeDay = (String) extras.get("kkrq");
		}
		if (extras.containsKey("buyplanno")) {
			buyPlanNo = extras.getString("buyplanno");
		}
		if (extras.containsKey("storecycle")) {
			storeCycle = (String) extras.get("storecycle");
		}
		if (extras.containsKey("accountpos")) {
			accountPos = (Integer) extras.get("accountpos");
		}
		if (extras.containsKey("accounttype")) {
			accountType = (String) extras.get("accounttype");
		}
	}
	
	/**
	 * Types 1 and 2 share one prompt, 3 and 7 use the second prompt at 18sp, and type 6 or any
	 * other value leaves the view as the layout set it.
	 */
	private void setTitleText(){
		TextView buyPromptText = (TextView) findViewById(R.id.idx_buy_protocol_prompt);
		if(1 == this.exchangeType){
			String t1 = resources.getString(R.string.form_buy_amount_prompt, buyFundMoney);
			buyPromptText.setText(t1);
		}else if(2 == this.exchangeType){
			String t1 = resources.getString(R.string.form_buy_amount_prompt, buyFundMoney);
			buyPromptText.setText(t1);
		}else if(3 == this.exchangeType){
			String t1 = resources.getString(R.string.form_buy_amount_prompt3, buyFundMoney);
			buyPromptText.setText(t1);
			buyPromptText.setTextSize(18);
		}else if(6 == this.exchangeType){
		}else if(7 == this.exchangeType){
			String t1 = resources.getString(R.string.form_buy_amount_prompt3, buyFundMoney);
			buyPromptText.setText(t1);
			buyPromptText.setTextSize(18);
		}
	}

	private void bindListeners(){	
	      TextView proceedBtn = (TextView) findViewById(R.id.idx_buy_submit_btn);
	      proceedBtn.setOnClickListener(new BuyFundStepTwoNextListener(this));
	      Button backBtn = (Button) findViewById(R.id.idx_buy_backto_home);
	      backBtn.setOnClickListener(new BuyFundStepTwoCloseListener(this));
	      Button confirmBtn = (Button) findViewById(R.id.idx_buy_confirm_btn);
		  this.passwordInputView.setConfirmButton(confirmBtn);
		  confirmBtn.setOnClickListener(new BuyFundStepTwoAmountListener(this));
	}

	/**
	 * Runs for business code 442. Type 6 cancels plan buyPlanNo on the account at accountPos,
	 * packing plan number, interface type and company into a KeyValueInfo; every other type sends
	 * a tip request of type 3 with buy_result_msg2 and closes the screen.
	 */
	private void finishWithResult(){
		if(6 == this.exchangeType){
			FundAccount acc = (FundAccount)RequestBuilder.userInfo.fundAccounts.get(this.accountPos);
			KeyValueInfo item = new KeyValueInfo();
			item.code = this.buyPlanNo;
			item.name = this.productInfo.interfaceType;
			item.value = this.productInfo.companyName;
			controller.cancelPlan(item, acc);			
		}else{
			String tip = resources.getString(R.string.buy_result_msg2);
			HashMap params = new HashMap();
			params.put("tiptype", 3);
			params.put("tipcontent", tip);
			params.put("HXMoneyMsgParamProductKey", this.productInfo);
			params.put("accounttype", this.accountType);
			sendRequest1109(params);
			this.finish();
		}
	}
	
	private String getRandomTip(){
		String result = "";
		Random r = new Random();
		// nextInt(27) yields 0 to 26, so index runs from 1 to 27 with one case per random_tip
		// string.
		int index = r.nextInt(27) + 1;
		switch(index){
		case 1:
			result = getResources().getString(R.string.random_tip_1);
			break;
		case 2:
			result = getResources().getString(R.string.random_tip_2);
			break;
		case 3:
			result = getResources().getString(R.string.random_tip_3);
			break;
		case 4:
			result = getResources().getString(R.string.random_tip_4);
			break;
		case 5:
			result = getResources().getString(R.string.random_tip_5);
			break;
		case 6:
			result = getResources().getString(R.string.random_tip_6);
			break;			
		case 7:
			result = getResources().getString(R.string.random_tip_7);
			break;
		case 8:
			result = getResources().getString(R.string.random_tip_8);
			break;
		case 9:
			result = getResources().getString(R.string.random_tip_9);
			break;			
		case 10:
			result = getResources().getString(R.string.random_tip_10);
			break;
		case 11:
			result = getResources().getString(R.string.random_tip_11);
			break;
		case 12:
			result = getResources().getString(R.string.random_tip_12);
			break;
		case 13:
			result = getResources().getString(R.string.random_tip_13);
			break;
		case 14:
			result = getResources().getString(R.string.random_tip_14);
			break;
		case 15:
			result = getResources().getString(R.string.random_tip_15);
			break;
		case 16:
			result = getResources().getString(R.string.random_tip_16);
			break;
		case 17:
			result = getResources().getString(R.string.random_tip_17);
			break;
		case 18:
			result = getResources().getString(R.string.random_tip_18);
			break;
		case 19:
			result = getResources().getString(R.string.random_tip_19);
			break;
		case 20:
			result = getResources().getString(R.string.random_tip_20);
			break;
		case 21:
			result = getResources().getString(R.string.random_tip_21);
			break;
		case 22:
			result = getResources().getString(R.string.random_tip_22);
			break;
		case 23:
			result = getResources().getString(R.string.random_tip_23);
			break;
		case 24:
			result = getResources().getString(R.string.random_tip_24);
			break;
		case 25:
			result = getResources().getString(R.string.random_tip_25);
			break;
		case 26:
			result = getResources().getString(R.string.random_tip_26);
			break;
		case 27:
			result = getResources().getString(R.string.random_tip_27);
			break;
		}		
		return result;
	}
	
	/**
	 * Used for type 1: product code, company, interface type and amount go into a SimpleRecord for
	 * controller.submitRedeem on the chosen account.
	 */
	private void submitFirstStep(final FundAccount account){
		SimpleRecord record = new SimpleRecord();
		record.fundCode = this.productInfo.productCode;
		record.companyName = this.productInfo.companyName;
		record.interfaceType = this.productInfo.interfaceType;
		record.amount = this.buyFundMoney;
		controller.submitRedeem(record, account);
	}
	
	/**
	 * Business code 443; relies on tradeOperation having been built by requestPurchase, and
	 * Double.valueOf throws if buyFundMoney is not numeric.
	 */
	private void submitPurchase(){
		new Thread(new FixedStoreEnableTask(this)).start();
		tradeOperation.openStoreMoney(Double.valueOf(this.buyFundMoney), this.storeDay);
		this.finish();
	}
	
	/**
	 * Business code 444: clears backToHome, runs FixedStoreDisableTask on its own thread,
	 * finishes, then sends request 1053 with store money 0.0 and an empty plan number.
	 */
	private void goToHome(){
		ApplicationHlb.backToHome = false;
		new Thread(new FixedStoreDisableTask(this)).start();
		finish();
		HashMap params = new HashMap();
		params.put("HXMoneyMsgParamProductKey", this.productInfo);
		params.put("storemoney", 0.0);
		params.put("storeday", this.storeDay);
		params.put("buyplanno", "");
		params.put("intentflags", 67108864);
		params.put("HXMoneyMsgParamMsgActivity", this.context);
		sendRequest1053(params);
	}
	
	/**
	 * Business code 445; like submitPurchase it needs tradeOperation from requestPurchase.
	 */
	private void cancelOrder(){
		tradeOperation.openStore();
		finish();
	}
	
	/**
	 * Business code 448: runs ChangeFundResetTask on its own thread and asks for request 1050 with
	 * product index 2 and a dialog.
	 */
	private void openProductPage(){
		new Thread(new ChangeFundResetTask(this)).start();
		HashMap params = new HashMap();
		params.put("HXMoneyMsgParamMsgActivity", this.context);
		params.put("productindex", 2);
		params.put("showdialog", true);
		sendRequest1050(params);
	}
	
	// Shows a full-screen overlay window and starts the countdown on it
	private void showCountDown(){
		this.overlayLayoutParams = new WindowManager.LayoutParams();
		// The overlay is added through the application's WindowManager and kept in windowManager2
		// so removeOverlay can take it off again.
		this.windowManager2 = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
		this.overlayLayoutParams.type = 2002;
		this.overlayLayoutParams.format = 1;
		this.overlayLayoutParams.flags = 520;
		this.overlayLayoutParams.gravity = 119;
		this.overlayLayoutParams.x = 0;
		this.overlayLayoutParams.y = 0;
		// Width and height of -1 equal LayoutParams.MATCH_PARENT, so the overlay fills the screen.
		this.overlayLayoutParams.width = -1;
		this.overlayLayoutParams.height = -1;
		this.overlayView2 = ((FrameLayout) getLayoutInflater().inflate(R.layout.layout_pop_overlay, null));
		this.windowManager2.addView(this.overlayView2, this.overlayLayoutParams);
		this.countDownText = ((TextView) this.overlayView2
				.findViewById(R.id.idx_count_down_num));
		// Vertical gradient over the first 200 pixels, clamped below that, set on the digit's
		// paint so each countdown number is drawn with it.
		Shader shader = new LinearGradient(0.0F, 0.0F, 0.0F, 200F,
				Color.parseColor("#29dfff"), Color.parseColor("#6bf6ff"),
				Shader.TileMode.CLAMP);
		this.countDownText.getPaint().setShader(shader);
		this.successIconLeft = ((ImageView) this.overlayView2
				.findViewById(R.id.idx_count_down_success_icon_left));
		this.successIconRight = ((ImageView) this.overlayView2
				.findViewById(R.id.idx_count_down_success_icon_right));
		// Reset before the thread starts; a true left over from an earlier result would end the
		// loop before the first tick.
		this.paymentDone = false;
		new CountDownThread(this).start();
	}

	
	
	// Opens the success page with the confirm work day from the response
		private void handlerResponseDelayed(Message msg) {
			HXCommXMLHandler xmlHandler = null;
			try {
				// Only arg1 == 1 carries an HXCommXMLHandler in obj; a failed cast is swallowed
				// and leaves xmlHandler null, so nothing is sent.
				if (msg.arg1 == 1) {
					xmlHandler = (HXCommXMLHandler) msg.obj;
				}
			} catch (Exception e) {
			}
			if (xmlHandler != null) {
				String confirmWorkDay = xmlHandler
						.GetValueByName("confirmWorkDay");
				HashMap _params = new HashMap();
				_params.put("HXMoneyMsgParamProductKey", productInfo);
				_params.put("buyFundMoney", buyFundMoney);
				_params.put("estimatedate",confirmWorkDay);
				_params.put("HXMoneyMsgParamMsgActivity", this.context);
				sendRequest1522(_params);
			}
		}
	
	/**
	 * The lists get one default entry per row first, because updateAccountWheel only calls set(i)
	 * on them and set on a missing index throws.
	 */
	private void setupAccountWheel() {
		for (int i = 0; i < this.accountCount; i++) {
			itemBackgroundColors.add(0xFFFB8406);
			itemTextSizes.add(12.0F);
		}
		this.accountWheelView.setCyclic(false);
		BuyFundStepTwoWheelListener changedListener = new BuyFundStepTwoWheelListener(
				this);
		updateAccountWheel(this.accountWheelView);
		accountWheelView.addChangingListener(changedListener);
	}

	/**
	 * Example: rows A, B, C with accountPosList 0, 2, 3; choosing row B sets accountPos to 2,
	 * resets every row to the default colour and 12sp, marks B black at 15sp and installs a fresh
	 * adapter.
	 */
	void updateAccountWheel(WheelView view) {
		int selectedItem = view.getCurrentItem();
		this.accountPos = (Integer) this.accountPosList.get(selectedItem);
		for (int i = 0; i < this.accountCount; i++) {
			itemBackgroundColors.set(i, 0xFFFB8406);
			itemTextSizes.set(i, 12.0F);
		}
		itemBackgroundColors.set(selectedItem, 0xFF000000);
		itemTextSizes.set(selectedItem, 15.0F);
		this.accountWheelAdapter = new BuyFundStepTwoWheelAdapter(this,
				this.context, itemTexts, this.itemBackgroundColors, this.itemTextSizes, 1);
		this.accountWheelAdapter.setSelectedTextColor(0xFFFFFFFF);
		view.setViewAdapter(this.accountWheelAdapter);
	}
	
	/**
	 * companyCode is stored in userInfo.extraInfo before anything else. interfaceType "2" gives a
	 * ProductDataHandler and any other value a DefaultStoreLoader; a type outside 1, 2, 3, 6, 7
	 * and 11 builds tradeOperation but submits nothing.
	 */
	void requestPurchase(String companyCode) {
		if (ApplicationHlb.accountReady) {
			RequestBuilder.userInfo.extraInfo = companyCode;
			FundAccount acc = null;
			// If accountPos is past the end of fundAccounts, acc stays null and the user gets the
			// toast below instead of an order.
			if (RequestBuilder.userInfo.fundAccounts.size() > accountPos)
				acc = (FundAccount) RequestBuilder.userInfo.fundAccounts
						.get(accountPos);
			if (acc == null) {
				Log.e("该基金所属公司未开户，请先开户", "**" + productInfo.companyName);
				showToastMessage("尊敬的客户，您未开通该基金的申购赎回业务，请先开通此项业务！");
			} else {
				if ("2".equals(productInfo.interfaceType)) {
					tradeOperation = new ProductDataHandler(controller, productInfo, acc, context,
							this);

				} else {
					tradeOperation = new DefaultStoreLoader(controller, productInfo, acc, context,
					this);
				}
				if (1 == this.exchangeType) {
					submitFirstStep(acc);
					showCountDown();
				} else if (2 == this.exchangeType) {
					submitByAmount(acc);
				} else if (3 == this.exchangeType) {
					submitFund(acc);
				} else if (6 == this.exchangeType) {
					submitRegular(acc);
				} else if (7 == this.exchangeType) {
					submitSecond(acc);
				} else if (11 == this.exchangeType) {
					submitTransfer(acc);
				}
			}
		} else {
			this.showToastMessage(getResources().getString(R.string.cond_tip));
		}
	}
	private void submitByAmount(FundAccount currentAccount){
		tradeOperation.submitRedemptionRecord(this.buyFundMoney);	
	}
	private void submitTransfer(FundAccount acc){
		// The conversion is sent only when hasNoPendingActivity() returns false; the RecordItem
		// fields carry the values below as they stand, with name taken from provinceList entry 2.
		if(!this.hasNoPendingActivity()){
			RecordItem item = new RecordItem();
			item.code = this.productInfo.productCode;
			item.date = "100";
			item.name = ((ProductInfo)RequestBuilder.provinceList.get(2)).productCode;
			item.amount = CommonUtils.getCurrentDateTime();
			controller.submitConvert(item, acc);
		}
	}
	
	
	private void submitFund(FundAccount currentAccount){
		// Types 3, 6 and 7 pass the same fixed arguments around the amount and storeDay and differ
		// only in the last one: "000000" here, buyPlanNo for 6 and 7.
		tradeOperation.submitInvest(this.buyFundMoney, "0", "1", this.storeDay, "99991231", "000000");
	}
	
	private void submitRegular(FundAccount currentAccount){
		tradeOperation.submitRecord(this.buyFundMoney, "0", "1", this.storeDay, "99991231", this.buyPlanNo);
	}
	
	private void submitSecond(FundAccount currentAccount){
		tradeOperation.submitPlan(this.buyFundMoney, "0", "1", this.storeDay, "99991231", this.buyPlanNo);
	}
	
	/**
	 * Rows are added only when collectMatchingAccounts returns true; otherwise accountCount stays
	 * 0. Each label joins the bank name with the last four characters of bankNo, and itemTexts is
	 * appended to, not cleared.
	 */
	private void loadAccounts(String companyCode){
		ArrayList accounts = new ArrayList();
		if(accountQuery.collectMatchingAccounts(productInfo.companyName, companyCode, accounts, this.accountPosList)){
			this.accountCount = accounts.size();
			for(int i = 0; i < this.accountCount; i ++){
				String s1 = resources.getString(R.string.buy_protocol_tip_bank, ((FundAccount)accounts.get(i)).bankName, CommonUtils.getLastFourChars(((FundAccount)accounts.get(i)).bankNo));
				this.itemTexts.add(s1);
				
			}
		}		
	}

	
	@Override
	protected void handleResultMessage(Message msg){
		super.handleResultMessage(msg);
		ApplicationHlb.initFinished = true;
		if(1000 == msg.what){
			// Set before the overlay is removed so CountDownThread stops posting ticks.
			this.paymentDone = true;
			this.removeOverlay();
			passwordInputView.setText("");
			String errMsg = (String)msg.obj;
			if(2236 == msg.arg2){
				this.showTip(48, errMsg);
			}else{
				if((errMsg != null) && ( -1 != errMsg.indexOf("-8881000"))){
					HashMap params = new HashMap();
					params.put("tiptype", 20);
					params.put("HXMoneyMsgParamProductKey", this.productInfo);
					params.put("phonenum", RequestBuilder.userInfo.mobile);
					sendRequest1109(params);
				}else{
					HashMap params = new HashMap();
					params.put("tiptype", 6);
					params.put("tipcontent", errMsg);
					params.put("HXMoneyMsgParamProductKey", this.productInfo);
					params.put("tradeaccolist", this.tradeAccountList);
					params.put("moneylist", this.moneyList);
					sendRequest1109(params);
				}
			}
		}
	}
	
	
	@Override
	protected void handleBusinessMessage(Message msg){
		super.handleBusinessMessage(msg);
		ApplicationHlb.initFinished = true;
		if(441 == msg.what){
			handlerResponseDelayed(msg);
		}
		else if(442 == msg.what){
			finishWithResult();
		} 
		else if(443 == msg.what){
			submitPurchase();
		}
		else if(444 == msg.what){
			goToHome();
		}		
		else if(445 == msg.what){
			cancelOrder();
		}
		else if(448 == msg.what){
			openProductPage();
		}
	}
	
	@Override
	protected void removeOverlay(){	
		try{
			if(this.overlayView2 != null){
				windowManager2.removeView(this.overlayView2);
				this.overlayView2 = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void handleToastMessage(Message msg){
		super.handleToastMessage(msg);
		if(301 == msg.what){
			int tempValue = (Integer)msg.obj;
			countDownText.setText(String.valueOf(tempValue));
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_amplify);
			if(tempValue == 1){
				Message msg1 = new Message();
				msg1.obj = successIconLeft;
				msg1.arg1 = 500;
				msg1.arg2 = 1;
				msg1.what = 311;
				handler.sendMessageDelayed(msg1, 700);				
				animation.setFillAfter(true);
			}else if(tempValue == 2){
				Message msg2 = new Message();
				msg2.obj = successIconRight;
				msg2.arg1 = 1500;
				msg2.arg2 = 0;
				msg2.what = 311;
				handler.sendMessageDelayed(msg2, 300);
			}			
			countDownText.startAnimation(animation);
		}else if(302 == msg.what){
		}else if(311 == msg.what){
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_amplify);
			animation.setFillAfter(true);
			// For 311, arg1 is the animation duration and arg2 == 1 attaches
			// BuyFundStepTwoAnimationListener to the target view.
			animation.setDuration(msg.arg1);
			View targetView = (View)msg.obj;
			if(msg.arg2 == 1){
				animation.setAnimationListener(new BuyFundStepTwoAnimationListener(this, targetView));
			}
			targetView.startAnimation(animation);
		}
	}
	
	@Override
	public void onBackPressed(){
	  // Hides the keyboard from the password field before the default back handling.
	  hideKeyboard(this.passwordInputView);
	  super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_buy_fund_step2);
		// findViews must come before bindListeners, which hands the confirm button to
		// passwordInputView, and loadAccounts before setupAccountWheel, which needs accountCount
		// and itemTexts.
		findViews();
		readExtras();
		this.setTitleText();
		bindListeners();
		// 列出在该产品所属公司开户的银行卡，选中一张后才能下单
		loadAccounts(accountType);
		if (this.accountCount > 0) {
			setupAccountWheel();
		}
		// requestPurchase reads this static flag; it is rewritten each time this screen is
		// created.
		ApplicationHlb.accountReady = this.accountCount > 0;
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Only types 1 and 2 set a page title; the password field takes focus on every resume.
		if(1 == this.exchangeType){
			this.pageTitle = resources.getString(R.string.buy_protocol_title);
		}else if(2 == this.exchangeType){
			this.pageTitle = resources.getString(R.string.buy_protocol_title2);
		}
		passwordInputView.setFocusable(true);
		passwordInputView.requestFocus();
		passwordInputView.setFocusableInTouchMode(true);
		this.hideViewDelayed(this.passwordInputView);
	}

	/**
	 * Posts message 301 with the remaining count once per second from 5 down to 1, then one 302,
	 * whether the loop ran out or paymentDone stopped it; if paymentDone turns true during the
	 * sleep after 3, the ticks are 5, 4, 3 and then 302.
	 */
	static class CountDownThread extends Thread
	{
	  final BuyFundStepTwoActivity activity;

	  CountDownThread(BuyFundStepTwoActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public void run()
	  {
	    super.run();
	    // Counts down from 5 once per second until the payment result arrives
	    for (int i = 5; (i >= 1) && (!this.activity.paymentDone); i--)
	    {
	      Message message = new Message();
	      message.what = 301;
	      message.obj = Integer.valueOf(i);
	      this.activity.handler.sendMessage(message);
	      try
	      {
	        Thread.sleep(1000L);
	      }
	      catch (InterruptedException e)
	      {
	        // An interrupt only cuts that second short; the loop carries on.
	        e.printStackTrace();
	      }
	    }
	    Message hideMessage = new Message();
	    hideMessage.what = 302;
	    this.activity.handler.sendMessage(hideMessage);
	  }
	}
}
