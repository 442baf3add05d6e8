/*
 * Runs after the delay. It loads the next items, removes the footer once the end is reached, then
 * restores the load button, hides the progress bar and refreshes the list.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class LoadMoreResetRunnable implements Runnable {
    final LoadMoreClickListener listener;

    LoadMoreResetRunnable(LoadMoreClickListener loadmoreclicklistener) {
        listener = loadmoreclicklistener;
    }

    @Override
    public void run() {
        listener.activity.loadMoreItems();
        // totalItemCount equal to rowCount plus one marks the end, e.g. 21 with rowCount 20. The
        // view removed is the one held in headerView.
        if (listener.activity.totalItemCount == 1 + listener.activity.rowCount) {
            listener.activity.listView.removeFooterView(listener.activity.headerView);
            listener.activity.listAdapter.notifyDataSetChanged();
        }
        listener.activity.loadingButton.setVisibility(View.VISIBLE);
        listener.activity.loadingBar.setVisibility(View.GONE);
        listener.activity.listAdapter.notifyDataSetChanged();
    }
}
