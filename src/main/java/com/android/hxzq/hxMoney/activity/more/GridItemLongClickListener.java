/*
 * Grid long-press handler that records the pressed position and starts tip 47 for a result;
 * returning true consumes the press, so no normal click follows.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.AdapterView;

class GridItemLongClickListener
    implements AdapterView.OnItemLongClickListener
{

    final MoreBankcardManagerTwoActivity activity;

    GridItemLongClickListener(MoreBankcardManagerTwoActivity activity)
    {
        super();
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        this.activity.selectedPosition = i;
        this.activity.startTipForResult(47, 47);
        return true;
    }
}
