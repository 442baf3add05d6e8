/*
 * Fetches comments for one comment id and reports them to a FetchCommetsListener. The work step
 * d() either calls e() directly or, while the owner config's flag e is false, first calls a_2 with
 * an e listener that may fill a_4. The delivery step a(response) maps a null result to a code that
 * is chosen by the same flag.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.b.b_2;
import com.umeng.socialize.controller.a_2;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchCommetsListener;

import java.util.ArrayList;

class d extends com.umeng.socialize.common.t {
    final a b;
    private final FetchCommetsListener c;
    private final Context d;
    private final long e;
    com.umeng.socialize.b.c a_4 = null;

    d(a owner, FetchCommetsListener listener, Context context, long commentId) {
        super();
        this.b = owner;
        this.c = listener;
        this.d = context;
        this.e = commentId;
    }

    /**
     * Only a response with code n of 200 comes back; a null response or any other code is raised,
     * logged under the owner's tag b, and turned into null.
     */
    final com.umeng.socialize.b.c e() {
        com.umeng.socialize.b.c response;
        try {
            response = (com.umeng.socialize.b.c) new com.umeng.socialize.b.a.a().a(new b_2(this.d, this.b.a, this.e));
            if(response == null) {
                throw new com.umeng.socialize.a.a(-103, "Response is null...");
            }
            else {
                if(response.n != 200) {
                    throw new com.umeng.socialize.a.a(response.n, response.m);
                }
            }
        }
        catch(com.umeng.socialize.a.a error) {
            Log.e(this.b.b, error.toString());
            response = null;
        }

        return response;
    }

    @Override
    protected void a() {
        super.a();
        if(this.c != null) {
            this.c.a();
        }
    }

    @Override
    protected void a(Object result) {
        this.a(((com.umeng.socialize.b.c)result));
    }

    /**
     * The flag is read again at delivery: a null result gives -104 with an empty list while it is
     * false, and -102 with a null list once it is true.
     */
    protected void a(com.umeng.socialize.b.c response) {
        if(this.c != null) {
            if(response == null) {
                if(!this.b.a.e) {
                    this.c.a(-104, new ArrayList(), this.b.a);
                }
                else {
                    this.c.a(-102, null, this.b.a);
                }
            }
            else {
                this.c.a(response.n, response.a, this.b.a);
            }
        }
    }

    @Override
    protected Object b() {
        return this.d();
    }

    /**
     * In the first branch, a_4 is returned as it stands after the a_2 call, so it is null unless
     * the e callback has already set it.
     */
    protected com.umeng.socialize.b.c d() {
        if(!this.b.a.e) {
            a_2.a(this.b.a.c).d(this.d, new e(this));
        }
        else {
            this.a_4 = this.e();
        }

        return this.a_4;
    }
}
