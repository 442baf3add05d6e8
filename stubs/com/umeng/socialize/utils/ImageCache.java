package com.umeng.socialize.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the umeng share SDK's image cache (the SDK isn't in the tree): an image on the web is
 * downloaded once into a file named after its address.
 */
public class ImageCache {
	static File fileOf(String url) {
		File folder = new File(System.getProperty("java.io.tmpdir"), "umeng_images");
		folder.mkdirs();
		return new File(folder, Integer.toHexString(url.hashCode()));
	}

	public static void loadImage(String url) {
		File file = fileOf(url);
		if (file.exists()) {
			return;
		}
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			file.delete();
		}
	}

	/** The downloaded file, or "" when there is none. */
	public static String getCachedPath(String url) {
		File file = fileOf(url);
		return file.exists() ? file.getPath() : "";
	}
}
