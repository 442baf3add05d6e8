package com.android.hxzq.hxMoney;

/**
 * 音效组件。
 */
public final class R$raw {

    /**
     * 存钱罐音效。
     */
    public static final int cunqian = 2131034112;

    /**
     * 晃动音效。
     */
    public static final int shake_sound = 2131034113;

    /**
     * Empty public constructor.
     */
    public R$raw() {
    }
}
