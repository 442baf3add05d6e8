/*
 * Watches the contact field on the feedback screen. It copies the text into the activity and
 * decides whether submit is enabled.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.android.hxzq.hxMoney.test.TestInterfaceActivity;

class FeedBackTextWatcher implements TextWatcher {
    final HXFeedBackActivity activity;

    FeedBackTextWatcher(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        // editable.toString() never returns null, so the null check on contactInfo below always
        // passes.
        this.activity.contactInfo = editable.toString();
        // Submit is disabled only when both the selected type and the contact text are empty;
        // either one alone enables it.
        if ((this.activity.selectedType == null || "".equals(this.activity.selectedType)) && (this.activity.contactInfo == null || "".equals(this.activity.contactInfo))) {
            this.activity.btnSubmit.setEnabled(false);
            return;
        }
        // Typing exactly "qatest" opens TestInterfaceActivity, and the rest of this method still
        // runs afterwards.
        if ("qatest".equals(this.activity.contactInfo)) {
            this.activity.startActivity(new Intent(this.activity.context, TestInterfaceActivity.class));
        }
        int length = this.activity.contactInfo.length();
        this.activity.btnSubmit.setEnabled(true);
        // The title text comes from a format string resource filled with the character count; for
        // example, "abc" passes 3.
        this.activity.tvTitle.setText(this.activity.resources.getString(2131231402, Integer.valueOf(length)));
    }
}
