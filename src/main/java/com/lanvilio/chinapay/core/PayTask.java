/*
 * Sends a card payment order to the payment server as an Android AsyncTask. It delivers the
 * outcome either as an XML snippet in PayUtils.resultXml or by launching the ResultInfo activity.
 * The constructor builds and encrypts an OrderPay.Req XML message from the card, identity and
 * amount arguments plus order data held in PayInfo. onPreExecute shows one of two blocking
 * dialogs, doInBackground starts a RequestExecutor and polls PayInfo.response, and onPostExecute
 * maps the parsed result to a code and description. PayUtils.styledMode and
 * PayUtils.backgroundMode choose both the dialog and the delivery path, and styledMode is read
 * again when the dialog is dismissed.
 */
package com.lanvilio.chinapay.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvilio.chinapay.activity.ResultInfo;
import com.lanvilio.chinapay.util.PayInfo;
import com.lanvilio.chinapay.util.PayUtils;

import java.io.StringReader;
import java.util.Objects;

public class PayTask extends AsyncTask {
    String requestXml = "";
    String encryptedRequest = "";
    ProgressDialog progressDialog;
    /**
     * Created only in styled mode; progressDialog is used otherwise.
     */
    LoadingDialog dialog;
    Activity activity;
    /**
     * Set by showPayResult only on the backgroundMode or styledMode path.
     */
    private String resultCode;
    private String resultDesc;

    public PayTask(Activity activity, String panType, String pan, String pin, String panData, String cvn2, String realName, String idType, String idNo, String mobileNumber, String email, String merchantOrderAmt) {
        this.activity = activity;
        // Only realName and email are HTML-encoded; the card number, PIN, card data, CVN2 and
        // identity fields are inserted as given. orderKey, keyVersion and sign come from PayInfo
        // and must be set before construction.
        this.requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"OrderPay.Req\" version=\"" + PayInfo.version + "\" pluginVersion=\"" + PayInfo.pluginVersion + "\" terminalModel=\"" + PayInfo.terminalModel + "\" terminalOs=\"" + PayInfo.terminalOs + "\" pluginSerialNo=\"" + PayInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + PayInfo.terminalPhysicalNo + "\"><merchantId>" + PayInfo.merchantId + "</merchantId><merchantOrderId>" + PayInfo.merchantOrderId + "</merchantOrderId><merchantOrderTime>" + PayInfo.merchantOrderTime + "</merchantOrderTime><merchantOrderAmt>" + merchantOrderAmt + "</merchantOrderAmt><payType>" + PayInfo.payType + "</payType><orderKey>" + PayInfo.orderKey + "</orderKey><panType>" + panType + "</panType><pan>" + pan + "</pan><pin>" + pin + "</pin><panData>" + panData + "</panData><cvn2>" + cvn2 + "</cvn2><realName>" + TextUtils.htmlEncode(realName) + "</realName><idType>" + idType + "</idType><idNo>" + idNo + "</idNo><mobileNumber>" + mobileNumber + "</mobileNumber><email>" + TextUtils.htmlEncode(email) + "</email><keyVersion>" + PayInfo.keyVersion + "</keyVersion><sign>" + PayInfo.sign + "</sign></CpPay>";
        Logger.log("Pay------->" + PayInfo.merchantOrderId);
        try {
            // On failure the stack trace is printed and the empty string is sent instead.
            this.encryptedRequest = PayUtils.encrypt(this.requestXml);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Uses the same polling scheme as the feedback request but with a longer limit. It returns
     * null on cancellation or timeout, a PayResult wrapping InvalidResponse when verification
     * fails, and otherwise the parser's result.
     */
    protected PayResult sendPayRequest(Integer... params) {
        HttpRequestTask request = PayUtils.createRequest(AppConfig.serverUrl + "/cpServer", this.encryptedRequest);
        PayInfo.requestExecutor = new RequestExecutor(this.activity);
        PayInfo.currentRequest = request;
        PayInfo.requestExecutor.start(request);
        int count = 0;
        // Poll until the response arrives, the request is dropped or the wait runs out
        while (PayInfo.response == null) {
            if (PayInfo.currentRequest == null) {
                PayInfo.currentRequest = null;
                return null;
            } else if (count > 300) {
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
        if (PayInfo.response == null || PayUtils.verifyResponse(PayInfo.response)) {
            ResponseParser parser = new ResponseParser();
            try {
                parser.setType(3);
                parser.parse(new StringReader(PayInfo.response));
            } catch (Exception e2) {
                // A parse exception is only printed. getResult is still returned rather than null,
                // so showPayResult does not treat a parse failure as a timeout.
                e2.printStackTrace();
            }
            return parser.getResult();
        }
        // Reached only when verification fails. The response is cleared so the next poll does not
        // reuse it.
        PayInfo.response = null;
        return new PayResult(Objects.requireNonNull(new InvalidResponse()));
    }

    /**
     * Runs on the UI thread. Both delivery paths classify the result the same way: null becomes
     * 9901 with a timeout text, and an empty code takes AppConfig's stored error or else 9903 with
     * a parse-failure text. Any other result passes the server's code and description through.
     */
    protected void showPayResult(PayResult result) {
        // Reads styledMode again to close whichever dialog onPreExecute created.
        if (PayUtils.styledMode) {
            this.dialog.dismiss();
        } else {
            this.progressDialog.dismiss();
        }
        PayInfo.response = null;
        if (PayUtils.backgroundMode || PayUtils.styledMode) {
            if (result == null) {
                this.resultCode = "9901";
                this.resultDesc = "网络链接超时";
            } else if (result.getCode() == null || result.getCode().equals("")) {
                if (AppConfig.errorCode == null || AppConfig.errorCode.equals("")) {
                    this.resultCode = "9903";
                    this.resultDesc = "报文解析失败";
                } else {
                    this.resultCode = AppConfig.errorCode;
                    this.resultDesc = AppConfig.errorDesc;
                }
            } else {
                this.resultCode = result.getCode();
                this.resultDesc = result.getDesc();
            }
            // Builds the snippet that the caller reads from PayUtils.resultXml. Code 0000 yields
            // only respCode. A missing description is replaced by the value PayUtils.getResourceId
            // returns for cp_reason_unknow. For example, code E1 with description D gives
            // <respCode>E1</respCode><respDesc>D</respDesc>.
            if (this.resultCode.equals("0000")) {
                PayUtils.resultXml = "<respCode>0000</respCode>";
            } else if (this.resultCode == null || this.resultCode.equals("")) {
                PayUtils.resultXml = "<respCode>11111</respCode><respDesc>" + PayUtils.getResourceId(PayUtils.context, "string", "cp_reason_unknow") + "</respDesc>";
            } else if (this.resultDesc == null || this.resultDesc.equals("")) {
                PayUtils.resultXml = "<respCode>" + this.resultCode + "</respCode><respDesc>" + PayUtils.getResourceId(PayUtils.context, "string", "cp_reason_unknow") + "</respDesc>";
            } else {
                PayUtils.resultXml = "<respCode>" + this.resultCode + "</respCode><respDesc>" + this.resultDesc + "</respDesc>";
            }
            this.activity.finish();
            // Clears the static OrderCheckTask reference once the result has been stored.
            OrderCheckTask.current = null;
        } else {
            // In the default mode, ResultInfo shows the outcome and receives resultCode and
            // resultDesc as Bundle extras.
            Intent intent = new Intent(this.activity, ResultInfo.class);
            if (result == null) {
                Bundle bundle = new Bundle();
                bundle.putString("resultCode", "9901");
                bundle.putString("resultDesc", "网络链接超时");
                intent.putExtras(bundle);
            } else if (result.getCode() == null || result.getCode().equals("")) {
                if (AppConfig.errorCode == null || AppConfig.errorCode.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("resultCode", "9903");
                    bundle.putString("resultDesc", "报文解析失败");
                    intent.putExtras(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("resultCode", AppConfig.errorCode);
                    bundle.putString("resultDesc", AppConfig.errorDesc);
                    intent.putExtras(bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("resultCode", result.getCode());
                bundle.putString("resultDesc", result.getDesc());
                intent.putExtras(bundle);
            }
            this.activity.startActivity(intent);
        }
        // The current activity is finished on both paths; in the default mode this happens after
        // ResultInfo has been started.
        this.activity.finish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return sendPayRequest((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPayResult((PayResult) result);
    }

    @Override
    protected void onPreExecute() {
        // In styled mode, a LoadingDialog is built from the cpay_MyDialog style and the
        // htf_dialog_progress layout, but only if none exists yet. An existing dialog is not shown
        // again.
        if (PayUtils.styledMode) {
            if (this.dialog == null) {
                this.dialog = new LoadingDialog(this.activity, PayUtils.getResourceId(PayUtils.context, "style", "cpay_MyDialog"), "正在进行安全认证，请稍后...");
                this.dialog.setContentView(PayUtils.getResourceId(PayUtils.context, "layout", "htf_dialog_progress"));
                this.dialog.setCancelable(false);
                this.dialog.setCanceledOnTouchOutside(false);
                this.dialog.show();
                return;
            }
            return;
        }
        // In the default mode, a non-cancelable ProgressDialog blocks the screen until
        // showPayResult dismisses it.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("联网中,请稍后...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
