package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.ResponseEntity;

/** Stand-in for the umeng share SDK's listener types (the SDK isn't in the tree). */
public class SocializeListeners {
	/** A request to the share service: it starts, then completes with a status and its answer. */
	public interface SocializeClientListener {
		void onStart();

		void onComplete(int status, ResponseEntity entity);
	}
}
