/*
 * Displays a web page in a WebView whose address, optional mobile-number parameter and title
 * colour come from intent extras. onCreate sets the layout before readExtras, because readExtras
 * may recolour the title bar. The WebView gets JavaScript, zoom and wide-viewport settings, a
 * chrome client that receives the title view, and an object exposed to scripts as
 * JavaScriptInterface. The back key steps through web history before leaving the screen.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.activity.PageRouter;
import com.android.hxzq.hxMoney.js.AndroidInterfaceForJsCall;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.DesCipher;

import java.net.URLEncoder;
import java.util.HashMap;

public class MoreActCenterActivity extends HXMoneyCommActivity {
	WebView webView = null;
	private String url = "";
	private boolean needEncrypt = false;

	/**
	 * url stays empty and needEncrypt stays false when the extras are missing.
	 */
	private void readExtras() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("openUrl")) {
					url = bundle.getString("openUrl");
				}
				if (bundle.containsKey("needencrypt")) {
					needEncrypt = bundle.getBoolean("needencrypt");
				}
				if (bundle.containsKey("changetitlecolor")) {
					if (bundle.getBoolean("changetitlecolor")) {
						FrameLayout layoutTitle = (FrameLayout) findViewById(R.id.layoutTitle);
						layoutTitle.setBackgroundColor(resources.getColor(android.R.color.black));
					}
				}
			}
		}
	}

	/**
	 * 访问url时，需要对手机号进行加密后附加到url。
	 * 
	 * @param strUrl
	 *            原始url
	 * @return 附加加密参数后的url
	 */
	private String appendMobileParameter(String strUrl) {
		try {
			if (strUrl == null) {
				return null;
			} else {
				// The leading '&' assumes the url already has a query string, so "page?a=1"
				// becomes "page?a=1&v=1&m=" plus the URL-encoded encrypted mobile. If encryption
				// or encoding throws, the original url is returned, because the assignment never
				// takes place.
				strUrl += "&v=1" + "&" + "m=" + URLEncoder.encode(DesCipher.encryptDes(RequestBuilder.userInfo.mobile));
				return strUrl;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return strUrl;
		}
	}

	@Override
	protected void bindBackButton() {
		ImageButton btnBack = (ImageButton) findViewById(R.id.title_im_back);
		btnBack.setOnClickListener(new ActCenterBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_actcenter);
		readExtras();
		bindBackButton();
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		ActCenterWebChromeClient webChromeClient = new ActCenterWebChromeClient(this, tvTitle);
		webView.setWebChromeClient(webChromeClient);
		webView.addJavascriptInterface(new AndroidInterfaceForJsCall(this, this), "JavaScriptInterface");
		webView.setWebViewClient(new ActCenterWebViewClient(this));
		try {
			if (needEncrypt) {
				url = appendMobileParameter(url);
			}
			// initFinished is cleared, and message 1105 with loadingType 2 and this activity is
			// sent through PageRouter before the load starts; any exception is only printed.
			ApplicationHlb.initFinished = false;
			HashMap param = new HashMap();
			param.put("loadingType", 2);
			param.put("HXMoneyMsgParamMsgActivity", context);
			PageRouter.sendMessage(1105, param, false);
			webView.loadUrl(url);// 调用加载URL的方法，参数是目标网址
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bResult = false;
		// Back first steps through web history; the default handling runs only when there is no
		// page to go back to.
		if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			webView.goBack();
			bResult = true;
		} else {
			bResult = super.onKeyDown(keyCode, event);
		}
		return bResult;
	}
}
