package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners.OnSnsPlatformClickListener;

/**
 * Stand-in for the umeng share SDK's entry of a platform in the share panel (the SDK isn't in the
 * tree): its keyword, icon, the word shown (showWord, displayName) and what a tap does.
 */
public class CustomPlatform {
	public final String keyword;
	public final String icon;
	public final int iconResId;
	public String showWord;
	public String displayName;
	public OnSnsPlatformClickListener clickListener;

	public CustomPlatform(String keyword, String icon, int iconResId) {
		this.keyword = keyword;
		this.icon = icon;
		this.iconResId = iconResId;
	}
}
