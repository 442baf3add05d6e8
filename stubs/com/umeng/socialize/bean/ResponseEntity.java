package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's answer of a request (the SDK isn't in the tree). */
public class ResponseEntity {
}
