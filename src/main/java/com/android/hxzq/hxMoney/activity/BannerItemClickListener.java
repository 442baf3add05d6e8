/*
 * On click, sends the link URL for this banner's index, the activity context and an encrypt flag
 * set to true through the activity's sendRequest1110.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class BannerItemClickListener implements View.OnClickListener {
    final BannerPagerAdapter2 adapter;

    final int index;

    BannerItemClickListener(BannerPagerAdapter2 viewPager, int viewIndex) {
        adapter = viewPager;
        index = viewIndex;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        // index has already been reduced into range by the adapter, and linkUrls must hold an
        // entry at that index.
        hashmap.put("openUrl", adapter.activity.linkUrls.get(index));
        hashmap.put("HXMoneyMsgParamMsgActivity", adapter.activity.context);
        hashmap.put("needencrypt", true);
        adapter.activity.sendRequest1110(hashmap);
    }
}
