/*
 * Checks the two text fields of the recovery screen and sends a request chosen by the activity's
 * findType. The account number must be non-empty and pass CommonUtils.isAllowed. The ID number
 * must be non-empty and exactly 18 characters long. Each failed check shows a long toast and stops
 * there. Checked values are written into the activity's shared passwordInfo first. Types 1 and 2
 * then go to controller.recoverPassword, types 3 and 5 go through sendRequest1503, and type 4 goes
 * through sendRequest1005. Any other findType stores the fields and sends nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.HashMap;

class FindSecretNumSubmitListener implements View.OnClickListener {
    final FindSecretNumOneActivity activity;

    FindSecretNumSubmitListener(FindSecretNumOneActivity findsecretnumberoneactivity) {
        activity = findsecretnumberoneactivity;
    }

    @Override
    public void onClick(View view) {
        // The account number comes from passwordEdit and the ID number from confirmPasswordEdit,
        // whatever the field names suggest.
        String accountNo = activity.passwordEdit.getText().toString();
        String idNumber = activity.confirmPasswordEdit.getText().toString();

        if (!TextUtils.isEmpty(accountNo)) {
            if (!CommonUtils.isAllowed(accountNo)) {
                Toast.makeText(activity.context, activity.getResources().getString(R.string.weih_text), Toast.LENGTH_LONG).show();
            } else {
            	// The account number is stored as soon as it passes, so it stays in passwordInfo
            	// even when the ID check below fails.
            	activity.passwordInfo.accountNo = accountNo;
                if (!TextUtils.isEmpty(idNumber)) {
                    // Upper-casing runs before the length check and does not change the length.
                    // The stored idNo is the upper-cased form.
                    idNumber = idNumber.toUpperCase();
                    if (18 == idNumber.length()) {
                    	activity.passwordInfo.idNo = idNumber;
                        // Types 1 and 2 hand the whole passwordInfo to the controller and build no
                        // CustomerInfo or parameter map.
                        if (1 == activity.findType || 2 == activity.findType) {
                        	activity.controller.recoverPassword(activity.passwordInfo);
                        } else if (5 == activity.findType) {
                        	// The type 5 branch matches the type 3 branch except for the
                        	// findSnType value put into the map.
                        	activity.passwordInfo.phone = activity.phoneNum;
                            CustomerInfo mCustomerInfo = new CustomerInfo();
                            mCustomerInfo.accountNo = activity.passwordInfo.accountNo;
                            mCustomerInfo.certificateNo = activity.passwordInfo.idNo;
                            mCustomerInfo.mobile = activity.phoneNum;
                            mCustomerInfo.flag = 1;
                            // newPassword is blanked so that the 1503 request does not carry a
                            // value left in passwordInfo by earlier use.
                            activity.passwordInfo.newPassword = "";
                            HashMap<String, Object> mParam1503 = new HashMap<String, Object>();
                            mParam1503.put("logintype", 2);
                            mParam1503.put("findSnType", 5);
                            mParam1503.put("HXMoneyMsgParamProductKey", activity.productInfo);
                            mParam1503.put("HXMoneyMsgParamPasswordKey", activity.passwordInfo);
                            mParam1503.put("HXMoneyMsgParamCustomerKey", mCustomerInfo);
                            mParam1503.put("HXMoneyMsgParamMsgActivity", activity.context);
                            activity.sendRequest1503(mParam1503);
                        } else if (4 == activity.findType) {
                        	activity.passwordInfo.phone = activity.phoneNum;
                            CustomerInfo mCustomerInfo = new CustomerInfo();
                            mCustomerInfo.accountNo = activity.passwordInfo.accountNo;
                            mCustomerInfo.certificateNo = activity.passwordInfo.idNo;
                            mCustomerInfo.mobile = activity.phoneNum;
                            mCustomerInfo.flag = 1;
                            HashMap<String, Object> mParam1005 = new HashMap<String, Object>();
                            mParam1005.put("HXMoneyMsgParamProductKey", activity.productInfo);
                            mParam1005.put("HXMoneyMsgParamCustomerKey", mCustomerInfo);
                            mParam1005.put("setSnType", 1);
                            mParam1005.put("HXMoneyMsgParamMsgActivity", activity.context);
                            activity.sendRequest1005(mParam1005);
                        } else if (3 == activity.findType) {
                        	activity.passwordInfo.phone = activity.phoneNum;
                            CustomerInfo mCustomerInfo = new CustomerInfo();
                            mCustomerInfo.accountNo = activity.passwordInfo.accountNo;
                            mCustomerInfo.certificateNo = activity.passwordInfo.idNo;
                            mCustomerInfo.mobile = activity.phoneNum;
                            mCustomerInfo.flag = 1;
                            activity.passwordInfo.newPassword = "";
                            HashMap<String, Object> mParam1503 = new HashMap<String, Object>();
                            mParam1503.put("logintype", 2);
                            mParam1503.put("findSnType", 3);
                            mParam1503.put("HXMoneyMsgParamProductKey", activity.productInfo);
                            mParam1503.put("HXMoneyMsgParamPasswordKey", activity.passwordInfo);
                            mParam1503.put("HXMoneyMsgParamCustomerKey", mCustomerInfo);
                            mParam1503.put("HXMoneyMsgParamMsgActivity", activity.context);
                            activity.sendRequest1503(mParam1503);
                        }
                    } else {
                        // Reached for any non-empty ID whose length is not 18; for example, a
                        // 15-character ID shows the id_length message.
                        Toast.makeText(activity.context, activity.getResources().getString(R.string.id_length), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An empty ID field stops here, after accountNo has already been stored.
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.idnumber), Toast.LENGTH_LONG).show();
                }
            }

        } else {
            // An empty account field is checked first, so the ID field is never read for validity
            // in that case.
            Toast.makeText(activity.context, activity.getResources().getString(R.string.accountno), Toast.LENGTH_LONG).show();
        }

    }
}
