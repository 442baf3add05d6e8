package com.android.hxzq.hxMoney;

/**
 * Build-time flags.
 */
public final class BuildFlags {
    /**
     * Whether debug code is enabled.
     */
    public static final boolean debugEnabled = false;


}
