package com.umeng.socialize.utils;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for the umeng share SDK's share helpers (the SDK isn't in the tree): images put into the
 * media store for a share and removed after it, the SIM's state. cleanUris and clearTempUris,
 * toContentUri and insertImageUri, sendShareStatistics and sendShareEvent are the same calls under
 * the names its handlers use.
 */
public class SocializeUtils {
	public static final List<Uri> tempUris = new ArrayList<Uri>();

	public static void clearTempUris(Context context, List<Uri> uris) {
		for (Uri uri : new ArrayList<Uri>(uris)) {
			try {
				context.getContentResolver().delete(uri, null, null);
			} catch (RuntimeException e) {
				Logger.w("SocializeUtils", "can't remove " + uri);
			}
		}
		uris.clear();
	}

	public static void cleanUris(Context context, List<Uri> uris) {
		clearTempUris(context, uris);
	}

	/** The image file as a media-store address, or null without one. */
	public static Uri insertImageUri(Context context, String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		try {
			String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, "share", null);
			return uri == null ? null : Uri.parse(uri);
		} catch (Exception e) {
			return null;
		}
	}

	public static Uri toContentUri(Context context, String path) {
		return insertImageUri(context, path);
	}

	/** Whether a SIM is ready, and the word to show when it isn't. */
	public static Object[] getSimState(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		boolean ready = manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
		return new Object[] { ready, ready ? null : "抱歉,您的手机没有SIM卡~" };
	}

	/** The share's count goes to umeng's service, which isn't here: nothing is sent. */
	public static void sendShareEvent(Context context, String descriptor, String text, UMediaObject media, String platform) {
	}

	public static void sendShareStatistics(Context context, String descriptor, String text, UMediaObject media, String platform) {
		sendShareEvent(context, descriptor, text, media, platform);
	}
}
