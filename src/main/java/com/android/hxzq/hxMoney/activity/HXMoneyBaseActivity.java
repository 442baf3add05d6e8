/*
 * Base activity for the app's screens. onCreate sets context and resources and reads a loop map
 * and a message type from the launch extras. Most members are thin wrappers that hand a request
 * code and a parameter map to PageRouter.sendMessage with false; a few build the map themselves
 * with this activity under HXMoneyMsgParamMsgActivity. The lifecycle methods also keep a return
 * lock working through ApplicationHlb: leaving the app schedules a timer that sets unlockRequired,
 * and the next onStart cancels the timer and, when that flag is set and the user is logged in,
 * asks for the gesture through request 1521.
 */
package com.android.hxzq.hxMoney.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HXMoneyBaseActivity extends Activity {
	/**
	 * Assigned in onCreate; every helper that puts an activity into a request map reads it, so
	 * those helpers need onCreate to have run.
	 */
	public Context context = null;
	public Resources resources = null;
	protected boolean paused = false;
	/**
	 * Request code that sendLoopRequest replays; stays -1 unless the launch extras carry
	 * HXMoneyMsgTypeKey.
	 */
	protected int messageType = -1;
	/**
	 * Parameters that sendLoopRequest sends again; filled by readLaunchExtras only from an exact
	 * HashMap.
	 */
	protected HashMap loopMap = null;

	/**
	 * While non-null, the back key removes this view from windowManager instead of leaving the
	 * screen.
	 */
	protected LinearLayout overlayView = null;
	protected WindowManager windowManager;
	protected WindowManager.LayoutParams layoutParams;

	protected void sendRequest1550(HashMap params) {
		PageRouter.sendMessage(1550, params, false);
	}

	public void sendRequest1554(HashMap params) {
		PageRouter.sendMessage(1554, params, false);
	}

	protected void sendRequest1505(HashMap params) {
		PageRouter.sendMessage(1505, params, false);
	}

	protected void sendRequest1001(HashMap params) {
		PageRouter.sendMessage(1001, params, false);
	}

	/** 开户：为产品与账户类型（accounttype：a 基金账户，b 定投账户）建客户信息，从实名页（1001）开始 */
	protected void sendOpenAccountRequest(HashMap params) {
		// params must hold a ProductInfo under HXMoneyMsgParamProductKey; its company name and
		// interface type are copied below.
		ProductInfo product = (ProductInfo) params.get("HXMoneyMsgParamProductKey");
		CustomerInfo customerInfo = new CustomerInfo();
		// Each chained assignment writes the same value to the new CustomerInfo and to the shared
		// tempUserInfo.orderInfo, so both stay in step.
		customerInfo.companyName = RequestBuilder.tempUserInfo.orderInfo.companyName = product.companyName;
		customerInfo.interfaceType = RequestBuilder.tempUserInfo.orderInfo.interfaceType = product.interfaceType;
		customerInfo.tradeTypeCode = RequestBuilder.tempUserInfo.orderInfo.tradeTypeCode = (String) params.get("accounttype");
		customerInfo.regChannel = 1;
		// Customer id and mobile both take the logged-in user's mobile number.
		customerInfo.customerId = customerInfo.mobile = RequestBuilder.userInfo.mobile;
		// The customer is added to the caller's own map, which then goes on unchanged with request
		// 1001.
		params.put("HXMoneyMsgParamCustomerKey", customerInfo);
		sendRequest1001(params);
	}

	protected void sendRequest1052(HashMap params) {
		PageRouter.sendMessage(1052, params, false);
	}

	protected void sendRequest1240(HashMap params) {
		PageRouter.sendMessage(1240, params, false);
	}

	public void sendRequest1232(HashMap params) {
		PageRouter.sendMessage(1232, params, false);
	}

	protected void sendRequest1512(HashMap params) {
		PageRouter.sendMessage(1512, params, false);
	}

	protected void sendRequest1557(HashMap params) {
		PageRouter.sendMessage(1557, params, false);
	}

	protected void sendRequest1513(HashMap params) {
		PageRouter.sendMessage(1513, params, false);
	}

	protected void sendRequest1555(HashMap params) {
		PageRouter.sendMessage(1555, params, false);
	}

	protected void sendRequest1511(HashMap params) {
		PageRouter.sendMessage(1511, params, false);
	}

	protected void sendRequest1552(HashMap params) {
		PageRouter.sendMessage(1552, params, false);
	}

	protected void sendRequest1003(HashMap params) {
		PageRouter.sendMessage(1003, params, false);
	}

	protected void sendRequest1002(HashMap params) {
		PageRouter.sendMessage(1002, params, false);
	}

	protected void sendRequest1008(HashMap params) {
		PageRouter.sendMessage(1008, params, false);
	}

	protected void sendRequest1551(HashMap params) {
		PageRouter.sendMessage(1551, params, false);
	}

	protected void sendRequest1553(HashMap params) {
		PageRouter.sendMessage(1553, params, false);
	}

	public void sendRequest1053(HashMap params) {
		PageRouter.sendMessage(1053, params, false);
	}

	public void sendRequest1519(HashMap params) {
		PageRouter.sendMessage(1519, params, false);
	}

	protected void sendRequest1006(HashMap params) {
		PageRouter.sendMessage(1006, params, false);
	}

	protected void sendRequest1007(HashMap params) {
		PageRouter.sendMessage(1007, params, false);
	}

	protected void sendRequest1523(HashMap params) {
		PageRouter.sendMessage(1523, params, false);
	}

	protected void sendRequest1524(HashMap params) {
		PageRouter.sendMessage(1524, params, false);
	}

	protected void sendRequest1057(HashMap params) {
		PageRouter.sendMessage(1057, params, false);
	}

	protected void sendRequest1234(HashMap params) {
		PageRouter.sendMessage(1234, params, false);
	}

	public void startTipForResult(int tipType, int resulCode) {
		Intent intent = new Intent(context, TipActivity.class);
		intent.putExtra("tiptype", tipType);
		// resulCode is passed as the request code, so onActivityResult receives it back when
		// TipActivity finishes.
		startActivityForResult(intent, resulCode);
	}

	public void showTip(int type, String tip) {
		HashMap map = new HashMap();
		map.put("tiptype", Integer.valueOf(type));
		map.put("tipcontent", tip);
		map.put("HXMoneyMsgParamMsgActivity", context);
		// Tips go through the router as request 1108 rather than starting TipActivity directly,
		// unlike startTipForResult.
		PageRouter.sendMessage(1108, map, false);
	}

	protected void startTipWithContentForResult(int tipType, String tipContent,
			int resulCode) {
		Intent intent = new Intent(context, TipActivity.class);
		intent.putExtra("tiptype", tipType);
		intent.putExtra("tipcontent", tipContent);
		startActivityForResult(intent, resulCode);
	}

	protected void hideViewDelayed(View view) {
		// A new Timer runs ShowSoftInputTask with this activity and the view after 998 ms.
		new Timer().schedule(new ShowSoftInputTask(this, view), 998);
	}

	public void sendRequest1109(HashMap params) {
		// Adds this activity to the caller's map before sending, so the caller's map is changed.
		params.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1109, params, false);
	}

	protected void sendLoopRequest(boolean hasMessage) {
		// Without a loop map nothing is sent and an error is logged; messageType alone is not
		// enough.
		if (loopMap == null) {
			Log.e("没有回转功能号信息：", "**回转功能信息为空");
			return;
		}
		PageRouter.sendMessage(messageType, loopMap, hasMessage);
	}

	protected void sendRequest1235(HashMap params) {
		PageRouter.sendMessage(1235, params, false);
	}

	protected void sendRequest1058(HashMap params) {
		PageRouter.sendMessage(1058, params, false);
	}

	protected void sendRequest1118(HashMap params) {
		PageRouter.sendMessage(1118, params, false);
	}

	protected void sendRequest1119(HashMap params) {
		PageRouter.sendMessage(1119, params, false);
	}

	protected void sendRequest1556(HashMap params) {
		PageRouter.sendMessage(1556, params, false);
	}

	protected void sendRequest1104(HashMap params) {
		PageRouter.sendMessage(1104, params, false);
	}

	protected void sendRequest1103(HashMap params) {
		PageRouter.sendMessage(1103, params, false);
	}

	protected void sendRequest1110(HashMap params) {
		PageRouter.sendMessage(1110, params, false);
	}

	protected void sendRequest1116(HashMap params) {
		PageRouter.sendMessage(1116, params, false);
	}

	public void sendRequest1107(HashMap params) {
		PageRouter.sendMessage(1107, params, false);
	}

	protected void sendRequest1115(HashMap params) {
		PageRouter.sendMessage(1115, params, false);
	}

	public void hideKeyboard(View view) {
		try {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(view.getWindowToken(), 2);// 隐藏键盘
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void sendRequest1100(HashMap params) {
		PageRouter.sendMessage(1100, params, false);
	}

	protected void sendRequest1117(HashMap params) {
		PageRouter.sendMessage(1117, params, false);
	}

	/**
	 * Empty here; subclasses may override it.
	 */
	protected void onInit() {
	}

	protected void bindBackButton() {
		// The current layout must contain back_button, or the setOnClickListener call fails.
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new BaseBackClickListener(this));
	}

	public void sendRequest1102(HashMap params) {
		PageRouter.sendMessage(1102, params, false);
	}

	protected void readLaunchExtras() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}
		if (bundle.containsKey("HXMoneyMsgParamLoopMapKey")) {
			try {
				Object loopMapValue = bundle
						.get("HXMoneyMsgParamLoopMapKey");
				// Only an object whose class is exactly HashMap is kept, so a subclass leaves
				// loopMap null; an exception also resets it to null.
				if ((loopMapValue != null)
						&& (loopMapValue.getClass() == HashMap.class))
					loopMap = (HashMap) loopMapValue;
			} catch (Exception e) {
				loopMap = null;
			}
		}
		if (bundle.containsKey("HXMoneyMsgTypeKey")) {
			Integer messageTypeValue = (Integer) bundle.get("HXMoneyMsgTypeKey");
			// A missing or null value keeps the earlier messageType, -1 by default.
			if (messageTypeValue != null) {
				messageType = messageTypeValue.intValue();
			}
		}
	}

	protected void sendRequest1050(HashMap params) {
		PageRouter.sendMessage(1050, params, false);
	}

	protected void sendRequest1055() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1055, map, false);
	}

	public void sendRequest1054(HashMap params) {
		PageRouter.sendMessage(1054, params, false);
	}

	protected void sendRequest1056() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1056, map, false);
	}

	public void sendRequest1510(HashMap params) {
		PageRouter.sendMessage(1510, params, false);
	}

	public void goBack() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		// Uses the same request code as sendRequest1050, but builds a fresh map holding only this
		// activity.
		PageRouter.sendMessage(1050, map, false);
	}

	public void sendRequest1051(HashMap params) {
		PageRouter.sendMessage(1051, params, false);
	}

	protected void sendRequest1517(HashMap params) {
		PageRouter.sendMessage(1517, params, false);
	}

	protected void sendRequest1240Default() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1240, map, false);
	}

	public void sendRequest1518(HashMap params) {
		PageRouter.sendMessage(1518, params, false);
	}

	public void sendRequest1230() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1230, map, false);
	}

	public void sendRequest1526(HashMap params) {
		PageRouter.sendMessage(1526, params, false);
	}

	public void sendRequest1233() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1233, map, false);
	}

	protected void sendRequest1520(HashMap params) {
		PageRouter.sendMessage(1520, params, false);
	}

	protected void sendRequest1113() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1113, map, false);

	}

	public void sendRequest1507(HashMap params) {
		PageRouter.sendMessage( 1507, params, false);
	}

	public void sendRequest1114() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1114, map, false);
	}

	protected void sendRequest1504(HashMap params) {
		PageRouter.sendMessage(1504, params, false);
	}

	protected void sendRequest1106() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1106, map, false);
	}

	public void sendRequest1521(HashMap params) {
		PageRouter.sendMessage(1521, params, false);
	}

	@Override
	public void onBackPressed() {
		try {
			// An open overlay takes the back press: it is removed and the screen stays; if the
			// removal throws, the press falls through to the normal back handling.
			if (overlayView != null) {
				windowManager.removeView(overlayView);
				overlayView = null;
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// requestWindowFeature has to come before any content is set, so it runs ahead of
		// super.onCreate and any subclass setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		// context is set before readLaunchExtras and before subclass code that follows
		// super.onCreate.
		context = this;
		resources = context.getResources();
		readLaunchExtras();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.g.a(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.g.b(context);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Coming back after the leave timer ran asks for the gesture before anything else.
		if (ApplicationHlb.unlockRequired && ApplicationHlb.isLogin) {
			ApplicationHlb.unlockRequired = false;
			HashMap map = new HashMap();
			map.put("logintype", "unlock");
			map.put("channel", "unlock");
			map.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1521(map);
		}
		// Clears the left-app flag and cancels any pending lock timer, so the lock is not armed
		// while the app is in view; leaveTimer must already hold a Timer here.
		ApplicationHlb.hasLeftApp = false;
		ApplicationHlb.leaveTimer.cancel();
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		// Leaving the app starts the leave timer; when it runs, the next return asks for the gesture.
		ApplicationHlb.hasLeftApp = true;
		// A fresh Timer is made every time, because a Timer cancelled in onStart cannot schedule
		// again.
		ApplicationHlb.leaveTimer = new Timer();
		ApplicationHlb.leaveTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				ApplicationHlb.unlockRequired = true;
			}
		}, ApplicationHlb.leaveLockDelay);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void sendRequest1111() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		PageRouter.sendMessage(1111, map, false);
	}

	protected void sendRequest1004(HashMap params) {
		PageRouter.sendMessage(1004, params, false);
	}

	protected void clearLoginState() {
		ApplicationHlb.isLogin = false;
		// The in-memory flags are reset first, then the same three flags are written to
		// "preferencefile" so they stay reset after a restart.
		ApplicationHlb.isBuyFund = false;
		ApplicationHlb.isFixedStore = false;
		ApplicationHlb.loginCleared = true;
		PrefsStore prefsStorage = new PrefsStore(context, "preferencefile");
		prefsStorage.putBoolean("islogin", false);// 用户已退出登陆
		prefsStorage.putBoolean("isbuyfund", false);
		prefsStorage.putBoolean("isfixedstore", false);
		// Clears the shared user info after the flags and preferences have been reset.
		RequestBuilder.userInfo.clear();// 清除用户信息
	}

	protected void sendRequest1503(HashMap params) {
		PageRouter.sendMessage(1503, params, false);
	}

	public void sendRequest1241(HashMap params) {
		PageRouter.sendMessage(1241, params, false);
	}

	public boolean hasNoPendingActivity() {
		// An empty provinceList sends the user back through goBack and returns true, so the caller
		// can stop its own setup.
		if (RequestBuilder.provinceList.size() <= 0) {
			goBack();
			return true;
		}
		return false;
	}

	protected void sendRequest1508(HashMap params) {
		PageRouter.sendMessage(1508, params, false);
	}

	protected void sendRequest1525(HashMap params) {
		PageRouter.sendMessage(1525, params, false);
	}

	protected void sendRequest1558(HashMap params) {
		PageRouter.sendMessage(1558, params, false);
	}

	protected void sendRequest1515(HashMap params) {
		PageRouter.sendMessage(1515, params, false);
	}

	protected void sendRequest1516(HashMap params) {
		PageRouter.sendMessage(1516, params, false);
	}

	protected void sendRequest1522(HashMap params) {
		PageRouter.sendMessage(1522, params, false);
	}

	protected void sendRequest1005(HashMap params) {
		PageRouter.sendMessage(1005, params, false);
	}

	public void sendRequest1500(HashMap params) {
		PageRouter.sendMessage(1500, params, false);
	}
}
