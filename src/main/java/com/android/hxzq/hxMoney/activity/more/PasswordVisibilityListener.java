/*
 * Show-password handler for all three password fields. Checked shows the text plainly and
 * unchecked masks it; afterwards each non-empty field gets its cursor moved to the end.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final MoreModifyExchangeSnActivity activity;

    PasswordVisibilityListener(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            // HideReturnsTransformationMethod only hides carriage returns, so the typed digits
            // become readable.
            this.activity.newSnInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.activity.confirmSnInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.activity.snInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else
        {
            this.activity.newSnInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.activity.confirmSnInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.activity.snInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Swapping the transformation can move the cursor, so it is put back after the last
        // character, e.g. position 6 for a six-character value.
        String pwd = this.activity.newSnInput.getText().toString();
        // Empty fields are skipped, since there is no text to place the cursor after.
        if(pwd != null && pwd.length() > 0)
        {
            int pos = pwd.length();
            this.activity.newSnInput.setSelection(pos);
        }
        // The same cursor reset is repeated for the confirm field and then the old password field.
        pwd = this.activity.confirmSnInput.getText().toString();
        if(pwd != null && pwd.length() > 0)
        {
            int pos = pwd.length();
            this.activity.confirmSnInput.setSelection(pos);
        }
        pwd = this.activity.snInput.getText().toString();
        if(pwd != null && pwd.length() > 0)
        {
            int pos = pwd.length();
            this.activity.snInput.setSelection(pos);
        }
    }
}
