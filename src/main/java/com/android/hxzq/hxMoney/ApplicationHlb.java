/*
 * Holds app-wide mutable state as static fields that pages read and write. On process start it
 * hands the application context to the request and routing layers and runs the startup loader. It
 * then records network state and display and device details, and registers for connectivity
 * broadcasts. None of the fields is synchronized, so every thread that touches them shares them.
 * Their starting values are what pages see before anything is loaded.
 */
package com.android.hxzq.hxMoney;

import java.util.Timer;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.android.hxzq.hxMoney.activity.PageRouter;
import com.android.hxzq.hxMoney.beans.DeviceInfo;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.AppConstants;
import com.android.hxzq.hxMoney.util.CommonUtils;

/**
 * 应用程序：保存各页面共用的静态状态，启动时从偏好存储中载入。
 */
public class ApplicationHlb extends Application {
	// 登录与会话
	public static boolean isLogin = false;
	public static boolean loginCleared = false;
	public static boolean sessionExpired = false;
	public static boolean sessionValid = true;
	public static boolean serviceOpen = true;
	public static boolean accountLocked = false;
	public static boolean lockShown = false;
	public static boolean unlockRequired = false;
	public static boolean hasLeftApp = false;
	/**
	 * One timer for the whole process, created when the class loads.
	 */
	public static Timer leaveTimer = new Timer();
	// 离开应用多久之后回来需要手势解锁（毫秒）
	public static long leaveLockDelay = 60 * 1000L;
	// 网络
	public static boolean networkAvailable = true;
	// 定存页面：已连接时直接继续请求数据（定投账户经银行卡验证绑定之后）
	public static boolean isConnected = false;
	// 加载页的完成标记
	public static boolean initFinished = false;
	public static boolean splashFinished = false;
	// 偏好存储中的标记
	public static boolean isBuyFund = false;
	public static boolean isFixedStore = false;
	public static boolean isChangeFund = true;
	public static int cqjhIsSet = 0;
	// 版本与提示
	public static String appVersion = "";
	public static boolean hasNewerVersion = false;
	public static boolean showRedCircle = true;
	public static boolean showDiscoveryCircle = true;
	public static boolean showProductDetailCourse = true;
	public static boolean showLingqianbaoCourse = true;
	public static boolean showCunqianguanCourse = true;
	public static boolean showSecondBadge = false;
	public static boolean badgeEnabled = false;
	public static boolean badgeVisible = false;
	public static boolean promoVisible = false;
	public static boolean statusIconEnabled = false;
	public static boolean statusIconVisible = false;
	public static boolean showAlertIcon = false;
	public static boolean firstEnterIncome = true;
	// 服务器与设备
	public static String dbName = null;
	public static boolean customServerEnabled = false;
	public static String channelCode = "";
	/**
	 * One shared instance; onCreate fills in the device model and the Android ID.
	 */
	public static DeviceInfo deviceInfo = new DeviceInfo();
	public static DisplayMetrics displayMetrics = null;
	// 产品与账户
	public static int productIndex = 0;
	public static int promptSource = 0;
	public static boolean accountInfoLoaded = false;
	public static boolean userInfoLoaded = false;
	public static boolean accountReady = false;
	public static boolean dataReady = false;
	public static boolean needSituationRisk = false;
	// 刷新
	public static boolean autoRefreshEnabled = true;
	public static boolean forceRefresh = false;
	// nothing is loaded at the start: my plan page loads before it shows what it keeps
	public static boolean needRefresh = true;
	public static boolean needRefreshFixedStore = true;
	public static boolean needRefreshIncome = true;
	public static boolean needReload = false;
	// 其余各页面的状态
	public static boolean busy = false;
	public static boolean clearLoginFlag = false;
	public static boolean assetQueryStale = false;
	public static boolean backToHome = false;
	public static boolean bankcardChanged = false;
	public static boolean buyCodeRequested = false;
	public static boolean buyFinished = false;
	public static boolean fundQueryStale = false;
	public static boolean isEditChanging = false;
	public static boolean isRegisterFlowActive = false;
	public static boolean loadFailed = false;
	public static boolean netError = false;
	public static boolean openAccountPending = false;
	public static boolean openingAccount = false;
	public static boolean promptShowing = false;
	public static boolean queryCodeRequested = false;
	public static boolean redeemCodeRequested = false;
	public static boolean refreshAccountA = false;
	public static boolean refreshAccountB = false;
	public static boolean refreshDone = false;
	public static boolean tradeQueryStale = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// The request and routing layers get the application context before the startup loader
		// runs, synchronously, on the main thread.
		RequestBuilder.appContext = getApplicationContext();
		// 页面路由的 Handler 绑定在主线程上
		PageRouter.CURRENT_CONTEXT = getApplicationContext();
		new StartupLoader(this).run();
		// Reachability is read once here; later changes arrive through the receiver registered
		// below.
		networkAvailable = CommonUtils.isNetworkAvailable(this);
		// Registered on the application context and never unregistered here, so it lasts as long
		// as the process.
		registerReceiver(new NetworkReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		displayMetrics = getResources().getDisplayMetrics();
		deviceInfo.model = Build.MODEL;
		// The Android ID, not a hardware IMEI, is what goes into the imei field.
		deviceInfo.imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * 偏好中的标记载入之后、用户信息载入之前调用：选定服务器地址列表。
	 */
	void afterPreferencesLoaded() {
		// Reads "serveradd" from the "preferencefile" store; a missing key yields null.
		String serverAddress = new PrefsStore(getApplicationContext(), "preferencefile").getString("serveradd", null);
		// Any non-null stored value turns the custom server on; only a missing key falls back to
		// the built-in list.
		customServerEnabled = serverAddress != null;
		dbName = customServerEnabled ? serverAddress : AppConstants.serverIpList;
	}
}
