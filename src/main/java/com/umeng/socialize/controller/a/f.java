/*
 * Listener that, on a failure code, shows a short toast with the "umeng_socialize_tip_loginfailed"
 * string resource, and on the completion callback starts the held intent from the held context,
 * whatever the boolean says.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class f extends com.umeng.socialize.controller.listener.a {
    final a a;
    private final Context b_3;
    private final Intent c_3;

    f(a owner, Context context, Intent intent) {
        super();
        this.a = owner;
        this.b_3 = context;
        this.c_3 = intent;
    }

    @Override
    public void a(int errorCode) {
        Toast.makeText(this.b_3, this.b_3.getResources().getString(com.umeng.socialize.common.b.a(this.b_3, com.umeng.socialize.common.c.STRING, "umeng_socialize_tip_loginfailed")), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(com.umeng.socialize.bean.g platform, boolean success) {
        this.b_3.startActivity(this.c_3);
    }
}
