/*
 * Authorization listener used by h.b. When authorization completes with a non-empty "uid" in the
 * bundle, it runs h's platform task with the waiting client listener.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;

class k implements UMAuthListener {
    final h a;
    private final Context b;
    private final SocializeClientListener c;

    k(h owner, Context context, SocializeClientListener listener) {
        super();
        this.a = owner;
        this.b = context;
        this.c = listener;
    }

    @Override
    public void a(Bundle values, com.umeng.socialize.bean.g platform) {
        // A missing or empty uid does nothing, and so do the other three callbacks, so the client
        // listener is never called in those cases.
        if(!TextUtils.isEmpty(values.getString("uid"))) {
            this.a.a(this.b, platform, this.c);
        }
    }

    @Override
    public void a(com.umeng.socialize.a.a error, com.umeng.socialize.bean.g platform) {
    }

    @Override
    public void a(com.umeng.socialize.bean.g platform) {
    }

    @Override
    public void b(com.umeng.socialize.bean.g platform) {
    }
}
