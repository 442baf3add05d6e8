package com.umeng.socialize.utils;

/** Stand-in for the umeng share SDK's image cache under the name its SMS handler uses (the SDK isn't in the tree). */
public class BitmapUtils extends ImageCache {
}
