/*
 * Client callback that drives an entity view through one request. On start it blocks the request
 * button, shows the loading view and hides the content. On completion it either refreshes the
 * views or reports an error, then restores the button and the content. Each step is then forwarded
 * to the extra listeners given at construction, in array order.
 */
package com.umeng.socialize.view.abs;

import android.view.View;

import com.umeng.socialize.bean.ResponseEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

class LoadingListener implements SocializeClientListener {

    final EntityView view;
    private final SocializeClientListener[] listeners;

    LoadingListener(EntityView view, SocializeClientListener[] listeners) {
        this.view = view;
        this.listeners = listeners;
    }

    @Override
    public void onStart() {
        this.view.requestButton.setClickable(false);
        this.view.loadingView.setVisibility(View.VISIBLE);
        this.view.contentView.setVisibility(View.GONE);

        // A null array means there are no extra listeners.
        if (listeners != null) {
            for (SocializeClientListener listener : listeners) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onComplete(int errorCode, ResponseEntity objectReturned) {
        // Success needs both code 200 and a returned entity; any other case shows the error for
        // that code with a retry message.
        if (errorCode == 200 && objectReturned != null) {
            this.view.updateViews();
        } else {
            StatusCode.showError(this.view.getContext(), errorCode, "失败了，请重试.");
        }

        // Runs in both branches, so a failed request still unblocks the button and hides the
        // loading view.
        this.view.requestButton.setClickable(true);
        this.view.loadingView.setVisibility(View.GONE);
        this.view.contentView.setVisibility(View.VISIBLE);

		if(listeners != null){
			for(SocializeClientListener listener: listeners){
				listener.onComplete(errorCode, objectReturned);
			}
		}
	}
}
