/*
 * Grid tap handler that records the tapped position in the activity and starts a flip of the
 * tapped view with the angles 360 and 270.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener
    implements AdapterView.OnItemClickListener
{

    final MoreBankcardManagerTwoActivity activity;

    GridItemClickListener(MoreBankcardManagerTwoActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        this.activity.selectedPosition = i;
        this.activity.flipView(view, 360F, 270F);
    }
}
