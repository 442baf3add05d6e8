/*
 * Submits a user's feedback comment and identity details to the payment server as an Android
 * AsyncTask and reports the outcome with a toast. The constructor builds and encrypts a
 * GetFeedback.Req XML message. onPreExecute shows a blocking progress dialog, doInBackground
 * starts a RequestExecutor and polls the static PayInfo.response field, and onPostExecute turns
 * the parsed result into a toast. The request, executor and response all live in static PayInfo
 * fields, so two tasks running together would overwrite each other's state. PayInfo.response must
 * be null when the task starts, or the wait is skipped and the old response is parsed.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanvilio.chinapay.util.PayInfo;
import com.lanvilio.chinapay.util.PayUtils;

import java.io.StringReader;
import java.util.Objects;

public class FeedbackTask extends AsyncTask {
    /**
     * Kept in plain form after construction; only encryptedRequest is sent to the server.
     */
    String requestXml = "";
    String encryptedRequest = "";
    ProgressDialog progressDialog;
    Activity activity;

    public FeedbackTask(Activity activity, String comment, String idType, String idNo, String realName, String mobileNumber) {
        this.activity = activity;
        // The comment goes through PayUtils.encodeText and realName through TextUtils.htmlEncode;
        // idType, idNo and mobileNumber are inserted as given. Header attributes and order
        // identifiers are read from PayInfo statics, so they must be set before this constructor
        // runs.
        this.requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"GetFeedback.Req\" version=\"" + PayInfo.version + "\" pluginVersion=\"" + PayInfo.pluginVersion + "\" terminalModel=\"" + PayInfo.terminalModel + "\" terminalOs=\"" + PayInfo.terminalOs + "\" pluginSerialNo=\"" + PayInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + PayInfo.terminalPhysicalNo + "\"><merchantId>" + PayInfo.merchantId + "</merchantId><merchantOrderId>" + PayInfo.merchantOrderId + "</merchantOrderId><comments>" + PayUtils.encodeText(comment) + "</comments><idType>" + idType + "</idType><idNo>" + idNo + "</idNo><realName>" + TextUtils.htmlEncode(realName) + "</realName><mobileNumber>" + mobileNumber + "</mobileNumber></CpPay>";
        try {
            // If encryption throws, the stack trace is printed and the empty string is what
            // sendFeedbackRequest later sends.
            this.encryptedRequest = PayUtils.encrypt(this.requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread and ignores params. It returns null on cancellation, timeout
     * or parse failure, a PayResult wrapping InvalidResponse when verification fails, or else the
     * parser's result.
     */
    protected PayResult sendFeedbackRequest(Integer... params) {
        HttpRequestTask request = PayUtils.createRequest(AppConfig.serverUrl + "/cpServer", this.encryptedRequest);
        // A new executor is stored in PayInfo on every call, and currentRequest also works as a
        // cancel flag: if it is cleared while waiting, the loop below returns null.
        PayInfo.requestExecutor = new RequestExecutor(this.activity);
        PayInfo.currentRequest = request;
        PayInfo.requestExecutor.start(request);
        int count = 0;
        // Poll until the response arrives, the request is dropped or the wait runs out
        while (PayInfo.response == null) {
            if (PayInfo.currentRequest == null) {
                PayInfo.currentRequest = null;
                return null;
            } else if (count > 200) {
                break;
            } else {
                count++;
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (PayInfo.response == null) {
            return null;
        }
        if (PayInfo.response != null && !PayUtils.verifyResponse(PayInfo.response)) {
            // Clearing the response keeps a rejected message from being picked up by the next
            // request's poll.
            PayInfo.response = null;
            return new PayResult(Objects.requireNonNull(new InvalidResponse()));
        } else {
            ResponseParser parser = new ResponseParser();
            try {
                parser.setType(6);
                parser.parse(new StringReader(PayInfo.response));
            } catch (Exception e2) {
                e2.printStackTrace();
                // Returning null here makes showFeedbackResult show the same toast as a timeout.
                return null;
            }
            return parser.getResult();
        }
    }

    /**
     * Runs on the UI thread and relies on onPreExecute having created progressDialog. The response
     * is cleared first so the next task starts its poll from null.
     */
    protected void showFeedbackResult(PayResult result) {
        PayInfo.response = null;
        this.progressDialog.dismiss();
        if (result == null) {
            Toast.makeText(this.activity, "网络连接超时,请重试", Toast.LENGTH_SHORT).show();
        } else if (result.getCode() == null || result.getCode().equals("")) {
            // An empty result code falls back to the error stored in AppConfig. That error is
            // reset afterwards so it cannot carry over into a later result.
            if (AppConfig.errorCode == null || AppConfig.errorCode.equals("")) {
                Toast.makeText(this.activity, "报文解析失败,请重试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, AppConfig.errorDesc + ",请重试", Toast.LENGTH_SHORT).show();
            }
            AppConfig.errorCode = "";
            AppConfig.errorDesc = "";
        } else if (result.getCode().equals("0000")) {
            Toast.makeText(this.activity, "意见提交成功", Toast.LENGTH_SHORT).show();
            // Only code 0000 closes the activity; every other outcome leaves it open so the user
            // can retry.
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "意见提交失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return sendFeedbackRequest((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFeedbackResult((PayResult) result);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("联网中,请稍后...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
