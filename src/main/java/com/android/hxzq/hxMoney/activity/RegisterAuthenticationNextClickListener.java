/*
 * Handles Next on the authentication screen. After checking the SMS code field, it copies the
 * customer's details into the static RequestBuilder.tempUserInfo and then calls
 * controller.submitFullRegistration. Those static fields are the shared state that is filled
 * before the controller call runs.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;

class RegisterAuthenticationNextClickListener implements View.OnClickListener {
    final RegisterAuthenticationActivity activity;

    RegisterAuthenticationNextClickListener(RegisterAuthenticationActivity registerAuthenticationActivity) {
        this.activity = registerAuthenticationActivity;
    }

    @Override
    public void onClick(View v) {
        String smsCode = this.activity.smsCodeInput.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            this.activity.showToastMessage(this.activity.getResources().getString(R.string.sms_code_empty));
            return;
        }
        // The code and branch are stored before the network check, so they stay set even when the
        // method returns with the disconnected toast.
        RequestBuilder.woAccount = smsCode;
        RequestBuilder.tempUserInfo.detail.branchCode = this.activity.customerInfo.branchCode;
        if (!ApplicationHlb.networkAvailable) {
            this.activity.showToastMessage(this.activity.getResources().getString(R.string.network_disconnected));
            return;
        }
        // The session id comes from the current RequestBuilder.userInfo; the other fields are
        // copied from the activity's customerInfo.
        RequestBuilder.tempUserInfo.sessionId = RequestBuilder.userInfo.sessionId;
        RequestBuilder.tempUserInfo.mobile = this.activity.customerInfo.mobile;
        RequestBuilder.tempUserInfo.userName = this.activity.customerInfo.userName;
        RequestBuilder.tempUserInfo.certificateNo = this.activity.customerInfo.certificateNo;
        RequestBuilder.tempUserInfo.fundAccount = this.activity.customerInfo.fundAccount;
        // Login password and remark are written as empty strings rather than copied from the
        // customer.
        RequestBuilder.tempUserInfo.loginPassword = "";
        RequestBuilder.tempUserInfo.detail.customerId = this.activity.customerInfo.customerId;
        RequestBuilder.tempUserInfo.detail.idType = this.activity.customerInfo.idType;
        RequestBuilder.tempUserInfo.detail.address = this.activity.customerInfo.address;
        RequestBuilder.tempUserInfo.detail.postcode = this.activity.customerInfo.postcode;
        RequestBuilder.tempUserInfo.detail.email = this.activity.customerInfo.email;
        RequestBuilder.tempUserInfo.detail.occupation = this.activity.customerInfo.occupation;
        RequestBuilder.tempUserInfo.detail.riskLevel = this.activity.customerInfo.riskLevel;
        RequestBuilder.tempUserInfo.detail.customerType = this.activity.customerInfo.customerType;
        RequestBuilder.tempUserInfo.detail.remark = "";
        // Must stay last, so that it runs only after every tempUserInfo field above has been
        // filled.
        this.activity.controller.submitFullRegistration();
    }
}
