/*
 * Task posted by the share click handler; when the handler runs it, it asks the entity view's
 * controller to send its request with the view's context and the stored listener.
 */
package com.umeng.socialize.view.abs;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

class ShareRunnable implements Runnable {

    final ShareClickListener clickListener;
    private final SocializeClientListener listener;

    ShareRunnable(ShareClickListener clickListener,
            SocializeClientListener listener) {
        this.clickListener = clickListener;
        this.listener = listener;
    }

    public void run() {
        this.clickListener.view.controller
                .request(this.clickListener.view.getContext(), listener);
    }
}
