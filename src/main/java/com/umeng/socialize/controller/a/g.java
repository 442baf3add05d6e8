/*
 * Puts ac's operations behind the check f(context). When the check passes, calls go to ac or to c,
 * e_2 and f_2. When it fails, a fixed fallback is returned or sent to the listener in place of the
 * call. Value methods fall back to null, an empty string, -102 or a bean.e built with -104.
 * Listener methods report -104 with the inherited field a_3 or with an empty map. The comment,
 * enable and d_3 methods skip the check.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchCommetsListener;
import com.umeng.socialize.controller.listener.SocializeListeners.MulStatusListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;

public class g extends ac {
    public g(com.umeng.socialize.bean.m config) {
        super(config);
    }

    /**
     * Null when the check fails; callers must handle null here, in the text overload and in
     * c(Context).
     */
    @Override
    public com.umeng.socialize.b.af a(Context context, com.umeng.socialize.bean.h target) {
        com.umeng.socialize.b.af result = null;
        if(this.f(context)) {
            result = super.a(context, target);
        }

        return result;
    }

    @Override
    public com.umeng.socialize.b.s a(Context context, com.umeng.socialize.bean.g platform, String text) {
        com.umeng.socialize.b.s result = null;
        if(this.f(context)) {
            result = super.a(context, platform, text);
        }

        return result;
    }

    @Override
    public com.umeng.socialize.bean.e a(Context context, com.umeng.socialize.bean.h target, String... values) {
        com.umeng.socialize.bean.e result;
        if(this.f(context)) {
            result = super.a(context, target, values);
            if(result == null) {
                result = new com.umeng.socialize.bean.e(-102);
            }
        }
        else {
            result = new com.umeng.socialize.bean.e(-104);
        }

        return result;
    }

    @Override
    public String a(Context context, UMediaObject media, String text) {
        // The fallback is an empty string, not null.
        String result = this.f(context) ? super.a(context, media, text) : "";
        return result;
    }

    protected void a(Context context, long commentId, FetchCommetsListener listener) {
        c.a(context, listener, commentId);
    }

    public void a(Context context, UMComment comment, MulStatusListener listener, com.umeng.socialize.bean.g... platforms) {
        c.a(context, comment, listener, platforms);
    }

    /**
     * When the check fails, the listener is still called, at once, with -104 and a_3, instead of
     * the request being dropped.
     */
    protected void a(Context context, com.umeng.socialize.bean.g platform, SocializeClientListener listener) {
        if(this.f(context)) {
            e_2.a(context, platform, listener);
        }
        else {
            listener.a(-104, this.a_3);
        }
    }

    protected void a(Context context, SocializeClientListener listener) {
        d_3.a(context, listener);
    }

    /**
     * The fallback sends -104 with a new empty HashMap, which matches UMDataListener's map
     * argument.
     */
    public void a(Context context, UMDataListener listener) {
        if(this.f(context)) {
            e_2.a(context, listener);
        }
        else {
            listener.a(-104, new HashMap());
        }
    }

    protected void a(Context context, boolean enabled) {
        c.a(context, enabled);
    }

    /**
     * Unlike the other checked listener methods, a failed check here returns without calling the
     * listener at all.
     */
    public void a(Context context, com.umeng.socialize.bean.g[] platforms, UMDataListener listener) {
        if(this.f(context)) {
            e_2.a(context, platforms, listener);
        }
    }

    protected void b(Context context, com.umeng.socialize.bean.j info, SocializeClientListener listener) {
        if(this.f(context)) {
            f_2.a(context, info, listener);
        }
        else {
            listener.a(-104, this.a_3);
        }
    }

    public void b(Context context, com.umeng.socialize.bean.r content, SocializeClientListener listener) {
        if(this.f(context)) {
            e_2.a(context, content, listener);
        }
        else {
            listener.a(-104, this.a_3);
        }
    }

    protected void b(Context context, SocializeClientListener listener) {
        d_3.b(context, listener);
    }

    @Override
    public com.umeng.socialize.b.p c(Context context) {
        com.umeng.socialize.b.p result = null;
        if(this.f(context)) {
            result = super.c(context);
        }

        return result;
    }

    protected void c(Context context, com.umeng.socialize.bean.g platform, SocializeClientListener listener) {
        if(this.f(context)) {
            f_2.b(context, platform, listener);
        }
        else {
            listener.a(-104, this.a_3);
        }
    }

    protected void c(Context context, SocializeClientListener listener) {
        d_3.c(context, listener);
    }

    /**
     * d and e return -102 without calling ac when the check fails.
     */
    @Override
    public int d(Context context) {
        int result = this.f(context) ? super.d(context) : -102;
        return result;
    }

    @Override
    public int e(Context context) {
        int result = this.f(context) ? super.e(context) : -102;
        return result;
    }

    protected void f(Context context, SocializeClientListener listener) {
        if(this.f(context)) {
            f_2.e(context, listener);
        }
        else {
            listener.a(-104, this.a_3);
        }
    }
}
