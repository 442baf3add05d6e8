/*
 * Validates the name and ID card number on the registration screen and stores them in the
 * activity's customerInfo and the static RequestBuilder.tempUserInfo. It then sends the product,
 * customer and activity to request 1008 or 1002.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.util.IdCardValidator;

import java.util.HashMap;

class RegisterNameAndIdCardSubmitClickListener implements View.OnClickListener {
    final RegisterNameAndIdCardActivity activity;

    RegisterNameAndIdCardSubmitClickListener(RegisterNameAndIdCardActivity registerNameAndIdCardActivity) {
        this.activity = registerNameAndIdCardActivity;
    }

    @Override
    public void onClick(View v) {
        String name = this.activity.nameEdit.getText().toString();
        String idCardInput = this.activity.idCardEdit.getText().toString();
        // An empty name skips all other checks and shows the name_empty toast from the else branch
        // at the end.
        if (!TextUtils.isEmpty(name)) {
            if (!CommonUtils.isAllowed(name)) {
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.valid_custom_name), Toast.LENGTH_LONG).show();
                return;
            }
            // The name is saved before the ID checks, so it stays saved even when the ID number is
            // then rejected.
            this.activity.customerInfo.setCustomerName(name);
            RequestBuilder.tempUserInfo.userName = name;
            if (TextUtils.isEmpty(idCardInput)) {
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.id_card_num_empty), Toast.LENGTH_LONG).show();
                return;
            }
            // Spaces are removed and letters uppercased before checking. For example, input "12
            // 34x" becomes "1234X", whose length of 5 fails the required 18 before IdCardValidator
            // runs.
            String idCardNumber = idCardInput.replaceAll(" ", "").toUpperCase();
            if (idCardNumber.length() != 18 || !new IdCardValidator(idCardNumber).isValid()) {
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.invalid_id_card), Toast.LENGTH_LONG).show();
                return;
            }
            this.activity.customerInfo.setIdCardNumber(idCardNumber);
            RequestBuilder.tempUserInfo.certificateNo = idCardNumber;
            // The params are built only after both values pass and are stored, so customerInfo
            // carries the cleaned ID number.
            HashMap params = new HashMap();
            params.put("HXMoneyMsgParamProductKey", this.activity.productInfo);
            params.put("HXMoneyMsgParamCustomerKey", this.activity.customerInfo);
            params.put("HXMoneyMsgParamMsgActivity", this.activity.context);
            // Account type "b" goes to request 1008; every other type, including null, goes to
            // 1002.
            if ("b".equals(this.activity.customerInfo.tradeTypeCode)) {
                this.activity.sendRequest1008(params);
            } else {
                this.activity.sendRequest1002(params);
            }
        } else {
            Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.name_empty), Toast.LENGTH_LONG).show();
        }
    }
}
