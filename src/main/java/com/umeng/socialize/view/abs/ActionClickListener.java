/*
 * Click handler that opens the entity view's controller in the view's context, passing false.
 */
package com.umeng.socialize.view.abs;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final EntityView view;

    ActionClickListener(EntityView view) {
        this.view = view;
    }

    public void onClick(View v) {
        this.view.controller.open(this.view.getContext(), false);
    }
}
