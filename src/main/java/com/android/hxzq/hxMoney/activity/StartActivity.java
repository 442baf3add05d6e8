/*
 * Starts the data upload service and checks two agreement flags in the "preferencefile" store: a
 * general one and one for the current app version. Only when both are true does it send request
 * 1055. Otherwise it sends 1056. It then finishes at once.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.service.UploadDataService;

public class StartActivity extends HXMoneyBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		//上传激活信息
		Intent uploadDataIntent = new Intent(context, UploadDataService.class);
		uploadDataIntent.setAction("intent_action_upload_active_info");
		startService(uploadDataIntent); 

		PrefsStore preference = new PrefsStore(context, "preferencefile");
		
		boolean agreement = preference.getBoolean("agreement", false);
		// The key is "agreement" followed by the app version, so each new version reads false
		// until its own flag is stored.
		boolean versionAgreement = preference.getBoolean("agreement" + ApplicationHlb.appVersion, false);
		if (agreement && versionAgreement) {
			sendRequest1055();
		}else{
			sendRequest1056();
		}
		
		finish();
	}
}
