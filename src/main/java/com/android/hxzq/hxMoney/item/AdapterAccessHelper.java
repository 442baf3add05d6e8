/*
 * Package-private class with only an empty constructor.
 */
package com.android.hxzq.hxMoney.item;

class AdapterAccessHelper {
    AdapterAccessHelper() {
    }
}
