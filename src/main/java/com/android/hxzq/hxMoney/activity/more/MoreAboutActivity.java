/*
 * Shows a menu with six tappable rows, the app version and an update dot. onCreate finds the rows,
 * attaches one listener object to each, and sets the version text from ApplicationHlb flags. A
 * business message with code 501 carries the newest version. If that version is greater than the
 * installed one, the activity raises hasNewerVersion, saves it in preferences and shows one tip;
 * otherwise it shows another. onActivityResult shows a PurchaseDialog for two result codes, and
 * the final methods pass taps on to inherited request senders or the controller.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.activity.PurchaseDialog;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.util.HashMap;

public class MoreAboutActivity extends HXMoneyCommActivity {

	private FrameLayout layoutCheckUpdate = null;
	private FrameLayout layoutAboutCompany = null;
	private FrameLayout layoutFeedback = null;
	private FrameLayout layoutActivities = null;
	private FrameLayout layoutCustomerService = null;
	private FrameLayout layoutShare = null;
	ImageView ivUpdateDot = null;

	/**
	 * showVersionStatus replaces this with the installed version name during onCreate; the
	 * comparison in handleBusinessMessage relies on that having run.
	 */
	private String localVersion = "0"; // 本地版本号
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		switch (msg.what) {
		case 501:
			// Only the 501 reply sets initFinished in this class.
			ApplicationHlb.initFinished = true;
			HashMap<String, String> newestData = null;
			try {
				// arg1 == 1 marks a parsed reply; a failed cast or lookup is swallowed and
				// newestData stays null.
				if (msg.arg1 == 1) {
					HXCommXMLHandler myData = (HXCommXMLHandler) msg.obj;
					newestData = myData.GetHashMapByName("row", 0);
				}
			} catch (Exception e) {

			}
			String newestVersion = "0"; // 最新版本号
			if (newestData != null && newestData.size() > 0) {
				// A row without androidid yields null, which the next check treats as no update.
				newestVersion = newestData.get("androidid");
			}
			// With no row, the default "0" is compared, so only a reply carrying a greater version
			// counts as an update.
			if (newestVersion != null && CommonUtils.compareVersions(newestVersion, localVersion) > 0) {
				// 有版本更新，显示红点
				ApplicationHlb.hasNewerVersion = true;
				// The newer version is stored under localversion in the preferencefile store
				// before the tip is shown.
				PrefsStore prefsStore = new PrefsStore(context, "preferencefile");
				prefsStore.putString("localversion", newestVersion);
				showTip(13, ""); // show popup dialog
			} else {
				showTip(10, "");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Both codes show the same layout with different titles; any other result code shows
		// nothing.
		if (1114 == resultCode) {
			PurchaseDialog dialog = new PurchaseDialog(context, R.style.MyDialog, this);
			dialog.setContentView(R.layout.layout_future_purchase_success);
			dialog.showTitle(resources.getString(R.string.nSucAndShowTitle));
			dialog.show();
		} else if (1113 == resultCode) {
			PurchaseDialog dialog = new PurchaseDialog(context, R.style.MyDialog, this);
			dialog.setContentView(R.layout.layout_future_purchase_success);
			dialog.showTitle(resources.getString(R.string.nShareCancelTitle));
			dialog.show();
		}
	}

	private void findViews() {
		layoutCheckUpdate = (FrameLayout) findViewById(R.id.layoutCheckForUpgrade);
		layoutFeedback = (FrameLayout) findViewById(R.id.layoutFeedback);
		layoutAboutCompany = (FrameLayout) findViewById(R.id.layoutAboutCompany);
		layoutActivities = (FrameLayout) findViewById(R.id.layoutActivities);
		layoutCustomerService = (FrameLayout) findViewById(R.id.layoutCustomerService);
		layoutShare = (FrameLayout) findViewById(R.id.layoutShare);
		ivUpdateDot = (ImageView) findViewById(R.id.ivUpdateDotOne);
	}

	private void bindListeners() {
		bindBackButton();
		layoutCheckUpdate.setOnClickListener(new MoreAboutRedCircleClickListener(this));
		layoutFeedback.setOnClickListener(new MoreAboutClickListener(this));
		layoutAboutCompany.setOnClickListener(new MoreAboutPrivacyClickListener(this));
		layoutActivities.setOnClickListener(new MoreAboutUpdateClickListener(this));
		layoutCustomerService.setOnClickListener(new MoreAboutProtocolClickListener(this));
		layoutShare.setOnClickListener(new MoreAboutFeedbackClickListener(this));
	}

	private void showVersionStatus() {
		localVersion = CommonUtils.getAppVersionName(context);
		TextView tvVersion = (TextView) findViewById(R.id.tvVersion);
		// Without a newer version, the text shows the local version and the dot is hidden; with
		// one, the text switches to the upgrade string and the dot follows showRedCircle.
		if (ApplicationHlb.hasNewerVersion != true) {
			tvVersion.setText(resources.getString(R.string.nAppVersionPrefix, localVersion));
			ivUpdateDot.setVisibility(View.GONE);
		} else {
			tvVersion.setText(resources.getString(R.string.nAppVersionUpgrade));
			if (!ApplicationHlb.showRedCircle) {
				ivUpdateDot.setVisibility(View.GONE);
			} else {
				ivUpdateDot.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_about);
		findViews();
		bindListeners();
		showVersionStatus();
	}

	// 意见反馈
	final void onAboutClicked() {
		sendRequest1114();
	}

	// 关于公司
	final void onPrivacyClicked() {
		sendRequest1233();
	}

	// 检查新版本
	final void onUpdateClicked() {
		controller.queryRiskLevel();
	}

	// 协议
	final void openProtocol(HashMap params) {
		sendRequest1232(params);
	}

	// 分享与反馈
	final void onFeedbackClicked() {
		sendRequest1113();
	}
}
