/*
 * Loads the list of supported banks for the SustainBankList screen off the UI thread. onPreExecute
 * shows a progress dialog, doInBackground runs fetchBankList to GET the bank page, and
 * onPostExecute hands the body to showBankList. showBankList parses the body into the activity's
 * bankData and binds it to the activity's listview through a SimpleAdapter. A null or empty body,
 * or a parse failure, shows error 9901 instead of a list.
 */
package com.lanvilio.chinapay.core;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import com.lanvilio.chinapay.activity.SustainBankList;
import com.lanvilio.chinapay.common.PayUtils;

import java.io.IOException;
import java.io.StringReader;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class BankListTask extends AsyncTask<Void, Void, String>{
	
	final SustainBankList bankList;
	ProgressDialog progressDialog;
	
	public BankListTask(SustainBankList bankList) {
		super();
		this.bankList = bankList;
		progressDialog = new ProgressDialog(bankList);
	}
	
	/**
	 * Returns the body only for HTTP 200; any other status, or an exception while sending or
	 * reading, yields null, which showBankList treats as a network error.
	 */
	protected String fetchBankList(Void... v) {
		//发http get请求
		String result = null;
		HttpGet httpGet = new HttpGet(ServerConfig.serverUrl + "/supportBank.jsp");
		BasicHttpParams httpParameters = new BasicHttpParams();
		// Both waits are in milliseconds: 30*1000 allows 30 seconds to connect and 30 seconds of
		// silence on the socket.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30*1000);//连接超时
		HttpConnectionParams.setSoTimeout(httpParameters, 30*1000);//socket超时  
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpResponse httpResponse = null;
		try {
			httpResponse = httpClient.execute(httpGet);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return result;
		}catch (IOException e) {
			e.printStackTrace();
			return result;
		}
		//请求和响应都成功了 
		if (httpResponse.getStatusLine().getStatusCode() == 200) {
			try {
				result = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	protected void showBankList(String result){
		if(result!=null && !result.equals("")){
			ResponseParser sar = new ResponseParser();
			sar.setType(7);
			try {
				sar.parse(new StringReader(result.trim()));
				bankList.bankData = sar.getBankList();
			} catch (Exception e) {
				e.printStackTrace();
				// A parse failure leaves bankData null and is reported like a timeout, without
				// building the adapter below.
				bankList.bankData = null;
				if(!bankList.isFinishing())
					PayUtils.showErrorDialog(bankList, "9901", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6", null);
				return;
			}
			
			// Each row uses the chinapay_bank_item layout, found by name, and SimpleAdapter pairs
			// each key in fromKeys with the view id at the same index in toIds.
			SimpleAdapter adapter = new SimpleAdapter(bankList,
					bankList.bankData,
					PayUtils.getResId(PayUtils.appContext, "layout", "chinapay_bank_item"),
					bankList.fromKeys,
					bankList.toIds);
			bankList.listview.setAdapter(adapter);
			progressDialog.dismiss();
		}else{
			if(!bankList.isFinishing())
				PayUtils.showErrorDialog(bankList, "9901", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6", null);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchBankList(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showBankList(result);
	}

	@Override
	protected void onPreExecute() {
		// The dialog is shown before the request starts, and setCancelable(false) keeps the back
		// key from dismissing it while the fetch runs.
		progressDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u94f6\u884c\u5217\u8868,\u8bf7\u7a0d\u540e");
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.onPreExecute();
	}
	
}
