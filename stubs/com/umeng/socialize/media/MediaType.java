package com.umeng.socialize.media;

/** Stand-in for the umeng share SDK's kinds of media (the SDK isn't in the tree; VEDIO is its spelling). */
public enum MediaType {
	IMAGE, VEDIO, MUSIC, TEXT
}
