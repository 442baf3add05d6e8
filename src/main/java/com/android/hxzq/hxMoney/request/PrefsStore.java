/*
 * Wraps one SharedPreferences file opened in private mode. Each put, remove and clear writes
 * synchronously through commit and returns its success flag, and each getter returns the supplied
 * default for an absent key.
 */
package com.android.hxzq.hxMoney.request;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	private Context context;
	public SharedPreferences prefs = null;
	
	public PrefsStore(Context context, String prefsName) {
		this.context = context;
		this.prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
	}
	/**
	 * Leaves prefs null, so every method throws NullPointerException until the public prefs field
	 * is assigned.
	 */
	public PrefsStore(){
		
	}

	public boolean contains(String KeyString) {
		return this.prefs.contains(KeyString);
	}

	public boolean clear() {
		// Removes every key in this preferences file, not just those written through this wrapper.
		return this.prefs.edit().clear().commit();
	}

	public int getInt(String KeyString, int defaultValue) {
		return this.prefs.getInt(KeyString, defaultValue);
	}

	public boolean putInt(String keyString, int value) {
		return this.prefs.edit().putInt(keyString, value).commit();
	}

	public String getString(String KeyString, String defaultValue) {
		return this.prefs.getString(KeyString, defaultValue);
	}

	public boolean getBoolean(String KeyString, boolean defaultValue) {
		return this.prefs.getBoolean(KeyString, defaultValue);
	}
	
	public boolean putString(String KeyString, String Value) {
		return this.prefs.edit().putString(KeyString, Value).commit();

	}

	public boolean putBoolean(String KeyString, boolean Value) {
		return this.prefs.edit().putBoolean(KeyString, Value).commit();

	}

	public boolean remove(String KeyString) {
		return this.prefs.edit().remove(KeyString).commit();
	}
	

}
