/*
 * Holds attribute-id arrays, each filled once in the static initializer, together with int index
 * constants naming positions within those arrays.
 */
package com.android.hxzq.hxMoney;

/**
 * 风格组件。
 */
public final class R$styleable {

    /**
     * 默认主题风格。
     */
    public static final int[] CustomTheme;

    /**
     * GIF显示组件风格。
     */
    public static final int[] GifView;

    /**
     * 手势版组件风格。
     */
    public static final int[] LockPatternView;

    /**
     * 垂直页面组件风格。
     */
    public static final int[] VerticalViewPager;
    /**
     * Index 0 of CustomTheme, whose only element is set to 0x7f010004 below.
     */
    public static final int CustomTheme_gifViewStyle = 0;

    /**
     * GIF资源属性。
     */
    public static final int GifView_gif = 0;

    /**
     * GIF暂停属性。
     */
    public static final int GifView_paused = 1;

    /**
     * 纵横比属性。
     */
    public static final int LockPatternView_aspect = 0;

    /**
     * 方向属性。
     */
    public static final int VerticalViewPager_orientation = 0;
    static {
        // GifView has two slots, so GifView_gif = 0 selects 0x7f010002 and GifView_paused = 1
        // selects 0x7f010003; each index constant must stay below its array's length.
        CustomTheme = new int[] { 0x7f010004 };
        GifView = new int[] { 0x7f010002, 0x7f010003 };
        LockPatternView = new int[] { 0x7f010000 };
        VerticalViewPager = new int[] { 0x7f010001 };
    }

    /**
     * Empty public constructor.
     */
    public R$styleable() {
    }
}
