/*
 * Click listener that clears the phone number field of its LoginActivity by setting its text to
 * empty.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class ClearPhoneClickListener
    implements android.view.View.OnClickListener
{

    final LoginActivity activity;

    ClearPhoneClickListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void onClick(View view)
    {
        activity.phoneInput.setText("");
    }
}
