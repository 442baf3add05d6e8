package com.umeng.fb.e;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the umeng feedback user info: the contact map, kept on the phone.
 */
public class o {
	private Map<String, String> contact = new HashMap<String, String>();

	public Map<String, String> e() {
		return contact;
	}

	public void a(Map<String, String> contact) {
		this.contact = contact;
	}

	public static o load(Context context) {
		o info = new o();
		for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
			info.contact.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return info;
	}

	public void save(Context context) {
		SharedPreferences.Editor editor = prefs(context).edit().clear();
		for (Map.Entry<String, String> entry : contact.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("umeng_fb_contact", Context.MODE_PRIVATE);
	}
}
