package com.umeng.socialize.sso;

/** Stand-in for the umeng share SDK's handler base under the name its mail, SMS and Tencent handlers use (the SDK isn't in the tree). */
public abstract class BaseSsoHandler extends SsoHandler {
}
