package com.android.hxzq.hxMoney;

/**
 * 菜单组件。
 */
public final class R$menu {

    /**
     * 主菜单。
     */
    public static final int main = 2131427328;

    /**
     * Empty public constructor.
     */
    public R$menu() {
    }
}
