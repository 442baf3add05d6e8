/*
 * Callback passed to a_2 by d's work step: on status 200, and only if the owner config's flag e is
 * now true, it runs d.e() and stores the result in d.a_4.
 */
package com.umeng.socialize.controller.a;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

class e implements SocializeClientListener {
    final d a;

    e(d task) {
        super();
        this.a = task;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, com.umeng.socialize.bean.m config) {
        if(status == 200 && this.a.b.a.e) {
            this.a.a_4 = this.a.e();
        }
    }
}
