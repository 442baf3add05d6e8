/*
 * Copies saved preference values into static ApplicationHlb fields when run, then triggers the
 * application's follow-up step and prepares stored user info. Values come from two preference
 * files, "preferencecqjh" and "preferencefile", read through PrefsStore with a default for each
 * missing key. afterPreferencesLoaded is called only after every flag and hasNewerVersion are
 * assigned, so it sees them all. The user-info step depends on the "agreement" flag and on whether
 * a "fileversion" stamp exists.
 */
package com.android.hxzq.hxMoney;

import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

class StartupLoader implements Runnable {
	final ApplicationHlb application;
	
	StartupLoader(ApplicationHlb application) {
		this.application = application;
	}

	
	@Override
	public void run() {	
		PrefsStore preferencecqjh = new PrefsStore(application.getApplicationContext(), "preferencecqjh");
		ApplicationHlb.cqjhIsSet = preferencecqjh.getInt("cqjhisset", 0);
		
		
		//获取偏好存储对象     
		PrefsStore preferences = new PrefsStore(application.getApplicationContext(), "preferencefile");
		
		//取出数据
		ApplicationHlb.isLogin = preferences.getBoolean("islogin", false);
		ApplicationHlb.isBuyFund = preferences.getBoolean("isbuyfund", false);
		ApplicationHlb.isFixedStore = preferences.getBoolean("isfixedstore", false);
		// Of these four flags, only ischangefund defaults to true when its key is absent.
		ApplicationHlb.isChangeFund = preferences.getBoolean("ischangefund", true);
		ApplicationHlb.appVersion = CommonUtils.getAppVersionName(application.getApplicationContext());
		// A missing key reads as "1.0.0"; with an app version of "1.2.0" that compares lower,
		// while a stored "1.3.0" compares higher and sets hasNewerVersion, which this code only
		// ever sets to true.
		String localVersion = preferences.getString("localversion", "1.0.0");
		
		ApplicationHlb.showRedCircle = Boolean.valueOf(preferences.getBoolean("showredcircle", true));
		ApplicationHlb.showDiscoveryCircle = Boolean.valueOf(preferences.getBoolean("showdiscoverycircle", true));
		ApplicationHlb.showProductDetailCourse = Boolean.valueOf(preferences.getBoolean("showproductdetailcourse", true));
		ApplicationHlb.showLingqianbaoCourse = Boolean.valueOf(preferences.getBoolean("showlingqianbaocourse", true));
		ApplicationHlb.showCunqianguanCourse = Boolean.valueOf(preferences.getBoolean("showcunqianguancourse", true));
		// Versions are compared part by part as numbers, so "1.10.0" ranks above "1.9.0".
		if (localVersion != null && CommonUtils.compareVersions(localVersion, ApplicationHlb.appVersion) > 0) {
			ApplicationHlb.hasNewerVersion = true;
		}
		
		application.afterPreferencesLoaded();
		
		
		// 进行用户信息的自动加载
		Boolean isRegister = preferences.getBoolean("agreement", false);
		if (isRegister) {
			String fileversion = preferences.getString("fileversion", "");
			// Null and empty are both treated as data saved without a version stamp.
			if (fileversion == null || fileversion.equals("")) {
				// 旧版本数据：读取后重置并按当前文件版本重新保存
				RequestBuilder.userInfo.loadFromPreferences(application.getApplicationContext(), "preferencefile");
				// Order matters: userInfo is loaded from the unstamped file first, reset, and only
				// then is the stamp written and userInfo saved back to the same file.
				RequestBuilder.resetUserInfo(application.getApplicationContext());
				// Once the stamp is stored, later runs with agreement set take the initUserInfo
				// branch instead of this one.
				preferences.putString("fileversion", "2014813V1.2.0");
				RequestBuilder.userInfo.saveToPreferences(application.getApplicationContext(), "preferencefile");
			}
			else {
				RequestBuilder.initUserInfo(application.getApplicationContext());
			}
		}
		else {
			// Stamping before agreement is set keeps a user who agrees later out of the
			// unstamped-data path.
			preferences.putString("fileversion", "2014813V1.2.0");
		}

	}	
}
