package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.List;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Stand-in for the umeng share SDK's settings and share listeners (the SDK isn't in the tree).
 * There is one instance, a ShareConfig, under both names; fireOnStart and fireListenersOnStart
 * (and the two complete calls) are the same call under the names its handlers use.
 */
public class SocializeConfig {
	private static ShareConfig instance;
	static SharePlatform selectedPlatform;
	private final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
	boolean showToast = true;
	boolean simCheck = true;
	String mailSubject = "分享";

	public static synchronized ShareConfig getInstance() {
		if (instance == null) {
			instance = new ShareConfig();
		}
		return instance;
	}

	public static void setSelectedPlatform(SharePlatform platform) {
		selectedPlatform = platform;
	}

	public void registerListener(SnsPostListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public boolean isShowToast() {
		return showToast;
	}

	public boolean isSimCheckEnabled() {
		return simCheck;
	}

	public String getMailSubject() {
		return mailSubject;
	}

	public void fireOnStart(Class<?> type) {
		for (SnsPostListener listener : new ArrayList<SnsPostListener>(listeners)) {
			if (type.isInstance(listener)) {
				listener.onStart();
			}
		}
	}

	public void fireOnComplete(Class<?> type, SharePlatform platform, int status, SocializeEntity entity) {
		for (SnsPostListener listener : new ArrayList<SnsPostListener>(listeners)) {
			if (type.isInstance(listener)) {
				listener.onComplete(platform, status, entity);
			}
		}
	}

	public void fireListenersOnStart(Class<?> type) {
		fireOnStart(type);
	}

	public void fireListenersOnComplete(Class<?> type, SharePlatform platform, int status, SocializeEntity entity) {
		fireOnComplete(type, platform, status, entity);
	}
}
