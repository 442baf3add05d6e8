/*
 * A pull-to-refresh container. The header built in initView is added as the first child with a
 * negative top margin that hides it, and the scrollable content is expected as the second child.
 * onInterceptTouchEvent takes over a downward drag once that child is at its top. onTouchEvent
 * turns each move into a change of the header's top margin, and a release either starts a refresh
 * or animates the header away. Animations run through a Scroller whose position computeScroll
 * copies into the margin, never letting it go above headerHeight. A refresh lasts from
 * startRefresh until the caller invokes finishRefresh.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RefreshableView extends LinearLayout {

	private static final String TAG = "RefreshableView";
	private View headerView;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView statusText;
	private TextView updateTimeText;
	private LinearLayout timeLayout;
	private Scroller scroller;
	private int lastTouchY;
	/**
	 * The header's fully hidden top margin, a negative pixel value; initView replaces the -80
	 * default with a dimension resource.
	 */
	private int headerHeight = -80;
	private boolean moveLocked = false;
	private boolean refreshing = false;
	private RefreshListener refreshListener;
	private Context context;
	Calendar lastRefreshTime;

	public RefreshableView(Context context) {
		super(context);
		this.context = context;
		this.initView();
	}

	/**
	 * Both constructors build the header.
	 */
	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initView();
	}

	private void moveHeader(int dy) {

		LinearLayout.LayoutParams layoutParams = (LayoutParams) headerView
				.getLayoutParams();
		// Dragging down adds only 0.3 of the step, and the int truncation means a 3 px step adds
		// nothing while a 10 px step adds 3. Dragging up applies 0.9 of the step and is skipped if
		// it would pass headerHeight.
		if (dy > 0) {
			layoutParams.topMargin += 0.3f * dy;
			headerView.setLayoutParams(layoutParams);
			headerView.invalidate();
			this.postInvalidate();
		} else {
			int i = (int) (layoutParams.topMargin + 0.9f * dy);
			Log.i("aa", String.valueOf(i));
			if (i >= headerHeight) {
				layoutParams.topMargin = i;
				headerView.setLayoutParams(layoutParams);
				headerView.invalidate();
				this.postInvalidate();
			}
		}
		updateTimeText.setVisibility(VISIBLE);
		this.statusText.setVisibility(VISIBLE);
		progressBar.setVisibility(GONE);
		arrowView.setVisibility(VISIBLE);
		// A positive margin means the header has been pulled past its own height; releaseHeader
		// uses the same test to decide on a refresh.
		if (layoutParams.topMargin > 0) {
			this.statusText.setText(R.string.pull_to_refresh_release_label);
			this.arrowView.setImageResource(R.drawable.pull_to_refresh_arrow);
		} else {
			this.statusText.setText(R.string.pull_to_refresh_pull_down_again);
			this.arrowView.setImageResource(R.drawable.pull_down);
		}
	}

	private void initView() {
		lastRefreshTime = Calendar.getInstance();
		scroller = new Scroller(context);
		headerHeight = (int) context
				.getResources().getDimension(R.dimen.default_header_height);
		headerView = LayoutInflater.from(context).inflate(R.layout.refreshable_header, null);
		this.arrowView = (ImageView) headerView
				.findViewById(R.id.pull_to_refresh_arrow);
		this.progressBar = (ProgressBar) headerView
				.findViewById(R.id.pull_to_refresh_progress);
		this.statusText = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_text);
		this.updateTimeText = (TextView) headerView
				.findViewById(R.id.pull_to_refresh_updated_at);
		this.timeLayout = (LinearLayout) headerView
				.findViewById(R.id.refresh_time_layout);
		// The header's height is -headerHeight and its margin is headerHeight, so with -80 it is
		// 80 px tall and sits just above the top edge.
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, -headerHeight);
		lParams.topMargin = headerHeight;
		lParams.gravity = Gravity.CENTER;
		addView(this.headerView, lParams);
	}

	private void releaseHeader() {

		LinearLayout.LayoutParams layoutParams = (LayoutParams) this.headerView
				.getLayoutParams();
		Log.i(TAG, "fling()" + layoutParams.topMargin);
		// During a refresh, a release only re-snaps the header to fully shown instead of starting
		// another refresh.
		if (refreshing) {
			showRefreshingHeader();
		} else if (layoutParams.topMargin > 0) {
			startRefresh();
		} else {
			resetHeader();
		}
	}

	private void resetHeader() {
		LinearLayout.LayoutParams layoutParams = (LayoutParams) this.headerView
				.getLayoutParams();
		int i = layoutParams.topMargin;
		// The target overshoots: from a margin of -30 with headerHeight -80 it heads for -110, and
		// computeScroll clamps it at -80.
		scroller.startScroll(0, i, 0, headerHeight);
		this.headerView.invalidate();
		this.postInvalidate();
	}

	private boolean isChildAtTop() {
		// Child 0 is the header, so child 1 is the content being tested. Any other view type gives
		// false, so no drag is intercepted.
		if (getChildCount() > 1) {
			View localView = this.getChildAt(1);
			// A list counts as at the top when its first child lies within 3 px of the list's top
			// padding and the first visible position is 0.
			if (localView instanceof ListView) {
				// 列表为空时视为已到顶部
				return (((ListView) localView).getChildCount() == 0
						|| Math.abs(((ListView) localView).getChildAt(0).getTop()
						- ((ListView) localView).getListPaddingTop()) < 3 && ((ListView) localView)
						.getFirstVisiblePosition() == 0);
			} else if (localView instanceof ScrollView) {
				return (((ScrollView) localView).getScrollY() == 0);
			}
		}
		return false;
	}

	public void setHeaderVisibility(int visibility) {
		this.headerView.setVisibility(visibility);
	}

	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public boolean isRefreshing() {
		return this.refreshing;
	}

	public void showRefreshTime() {
		this.timeLayout.setVisibility(View.VISIBLE);
		// The local string shadows the lastRefreshTime field, so each call shows the current clock
		// time; onTouchEvent calls this on every move.
		SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String lastRefreshTime = dformat.format(new Date(System
				.currentTimeMillis()));
		this.updateTimeText.setText(getResources().getString(
				R.string.refresh_update_at, lastRefreshTime));
	}

	public void startRefresh() {
		showRefreshingHeader();
		// The header always switches to the refreshing look, but refreshing becomes true and
		// onRefresh runs only when a listener is set.
		if (refreshListener != null) {
			refreshing = true;
			refreshListener.onRefresh(this);
		}
	}

	/** Shows the refreshing state and animates the margin back to zero, so the header stays fully shown. */
	private void showRefreshingHeader() {
		LinearLayout.LayoutParams layoutParams = (LayoutParams) headerView
				.getLayoutParams();
		int i = layoutParams.topMargin;
		this.arrowView.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.statusText.setText(getResources().getString(
				R.string.pull_to_refresh_refreshing_label));
		scroller.startScroll(0, i, 0, 0 - i);
		this.postInvalidate();
	}

	@Override
	public void computeScroll() {
		// Returns true while the animation runs. Each step writes the current y into the margin
		// and posts another invalidate, so the next draw calls this again.
		if (scroller.computeScrollOffset()) {
			int curr_y = scroller.getCurrY();
			LinearLayout.LayoutParams layoutParams = (LayoutParams) headerView
					.getLayoutParams();
			layoutParams.topMargin = Math.max(curr_y, this.headerHeight);
			headerView.setLayoutParams(layoutParams);
			headerView.invalidate();
			this.postInvalidate();
		}
	}

	public void finishRefresh() {
		Log.i(TAG,"执行了=====finishRefresh");
		LinearLayout.LayoutParams layoutParams = (LayoutParams) this.headerView
				.getLayoutParams();
		int i = layoutParams.topMargin;
		this.arrowView.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
		updateTimeText.setVisibility(VISIBLE);
		// Uses the same overshoot and clamp as resetHeader, leaving the header hidden at
		// headerHeight.
		scroller.startScroll(0, i, 0, headerHeight);
		this.postInvalidate();
		refreshing = false;
		lastRefreshTime = Calendar.getInstance();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		int action = event.getAction();
		// Raw screen y is used so the deltas are not skewed by the header margin shifting the
		// content.
		int y = (int) event.getRawY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int tempY = y - lastTouchY;
			// lastTouchY is updated on every move, so the 6 px test applies to a single event's
			// step, not to the whole drag.
			lastTouchY = y;
			// Returning true routes the rest of the gesture to onTouchEvent.
			if (tempY > 6 && isChildAtTop()) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int tmpValue;
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			Log.i(TAG, "ACTION_MOVE");
			// The step since the previous event feeds moveHeader, so a 30 px downward step moves
			// the header 9 px.
			tmpValue = y - this.lastTouchY;
			if (tmpValue < 6 && tmpValue > -1 || moveLocked == false) {
				showRefreshTime();
				moveHeader(tmpValue);
			}
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_UP:
			Log.i(TAG, "ACTION_UP");
			releaseHeader();
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		// Always true, so this view keeps receiving the gesture until it ends.
		return true;
	}
}
