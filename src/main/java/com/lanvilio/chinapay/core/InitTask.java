/*
 * Runs the initialization exchange on a background thread and then shows its outcome on the UI.
 * The constructor builds an Init.Req XML message from PayInfo fields and encrypts it.
 * doInBackground hands an HttpRequestTask to a new RequestExecutor, polls PayInfo.response, then
 * verifies and parses the reply into a PayResult. onPostExecute maps that result to an error
 * dialog, or, on code "0000" with an accepted config, starts OrderCheckTask. This task and
 * HttpRequestTask exchange data only through PayInfo's static response and currentRequest fields.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.os.AsyncTask;

import com.lanvilio.chinapay.activity.Initialize;
import com.lanvilio.chinapay.util.PayInfo;
import com.lanvilio.chinapay.util.PayUtils;

import java.io.StringReader;
import java.util.Objects;

public class InitTask extends AsyncTask {
    String requestXml = "";
    String encryptedRequest = "";
    Activity activity;

    public InitTask(Activity activity) {
        this.activity = activity;
        // PayInfo.pluginVersion fills both the pluginVersion attribute and the configVersion
        // element.
        this.requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"Init.Req\" version=\"" + PayInfo.version + "\" pluginVersion=\"" + PayInfo.pluginVersion + "\" terminalModel=\"" + PayInfo.terminalModel + "\" terminalOs=\"" + PayInfo.terminalOs + "\" terminalPhysicalNo=\"" + PayInfo.terminalPhysicalNo + "\"><configVersion>" + PayInfo.pluginVersion + "</configVersion><merchantId>" + PayInfo.merchantId + "</merchantId></CpPay>";
        try {
            // If encryption throws, the trace is printed and encryptedRequest keeps its initial
            // value, which sendInitRequest still posts.
            this.encryptedRequest = PayUtils.encrypt(this.requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected PayResult sendInitRequest(Integer... params) {
        HttpRequestTask request = PayUtils.createRequest(AppConfig.serverUrl + "/cpServer", this.encryptedRequest);
        // A fresh executor is created for each run and published in PayInfo.
        PayInfo.requestExecutor = new RequestExecutor(this.activity);
        // Set before start so the poll sees a non-null value until HttpRequestTask clears it on
        // failure; the loop then returns null.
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
        // A timeout with no reply returns null, the same as a dropped request, so showInitResult
        // reports both as 9901.
        if (PayInfo.response == null) {
            return null;
        }
        if (PayInfo.response == null || PayUtils.verifyResponse(PayInfo.response)) {
            ResponseParser parser = new ResponseParser();
            try {
                // Type 1 selects how the parser reads the initialization reply.
                parser.setType(1);
                parser.parse(new StringReader(PayInfo.response));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return parser.getResult();
        }
        // A reply that fails verification is discarded and wrapped as an InvalidResponse result.
        PayInfo.response = null;
        return new PayResult(Objects.requireNonNull(new InvalidResponse()));
    }

    protected void showInitResult(PayResult result) {
        // Reset so the next exchange's poll starts from null.
        PayInfo.response = null;
        if (result == null) {
            // Dialogs are skipped when the activity is already finishing.
            if (!this.activity.isFinishing()) {
                if (PayUtils.styledMode) {
                    PayUtils.showStyledError(this.activity, "9901", "网络连接超时", null);
                } else {
                    PayUtils.showError(this.activity, "9901", "网络连接超时", null);
                }
            }
        } else if (result.getCode() == null || result.getCode().equals("")) {
            // With no code in the result, AppConfig.errorCode and errorDesc are shown if set;
            // otherwise the generic 9903 message is shown.
            if (AppConfig.errorCode == null || AppConfig.errorCode.equals("")) {
                if (!this.activity.isFinishing()) {
                    if (PayUtils.styledMode) {
                        PayUtils.showStyledError(this.activity, "9903", "初始化报文解析失败", null);
                    } else {
                        PayUtils.showError(this.activity, "9903", "初始化报文解析失败", null);
                    }
                }
            } else if (!this.activity.isFinishing()) {
                if (PayUtils.styledMode) {
                    PayUtils.showStyledError(this.activity, AppConfig.errorCode, AppConfig.errorDesc, null);
                } else {
                    PayUtils.showError(this.activity, AppConfig.errorCode, AppConfig.errorDesc, null);
                }
            }
        } else if (result.getCode().equals("0000")) {
            // An empty config skips the check; otherwise the digest of the trimmed config followed
            // by terminalPhysicalNo must equal PayInfo.configDigest. A mismatch shows 9904.
            if (PayInfo.configContent == null || PayInfo.configContent.equals("")) {
                // The status label is updated only in plain mode, neither styled nor background.
                if (!(PayUtils.styledMode || PayUtils.backgroundMode)) {
                    Initialize.statusText.setText("正在验证订单");
                }
                new OrderCheckTask(this.activity).execute(new Integer[0]);
            } else if (PayUtils.digest(PayInfo.configContent.trim() + PayInfo.terminalPhysicalNo).equals(PayInfo.configDigest)) {
                if (!(PayUtils.styledMode || PayUtils.backgroundMode)) {
                    Initialize.statusText.setText("正在验证订单");
                }
                new OrderCheckTask(this.activity).execute(new Integer[0]);
            } else if (PayUtils.styledMode) {
                PayUtils.showStyledError(this.activity, "9904", "配置文件验证失败", null);
            } else {
                PayUtils.showError(this.activity, "9904", "配置文件验证失败", null);
            }
        } else if (PayUtils.styledMode) {
            PayUtils.showStyledError(this.activity, result.getCode(), "初始化失败，" + result.getDesc(), null);
        } else {
            PayUtils.showError(this.activity, result.getCode(), "初始化失败，" + result.getDesc(), null);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // AsyncTask passes an Object array; it is cast to Integer[] to match sendInitRequest.
        return sendInitRequest((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showInitResult((PayResult) result);
    }
}
