/*
 * Plain data holder that pairs a count and a label with an enabled flag and keeps a reference to
 * the bill screen that created it.
 */
package com.android.hxzq.hxMoney.activity;

class MyBillRecord {
    final MyBillActivity activity;

    public int count;
    public String label;
    public boolean enabled;
    public MyBillRecord(MyBillActivity activity, int count, String label, boolean enabled){
        this.activity = activity;
        this.count = count;
        this.label = label;
        this.enabled = enabled;
    }
}
