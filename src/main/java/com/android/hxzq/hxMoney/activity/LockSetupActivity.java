/*
 * Runs the gesture-pattern screen that sets a new pattern or changes or resets one. The user draws
 * a pattern twice. onPatternDetected stores the first drawing and compares the second with it,
 * then sets step and calls applyStep. On a match, applyStep acts on loginType: it submits the
 * pattern to the controller for types 1, 2 and 3, and for any other value it saves the pattern
 * locally and closes. The step, firstPattern and patternConfirmed fields hold the drawing state
 * between calls. Controller replies come back through handleResultMessage and
 * handleBusinessMessage, which reset the drawing or save the pattern and move on.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.service.UploadDataService;
import com.android.hxzq.hxMoney.view.LockPatternView;
import com.android.hxzq.hxMoney.view.PatternListener;
import com.android.hxzq.hxMoney.view.PatternStatus;
import com.brivodex.SwitchComm.HXSecurityCrypto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LockSetupActivity extends HXMoneyCommActivity implements View.OnClickListener, PatternListener {
	/**
	 * STEP_INPUT, STEP_CONFIRM and STEP_VERIFY each have a case in applyStep. STEP_WRONG marks a
	 * rejected attempt, and the shown code only assigns it without calling applyStep afterwards.
	 */
	private final static int STEP_INPUT = 1;
	private final static int STEP_WRONG = 2;
	private final static int STEP_CONFIRM = 3;
	private final static int STEP_VERIFY = 4;
	
	private LockPatternView patternView;
	int step;
	/**
	 * While this is null, the next accepted drawing is treated as the first one; after a reject it
	 * is set back to null so drawing starts over.
	 */
	private List firstPattern;
	/**
	 * Stays 0 when the "logintype" extra is absent, and 0 falls into the plain local-creation
	 * branch of applyStep.
	 */
	private int loginType;
	private boolean patternConfirmed = false;
	private HXChangePasswordInfo changePasswordInfo = null;
	private TextView tipView = null;
	// 客户信息
	private CustomerInfo customerInfo = null;
	private ProductInfo productInfo = null;
	private TextView phoneView = null;
	/**
	 * Read only when message 467 arrives with an empty old password: the value 3 shows the
	 * register tip and every other value goes to goToSetSn.
	 */
	private int findSnType;

	/**
	 * This must run before applyStep and updateHints in onCreate, because both of them dereference
	 * patternView and tipView.
	 */
	private void initViews() {
        this.patternView = (LockPatternView) this.findViewById(R.id.lockPattern);
        this.patternView.setOnPatternListener(this);
        this.tipView = (TextView) this.findViewById(R.id.textView_Lock_Tip);
        this.phoneView = (TextView) this.findViewById(R.id.textView_Lock_Phone);
        // 手势密码绘图步骤
        step = LockSetupActivity.STEP_INPUT;
    }

	// 更新提示类型
	private void updateHints() {
		// 设置文本
		String mobileAD = "";
		 // The mobile number from customerInfo is used first; userInfo.mobile is the fallback when
		 // it is null or empty.
		 if(customerInfo != null)
			 mobileAD = customerInfo.mobile;
		if(mobileAD == null || mobileAD.equals(""))
			mobileAD = RequestBuilder.userInfo.mobile; //手机号
		
		// Only an 11-character number is masked, for example "13812345678" becomes "138****5678";
		// any other length leaves the phone view unchanged.
		if (!TextUtils.isEmpty(mobileAD) && mobileAD.length() == 11) {
			this.phoneView.setText(mobileAD.substring(0, 3) + "****" + mobileAD.substring(7, mobileAD.length()));
		}

		// For type 2 this reads changePasswordInfo, so the "findSnInfo" extra must be present.
		// Because onCreate calls this after applyStep, this tip replaces the STEP_INPUT tip.
		if(2 == this.loginType){
			if(!"".equals(this.changePasswordInfo.oldPassword))
				this.tipView.setText(this.resources.getString(R.string.lock_hxtipInputRetailPassword));
		}
	}

    // 选择监听器
    private void initListeners() {
		((TextView) findViewById(R.id.textView_Lock_Forget_Password)).setOnClickListener(new LockSetupClickListener(this));
    }

    // 获取上下文传的变量
	private void readIntentExtras() {
		Intent intent = getIntent();
		// 获取参数类型
		if (null != intent) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				if(extras.containsKey("logintype"))
					this.loginType = (Integer) extras.get("logintype");
				if(extras.containsKey("findSnInfo"))
					this.changePasswordInfo = (HXChangePasswordInfo) extras.get("findSnInfo");
				if(extras.containsKey("customerInfo"))
					this.customerInfo = (CustomerInfo) extras.get("customerInfo");
				if(extras.containsKey("productInfo"))
					this.productInfo = (ProductInfo) extras.get("productInfo");
				if (extras.containsKey("findSnType"))
					this.findSnType = (Integer) extras.get("findSnType");
			}
		}
	}

    /**
     * 切换步骤
     */
    final void applyStep() {
    		// Each case updates the tip and the input state for the step that onPatternDetected
    		// has just set.
    		switch (step) {
    		case STEP_INPUT:
    			this.tipView.setText(R.string.lock_setup_tipInputPattern);
    			this.tipView.setTextColor(resources.getColor(R.color.grayblack));
    			// Clearing firstPattern here means a restart at STEP_INPUT also discards any
    			// earlier first drawing.
    			this.firstPattern =null;
    			this.patternConfirmed = false;
    			this.patternView.clearPattern();
    			this.patternView.enableInput();
    			break;
    		case STEP_CONFIRM:
    			this.tipView.setText(R.string.lock_setup_tipconfirmpsw);
    			this.tipView.setTextColor(resources.getColor(R.color.grayblack));
    			this.patternView.clearPattern();
    			this.patternView.enableInput();
    			break;
    		case STEP_VERIFY:
    			// patternConfirmed was set by onPatternDetected from List.equals, which compares
    			// the cells in order.
    			if(this.patternConfirmed){
    				//两次输入的密码一致
    				this.patternView.disableInput();
    				if(1 == this.loginType){
    					if (ApplicationHlb.networkAvailable) {
    						// The pattern goes out as List.toString(), the same form
    						// saveLoginState later stores as loginPassword; customerInfo must be
    						// non-null for type 1.
    						RequestBuilder.tempUserInfo.loginPassword = this.patternView.getPattern().toString();
    						RequestBuilder.tempUserInfo.customerId = customerInfo.customerId;
    						RequestBuilder.tempUserInfo.mobile = customerInfo.mobile;
    						controller.submitBankPassword();
    					}else{
    	    				showToastMessage(getResources().getString(R.string.hxstatushxtipDataNull));
						}
    				}else if(3 == this.loginType){
    					if (ApplicationHlb.networkAvailable) {
    						this.changePasswordInfo.newPassword = this.patternView.getPattern().toString();
    						controller.resetLoginPassword(this.changePasswordInfo);
    					}else{
    	    				showToastMessage(getResources().getString(R.string.hxstatushxtipDataNull));
    					}
    				}else if(2 == this.loginType){
    					//忘记密码时，输入了旧密码
    					if(this.changePasswordInfo.oldPassword.equals(this.patternView.getPattern().toString())){
    						this.patternView.setDisplayMode( PatternStatus.Wrong);
    		    			sendClearDelayed();
    		    			this.patternView.enableInput();
    		    			this.tipView.setText(resources.getString(R.string.lock_setup_tipinputsafe));
    		    			this.tipView.setTextColor(resources.getColor(R.color.red));
    		    			this.tipView.startAnimation(createShakeAnimation(5));
    		    			// The step is not re-applied, so input stays enabled; the null
    		    			// firstPattern makes the next drawing a new first drawing.
    		    			this.step = STEP_WRONG;
    		    			this.patternConfirmed = false;
    		    			this.firstPattern = null;
    					}else if (ApplicationHlb.networkAvailable) {
    						this.changePasswordInfo.newPassword = this.patternView.getPattern().toString();
    						controller.changeLoginPassword(this.changePasswordInfo);
    					}else{
    	    				showToastMessage(getResources().getString(R.string.hxstatushxtipDataNull));
    					}
    				}else{
    					//手势密码创建
    					saveLockKey();
    					finish();
    				}
    			}else{
    				//两次输入的密码不一致
    				this.patternView.setDisplayMode( PatternStatus.Wrong);
	    			sendClearDelayed();
	    			this.patternView.enableInput();
	    			this.tipView.setText(resources.getString(R.string.lock_setup_tipinputnotsame));
	    			this.tipView.setTextColor(resources.getColor(R.color.red));
	    			this.tipView.startAnimation(createShakeAnimation(5));
	    			this.step = STEP_WRONG;
	    			this.patternConfirmed = false;
	    			this.firstPattern = null;
    			}
    			break;
    		// Disables input, so a later drawing cannot be detected until a step enables it again.
    		case STEP_WRONG:
    			this.patternView.disableInput();
    			break;
    		default:
    			break;
    		}
    }

	// 设置成功后上传设备信息、保存登录信息并发送后续请求
	private void onSetupSuccess() {
		// 上传设备相关信息
		Intent in = new Intent(this.context, UploadDataService.class);
		// The upload service is started before the login state is saved; neither step waits for
		// the other.
		in.setAction("intent_action_upload_device_info");
		this.startService(in);
		
        this.saveLoginState();
        
        ApplicationHlb.initFinished = true;
		
		HashMap loopMap = new HashMap();
		loopMap.put("HXMoneyMsgParamMsgActivity", this.context);
		loopMap.put("showdialog", true);
		// showdialog=true is passed with request 1050 after the login flags have been set.
		this.sendRequest1050(loopMap);
	}
	
    // 保存登录信息
    private void saveLoginState() {
        // 标记登录成功
        ApplicationHlb.isLogin = true;
        // These three flags are set so that the fund, asset and trade data are queried again.
        ApplicationHlb.fundQueryStale = true;
        ApplicationHlb.assetQueryStale = true;
        ApplicationHlb.tradeQueryStale = true;

        RequestBuilder.fundInfo.clear();
        RequestBuilder.productDetail.clear();
        ApplicationHlb.queryCodeRequested = false;
        ApplicationHlb.buyCodeRequested = false;
        ApplicationHlb.redeemCodeRequested = false;
		if(ApplicationHlb.sessionExpired)
			ApplicationHlb.sessionExpired = false;
		PrefsStore prefsStore = new PrefsStore(this.getApplicationContext(), "preferencefile");
		//登录状态
		prefsStore.putBoolean("islogin", true);
		//手势密码
		prefsStore.putString("lockKey",HXSecurityCrypto.encryptString(LockPatternView.patternToString(firstPattern)));
		prefsStore.putBoolean("isbuyfund", false);
		prefsStore.putBoolean("isfixedstore", false);
		prefsStore.putBoolean("ischangefund", false);
		
		RequestBuilder.userInfo.clear();
		// customerInfo must be non-null here; it is only filled from the "customerInfo" extra.
		RequestBuilder.userInfo.customerId = this.customerInfo.customerId;
		RequestBuilder.userInfo.mobile = this.customerInfo.mobile;
		RequestBuilder.userInfo.woAccount = this.customerInfo.accountNo;
		RequestBuilder.userInfo.loginPassword = this.patternView.getPattern().toString(); // 手势密码
	
		// RequestBuilder.resetUserInfo runs before userInfo is saved to "preferencefile", so the
		// save comes after the reset.
		RequestBuilder.resetUserInfo(getApplicationContext());
		RequestBuilder.userInfo.saveToPreferences(getApplicationContext(), "preferencefile");
    }

	// 保存手势密码并提示
	private void showErrorDialog2() {
		// The pattern is stored locally before tip 32 is shown.
		this.saveLockKey();
		
		showTip(32, this.resources.getString(R.string.your_password_incorrect));
	}
	
	private void goToSetSn() {
		HashMap loopMap1 = new HashMap();
		loopMap1.put("HXMoneyMsgParamProductKey", this.productInfo);
		loopMap1.put("HXMoneyMsgParamCustomerKey", this.customerInfo);
		// setSnType 1 is sent together with the product and the customer from the intent.
		loopMap1.put("setSnType", 1);
		loopMap1.put("HXMoneyMsgParamMsgActivity", this.context);			
		this.sendRequest1005(loopMap1);
	}
	
	private void showRegisterTip() {
		HashMap loopMap = new HashMap();
		loopMap.put("tiptype", 32);
		loopMap.put("tipcontent", resources.getString(R.string.hxcomidatelenlimitreg));
		loopMap.put("HXMoneyMsgParamProductKey", this.productInfo);
		// This needs a non-null customerInfo for regChannel.
		loopMap.put("regchannel", this.customerInfo.regChannel);
		this.sendRequest1109(loopMap);
	}
	
	private void showPasswordTip() {
		HashMap map = new HashMap();
		map.put("tiptype", 31);
		map.put("HXMoneyMsgParamProductKey", this.productInfo);
		this.sendRequest1109(map);
	}
	
	@Override
	public void onClick(View v) {
	}

	// 初始化界面
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// readIntentExtras must run before applyStep and updateHints, which read loginType,
		// changePasswordInfo and customerInfo.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ui_lock_setup_activity);
		this.initViews();
		this.readIntentExtras();
		this.applyStep();
		this.updateHints();
		this.initListeners();
	}

	// 填充Options菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.lock_setup, menu);
		return true;
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternStart() {
	}

	// 退出方法
	@Override
	public void onBackPressed() {
		// For type 2, an empty old password goes back, and otherwise request 1505 is sent; both
		// paths then finish.
		if(2 == this.loginType){
			if("".equals(this.changePasswordInfo.oldPassword))
				this.goBack();
			else{
				//回到登录页
				HashMap loopMap1 = new HashMap();
				loopMap1.put("HXMoneyMsgParamProductKey", this.productInfo);
				loopMap1.put("HXMoneyMsgParamMsgActivity", this.context);
				this.sendRequest1505(loopMap1);
			}
		}else if(1 == this.loginType){
			//不响应返回
			return;
		}
		this.finish();
	}

	// 处理请求错误地方法
	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
		// 结束加载条
		ApplicationHlb.initFinished = true;
		switch (msg.what) {
		case 1000:
			// 清除图案状态
			this.patternView.setDisplayMode( PatternStatus.Wrong);
			this.sendClearDelayed();
			this.patternView.enableInput();
			// 更新提示内容
			this.tipView.setText(resources.getString(R.string.lock_setup_tipInputPattern));
			this.tipView.setTextColor(resources.getColor(R.color.grayblack));
			// 标记重画
			this.step = STEP_WRONG;
			this.patternConfirmed = false;
			this.firstPattern = null;
			// Clears the mobile that step VERIFY put into tempUserInfo for type 1.
			RequestBuilder.tempUserInfo.mobile = "";
		
			// msg.obj must be a String here; the code "-88800151" selects tip 17 and every other
			// code selects tip 6.
			String rtn = (String)msg.obj;
			if( rtn.equals("-88800151"))
				this.showTip(17, rtn);
			else
				this.showTip(6, rtn);
			break;
		}
	}

	// 处理业务错误地方法
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		if (464 == msg.what) {
			// 结束加载条
			ApplicationHlb.initFinished = true;
			// Code 464 stores the pattern and then shows tip 32.
			this.showErrorDialog2();
		}else if(467 == msg.what){
			// 结束加载条
			ApplicationHlb.initFinished = true;

			this.saveLockKey();
			// This reads changePasswordInfo, so code 467 is only handled when the "findSnInfo"
			// extra was given.
			if("".equals(this.changePasswordInfo.oldPassword)){
				if(this.findSnType == 3)
					this.showRegisterTip();
				else
					this.goToSetSn();
			}else {
				this.showPasswordTip();
			}
		} else if (431 == msg.what) {
			// onSetupSuccess sets initFinished itself, so this branch does not set it here.
			this.onSetupSuccess();
		} else {
			// 结束加载条
			ApplicationHlb.initFinished = true;
		}
	}

	@Override
	public void onPatternCellAdded(List pattern) {
	}

	// 图案点数不足则提示并清除，否则记录第一次图案或与第一次图案比较
	@Override
	public void onPatternDetected(List pattern) {
		// A pattern with fewer than 3 cells, for example 2, is rejected with a toast and cleared,
		// and it does not count as a first drawing.
		if (pattern.size() < 3) {
			showToastMessage(getResources().getString(R.string.patternerror));
			this.patternView.setDisplayMode( PatternStatus.Wrong);
			this.sendClearDelayed();
		} else {
			// 开始步骤
			if (this.firstPattern == null) {
				// The list is copied because the same list object may be passed to later
				// callbacks.
				this.firstPattern = new ArrayList(pattern);
				this.step = STEP_CONFIRM;
				this.applyStep();
			} else {
				// 两次绘制是否一致
				if (this.firstPattern.equals(pattern)) {
					this.patternConfirmed = true;
				} else {
					this.patternConfirmed = false;
				}
				this.step = STEP_VERIFY;
				this.applyStep();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟统计
		if(1 == this.loginType){
			com.umeng.a.g.b(this.context, "registerFive");
		}
	}


	// 清除图案显示
	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		// Message 304 is the delayed clear that sendClearDelayed posts.
		if (304 == msg.what) {
			this.patternView.clearPattern();
		}
	}

	// 保存手势密码
	private void saveLockKey() {
		SharedPreferences prefs = this.getSharedPreferences("preferencefile", Context.MODE_PRIVATE);
		// commit() writes to disk synchronously; the pattern is encrypted under "lockKey".
		prefs.edit().putString("lockKey", HXSecurityCrypto.encryptString(LockPatternView.patternToString(this.firstPattern))).commit();
	}

	// 清除图案
	private void sendClearDelayed() {
		Message clearPattern = new Message();
		clearPattern.what = 304;
		// The pattern stays visible in its wrong state for 1000 ms before it is cleared.
		handler.sendMessageDelayed(clearPattern, 1000);
	}
	
	/**
	 * 输入图案错误时提示文字晃动的出错动画效果
	 */
	private Animation createShakeAnimation(int cycles) {
		// CycleInterpolator(cycles) turns 0→10 into a sine swing of -10 to +10 px; with 5 cycles
		// over 1000 ms that gives 5 shakes.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		Interpolator cycleInterpolator = new CycleInterpolator(cycles);
		translateAnimation.setInterpolator(cycleInterpolator);
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}
}
