/*
 * Watches the card number field. The clear button shows while there is text, and submit is enabled
 * only when the number without spaces has 16 to 19 digits. Group spaces are inserted or trimmed as
 * the user types. The activity's bankCode field holds the previous text, so comparing lengths
 * tells whether a character was added or removed.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CardNumberTextWatcher
    implements TextWatcher
{

    final MoreBankcardManagerThreeActivity activity;

    CardNumberTextWatcher(MoreBankcardManagerThreeActivity activity)
    {
        super();
        this.activity = activity;
    }

    // Splits the card number into groups of four digits while typing.
    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        if(s != null && s.length() > 0)
        {
            this.activity.closeView.setVisibility(View.VISIBLE);
            // Example: "6222 0000 1111 2222" has 16 digits once spaces are removed, so submit is
            // enabled; 15 or 20 digits disable it.
            if(s.replaceAll(" ", "").length() < 16 || s.replaceAll(" ", "").length() > 19)
                this.activity.submitButton.setEnabled(false);
            else
                this.activity.submitButton.setEnabled(true);
            int textLength = s.length();
            // Text longer than the previous text means a character was added.
            if(textLength > this.activity.bankCode.length())
            {
                if(!TextUtils.isEmpty(s))
                {
                    // Text ending in a space, as right after this watcher appends one (setText
                    // runs the watcher again), returns at once and is not saved as the previous
                    // text.
                    if(s.endsWith(" "))
                        return;
                    // A length of 5, 10, 15 and so on means a character was added without a
                    // separating space. For example, previous "1234" plus "5" gives "12345", which
                    // is rebuilt as "1234 5".
                    if(0 == s.length() % 5)
                    {
                        s = (new StringBuilder()).append(this.activity.bankCode).append(" ").append(s.substring(s.length() - 1)).toString();
                        this.activity.inputEdit.setText(s);
                        this.activity.inputEdit.setSelection(s.length());
                    }
                    // A digit count that is a multiple of four gets a trailing space, e.g. "1234
                    // 5678" becomes "1234 5678 ", and the cursor moves to the end.
                    if(0 == s.replaceAll(" ", "").length() % 4)
                    {
                        s = (new StringBuilder()).append(s).append(" ").toString();
                        this.activity.inputEdit.setText(s);
                        this.activity.inputEdit.setSelection(s.length());
                    }
                }
            } else
            if(textLength < this.activity.bankCode.length())
                if(!TextUtils.isEmpty(s) && s.endsWith(" "))
                {
                    // On deletion, a trailing space that was left behind is trimmed, so the user
                    // does not have to delete it separately.
                    s = s.trim();
                    this.activity.inputEdit.setText(s);
                    this.activity.inputEdit.setSelection(s.length());
                }
            // Saved as the previous text for the next call's length comparison.
            this.activity.bankCode = s;
        } else
        {
            // Empty text hides the clear button and disables submit.
            this.activity.closeView.setVisibility(View.INVISIBLE);
            this.activity.submitButton.setEnabled(false);
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
