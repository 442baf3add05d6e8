/*
 * Formats and validates the phone field on LoginActivity. It enables loginButton for eleven plain
 * digits or a 13-character spaced form, shows the clear icon, and inserts spaces to give "xxx xxxx
 * xxxx". lastText holds the previous accepted text, which tells typing apart from deleting.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PhoneNumberTextWatcher
    implements TextWatcher
{

    final LoginActivity activity;

    PhoneNumberTextWatcher(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void afterTextChanged(Editable editable)
    {
        String s = editable.toString();
        if (TextUtils.isEmpty(s))
        {
            activity.loginButton.setEnabled(false);
            activity.clearIcon.setVisibility(View.INVISIBLE);
        } else
        {
            int j = s.length();
            // Thirteen characters are accepted only with spaces in them: "138 0013 8000" enables
            // the button, while thirteen bare digits disable it and return.
            if (j == 13)
            {
                if (TextUtils.isDigitsOnly(s))
                {
                    activity.loginButton.setEnabled(false);
                    return;
                }
                activity.loginButton.setEnabled(true);
            } else
            {
                // Eleven bare digits enable the button and return at once. The clear icon,
                // formatting and lastText are then left as they were.
                if (j == 11 && TextUtils.isDigitsOnly(s))
                {
                    activity.loginButton.setEnabled(true);
                    return;
                }
                activity.loginButton.setEnabled(false);
            }
            activity.clearIcon.setVisibility(View.VISIBLE);
            int i;
            // insert spaces as "xxx xxxx xxxx" while typing, drop the trailing one while deleting
            if (j > activity.lastText.length())
            {
                if (s.endsWith(" "))
                {
                    return;
                }
                // Reached when the previous text lost its trailing space. For example, lastText
                // "138" and typed "1380" become "138 0".
                if (4 == j || 9 == j)
                {
                    // setText fires this watcher again. In that nested call the text either ends
                    // with a space, which returns at once, or is longer than the unchanged
                    // lastText.
                    s = (new StringBuilder()).append(activity.lastText).append(" ").append(s.substring(s.length() - 1)).toString();
                    activity.phoneInput.setText(s);
                    activity.phoneInput.setSelection(s.length());
                }
                i = s.replaceAll(" ", "").length();
                // After the third or seventh digit a space is appended at once, so "138" becomes
                // "138 " and the cursor moves past it.
                if (3 == i || 7 == i)
                {
                    s = (new StringBuilder()).append(s).append(" ").toString();
                    activity.phoneInput.setText(s);
                    activity.phoneInput.setSelection(s.length());
                }
            } else
            if (j < activity.lastText.length() && !TextUtils.isEmpty(s) && s.endsWith(" "))
            {
                s = s.trim();
                activity.phoneInput.setText(s);
                activity.phoneInput.setSelection(s.length());
            }
            activity.lastText = s;
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Runs before every change, including the setText calls above, so titleView is hidden by
        // the first edit.
        activity.titleView.setVisibility(View.GONE);
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
