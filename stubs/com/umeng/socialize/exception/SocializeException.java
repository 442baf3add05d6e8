package com.umeng.socialize.exception;

/** Stand-in for the umeng share SDK's error (the SDK isn't in the tree). */
public class SocializeException extends RuntimeException {
	public SocializeException(String message) {
		super(message);
	}
}
