package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

/**
 * Stand-in for the umeng share SDK's client of one entity (the SDK isn't in the tree). Its service
 * isn't here, so each request (d(), the entity's initialisation, and the ones the core's ac hands
 * it) answers -104, not available.
 */
public class a_2 {
	private static final Map<String, a_2> clients = new HashMap<String, a_2>();
	private final com.umeng.socialize.bean.m entity;

	private a_2(String descriptor) {
		entity = new com.umeng.socialize.bean.m(descriptor);
	}

	public static synchronized a_2 a(String descriptor) {
		a_2 client = clients.get(descriptor);
		if (client == null) {
			client = new a_2(descriptor);
			clients.put(descriptor, client);
		}
		return client;
	}

	public void d(Context context, SocializeClientListener listener) {
		listener.a();
		listener.a(-104, entity);
	}

	public void a(Context context, SocializeClientListener listener) {
		d(context, listener);
	}

	public void b(Context context, SocializeClientListener listener) {
		d(context, listener);
	}

	public void c(Context context, SocializeClientListener listener) {
		d(context, listener);
	}

	public void a(Context context, com.umeng.socialize.bean.g platform, SocializeClientListener listener) {
		d(context, listener);
	}

	public void a(Context context, com.umeng.socialize.bean.r content, SocializeClientListener listener) {
		d(context, listener);
	}

	public void a(Context context, UMDataListener listener) {
		listener.a(-104, new HashMap());
	}

	public void a(Context context, com.umeng.socialize.bean.g[] platforms, UMDataListener listener) {
		a(context, listener);
	}
}
