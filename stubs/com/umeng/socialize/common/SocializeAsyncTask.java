package com.umeng.socialize.common;

/** Stand-in for the umeng share SDK's background task under the name its mail handler uses (the SDK isn't in the tree). */
public abstract class SocializeAsyncTask extends BackgroundTask {
}
