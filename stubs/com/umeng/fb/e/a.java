package com.umeng.fb.e;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.c_2;

/**
 * Stand-in for the umeng feedback conversation: the user's texts, kept in order on the phone.
 */
public class a {
	private final SharedPreferences store;
	private final ArrayList<String> pending = new ArrayList<String>();

	public a(Context context) {
		store = context.getSharedPreferences("umeng_fb", Context.MODE_PRIVATE);
	}

	/** Adds a text from the user. */
	public void a(String text) {
		pending.add(text);
	}

	/** Stores the added texts and tells the listener that they were sent; no replies come back. */
	public void a(final c_2 listener) {
		int count = store.getInt("count", 0);
		SharedPreferences.Editor editor = store.edit();
		for (String text : pending) {
			editor.putString("text" + count, text);
			count++;
		}
		editor.putInt("count", count).commit();
		pending.clear();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.a(new ArrayList());
			}
		});
	}

	/** Every text sent so far, oldest first. */
	public List<String> c() {
		ArrayList<String> texts = new ArrayList<String>();
		for (int i = 0; i < store.getInt("count", 0); i++) {
			texts.add(store.getString("text" + i, ""));
		}
		return texts;
	}
}
