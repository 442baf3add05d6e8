package com.umeng.socialize.controller.listener;

import java.util.List;
import java.util.Map;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.ResponseEntity;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

/**
 * Stand-in for the umeng share SDK's listener types (the SDK isn't in the tree). The SDK's core
 * (com.umeng.socialize.controller.a) calls a listener under its obfuscated names and the views and
 * sign-in handlers under the readable ones: one interface carries both, the obfuscated calls
 * handing on to the readable ones.
 */
public class SocializeListeners {
	/** A request to the share service: it starts, then completes with a status and its answer. */
	public interface SocializeClientListener {
		default void onStart() {
		}

		default void onComplete(int status, ResponseEntity entity) {
		}

		default void a() {
			onStart();
		}

		default void a(int status, com.umeng.socialize.bean.m entity) {
			onComplete(status, entity);
		}
	}

	/** A share to a platform: it starts, then completes with a status. */
	public interface SnsPostListener {
		void onStart();

		void onComplete(SharePlatform platform, int status, SocializeEntity entity);
	}

	/** Sign-in to a platform: start, the answer's values, an error or a cancel. */
	public interface UMAuthListener {
		default void onStart(SharePlatform platform) {
		}

		default void onComplete(Bundle value, SharePlatform platform) {
		}

		default void onError(SocializeException e, SharePlatform platform) {
		}

		default void onCancel(SharePlatform platform) {
		}

		default void a(com.umeng.socialize.bean.g platform) {
			onStart(platform);
		}

		default void a(Bundle value, com.umeng.socialize.bean.g platform) {
			onComplete(value, platform);
		}

		default void a(com.umeng.socialize.a.a error, com.umeng.socialize.bean.g platform) {
			onError(error, platform);
		}

		default void b(com.umeng.socialize.bean.g platform) {
			onCancel(platform);
		}
	}

	/** A platform's entry in the share panel was tapped. */
	public interface OnSnsPlatformClickListener {
		/** The panel's call: a ShareEntity goes on to the handlers that take one. */
		default void onClick(Context context, SocializeEntity entity, SnsPostListener listener) {
			if (entity instanceof ShareEntity) {
				onClick(context, (ShareEntity) entity, listener);
			}
		}

		default void onClick(Context context, ShareEntity entity, SnsPostListener listener) {
		}
	}

	/** Comments were fetched: start, then the status, the comments and the entity. */
	public interface FetchCommetsListener {
		void a();

		void a(int status, List comments, com.umeng.socialize.bean.m entity);
	}

	/** A comment was posted to several platforms. */
	public interface MulStatusListener {
		void a(int status, com.umeng.socialize.bean.m entity);
	}

	/** A user's data from a platform. */
	public interface UMDataListener {
		void a(int status, Map data);
	}
}
