/*
 * A pull-to-refresh container whose header is three times the dimension resource and shows a
 * one-shot frame animation while pulling. Each move changes the header's top margin. Thresholds at
 * two thirds and one third of headerHeight switch the label and start the animation. A release
 * past the first threshold calls startRefresh, which picks a resting margin depending on whether
 * the animation started and then calls onRefresh on a LoadingDialog. While refreshing,
 * onTouchEvent declines every event until finishRefresh animates the header back to hidden.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

/**
 * 下拉刷新，下拉自定义动画
 */
public class RefreshableWithAnimationView extends LinearLayout {

	private static final String TAG = "RefreshableWithAnimationView";
	private View headerView;
	private ImageView animationImage = null;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView statusText;
	private TextView updateTimeText;
	private LinearLayout timeLayout;
	private AnimationDrawable animationDrawable = null;
	private Scroller scroller;
	private int lastTouchY;
	/**
	 * The hidden top margin; initView sets it to three times the dimension resource, so a -80
	 * resource gives -240.
	 */
	private int headerHeight = -80;
	private boolean moveLocked = false;
	private boolean refreshing = false;
	private LoadingDialog refreshListener;
	private Context context;
	Calendar lastRefreshTime;
	/**
	 * True once the pull animation has started during the current drag; startRefresh reads it to
	 * choose where the header settles.
	 */
	private boolean animationStarted = false;

	public RefreshableWithAnimationView(Context context) {

		super(context);
		this.context = context;
		this.initView();
	}

	public RefreshableWithAnimationView(Context context, AttributeSet attrs) {

		super(context, attrs);
		this.context = context;
		this.initView();
	}

	private void moveHeader(int dy) {
		LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
		// Down steps add 0.3 of the movement, truncated to int. Up steps add 0.9 and are skipped
		// if they would pass headerHeight.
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
		// Integer arithmetic on -240 gives -240 / 3 * 2 = -160, so the release label appears once
		// the margin passes -160.
		if (layoutParams.topMargin > headerHeight / 3 * 2) {
			this.statusText.setText(R.string.pull_to_refresh_release_label);
			this.arrowView.setImageResource(R.drawable.pull_to_refresh_arrow);
			// Past -80 (one third) the animation starts, and only once, because it is skipped
			// while the image is already visible.
			if (layoutParams.topMargin > headerHeight / 3) {
				if (animationImage.getVisibility() != View.VISIBLE) {
					animationImage.setVisibility(View.VISIBLE);
					animationImage.setImageResource(R.drawable.pull_animation);
					animationDrawable = (AnimationDrawable) animationImage
							.getDrawable();
					// One-shot, so the frames play once and stop on the last frame instead of
					// looping.
					animationDrawable.setOneShot(true);
					animationDrawable.start();
					animationStarted = true;
				}
			} else {
				// Between -160 and -80 the image is hidden and the flag cleared, so pulling past
				// -80 again replays the animation.
				animationImage.setVisibility(View.GONE);
				animationStarted = false;
			}
		} else {
			this.statusText.setText(R.string.pull_to_refresh_pull_down_again);
			this.arrowView.setImageResource(R.drawable.pull_down);
			animationImage.setVisibility(View.GONE);
			animationStarted = false;
		}
	}

	private void initView() {
		lastRefreshTime = Calendar.getInstance();
		scroller = new Scroller(context);
		headerHeight = (int) context.getResources().getDimension(
				R.dimen.default_header_height);
		// Both pull thresholds and the header size are fractions or multiples of this tripled
		// value.
		headerHeight = headerHeight * 3;
		headerView = LayoutInflater.from(context).inflate(
				R.layout.refreshable_header_with_animation, null);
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
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, -headerHeight);
		lParams.topMargin = headerHeight;
		lParams.gravity = Gravity.CENTER;
		animationImage = (ImageView) headerView
				.findViewById(R.id.header_animation_image);
		addView(this.headerView, lParams);
	}

	private void releaseHeader() {

		LinearLayout.LayoutParams layoutParams = (LayoutParams) this.headerView
				.getLayoutParams();
		Log.i(TAG, "fling()" + layoutParams.topMargin);
		// Uses the same two-thirds threshold as the release label. There is no refreshing branch,
		// because onTouchEvent returns early during a refresh.
		if (layoutParams.topMargin > headerHeight / 3 * 2) {
			startRefresh();
		} else {
			resetHeader();
		}
	}

	private void resetHeader() {
		LinearLayout.LayoutParams layoutParams = (LayoutParams) this.headerView
				.getLayoutParams();
		int i = layoutParams.topMargin;
		// Overshoots and relies on computeScroll's clamp: from -100 with -240 it heads for -340
		// and stops at -240.
		scroller.startScroll(0, i, 0, headerHeight);
		this.headerView.invalidate();
		this.postInvalidate();
	}

	private boolean isChildAtTop() {
		// Child 1 is the content below the header; any other view type gives false, so no drag is
		// intercepted.
		if (getChildCount() > 1) {
			View localView = this.getChildAt(1);
			if (localView instanceof ListView) {
				// 列表为空时视为已到顶部
				return (((ListView) localView).getChildCount() == 0
						|| Math.abs(((ListView) localView).getChildAt(0).getTop()
						- ((ListView) localView).getListPaddingTop()) < 3 && ((ListView) localView)
						.getFirstVisiblePosition() == 0);
			}
			else if (localView instanceof ScrollView) {
				return (((ScrollView) localView).getScrollY() == 0);
			}
		}
		return false;
	}

	public void setHeaderVisibility(int visibility) {
		this.headerView.setVisibility(visibility);
	}

	public void setRefreshListener(LoadingDialog refreshListener) {
		this.refreshListener = refreshListener;
	}

	public boolean isRefreshing() {
		return this.refreshing;
	}

	public void showRefreshTime() {
		this.timeLayout.setVisibility(View.VISIBLE);
		SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The local string shadows the lastRefreshTime field and holds the current clock time,
		// refreshed on every move.
		String lastRefreshTime = dformat.format(new Date(System
				.currentTimeMillis()));
		this.updateTimeText.setText(getResources().getString(
				R.string.refresh_update_at, lastRefreshTime));
	}

	public void startRefresh() {
		LinearLayout.LayoutParams layoutParams = (LayoutParams) headerView
				.getLayoutParams();
		int i = layoutParams.topMargin;
		this.arrowView.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.statusText.setText(getResources().getString(
				R.string.pull_to_refresh_refreshing_label));
		if (animationStarted) {
			// With the animation started, the header settles fully shown at margin 0.
			scroller.startScroll(0, i, 0, 0 - i);
		}
		else{			
			// Otherwise the scroll moves by 2 * i - headerHeight. From -100 with -240 that is 40,
			// ending at -60; from -120 it is 0, so the header stays put.
			scroller.startScroll(0, i, 0, i-(headerHeight-i));
		}
		this.postInvalidate();
		// refreshing becomes true only when a dialog is set; without one, the header keeps the
		// refreshing look while touches stay active.
		if (refreshListener != null) {
			refreshing = true;
			refreshListener.onRefresh(this);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int curr_y = scroller.getCurrY();
			LinearLayout.LayoutParams layoutParams = (LayoutParams) headerView
					.getLayoutParams();
			// Clamping to headerHeight lets resetHeader and finishRefresh overshoot and still stop
			// at the hidden position.
			layoutParams.topMargin = Math.max(curr_y, this.headerHeight);
			headerView.setLayoutParams(layoutParams);
			headerView.invalidate();
			this.postInvalidate();
		}
	}

	public void finishRefresh() {
		Log.i(TAG, "执行了=====finishRefresh");
		LinearLayout.LayoutParams layoutParams = (LayoutParams) this.headerView
				.getLayoutParams();
		int i = layoutParams.topMargin;
		this.arrowView.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
		updateTimeText.setVisibility(VISIBLE);
		// Returns the header to hidden via the clamp; refreshing is then cleared, so touches move
		// the header again.
		scroller.startScroll(0, i, 0, headerHeight);
		this.postInvalidate();
		refreshing = false;
		lastRefreshTime = Calendar.getInstance();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		int action = event.getAction();
		int y = (int) event.getRawY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int tempY = y - lastTouchY;
			lastTouchY = y;
			// lastTouchY is updated each move, so the 6 px test is per event. Returning true hands
			// the gesture to onTouchEvent.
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
		// Returning false during a refresh leaves the event unhandled here, so drags cannot move
		// the header until finishRefresh runs.
		if (refreshing) {
			return false;
		}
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
