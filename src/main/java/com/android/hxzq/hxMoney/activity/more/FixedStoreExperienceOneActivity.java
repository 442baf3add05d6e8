/*
 * Hosts a screen with period and amount seek bars, a confirm button, a bottom row of image buttons
 * and a pull-to-refresh container. onCreate reads an optional ProductInfo from the intent,
 * resolves the views, sets both result texts to "0" and hands this activity to a separate listener
 * object for each seek bar and button. A pull gesture calls onRefresh, which posts a delayed
 * message, and handleToastMessage finishes the refresh for a message with that code. onResume sets
 * the two badge images from flags held in ApplicationHlb.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.view.RefreshListener;
import com.android.hxzq.hxMoney.view.RefreshableView;

public class FixedStoreExperienceOneActivity extends HXMoneyCommActivity implements RefreshListener {
	private LinearLayout layoutButtons = null;
	private ScrollView scrollView = null;
	private ImageView ivBadgeOne = null;
	private ImageView ivBadgeTwo = null;
	private RefreshableView refreshableView = null;
	/**
	 * Message code shared by requestRefreshDelayed, which posts it, and handleToastMessage, which
	 * checks for it to end a pull-to-refresh.
	 */
	private static final int REFRESH_BUYPRODUCTLIST = 303; // 下拉刷新消息

	TextView tvMoneyPerMonth = null; // 下方的相关信息
	TextView tvMoneyTotal = null;

	/**
	 * seekAmount and seekPeriod are never assigned in this class; package visibility lets other
	 * classes in this package, such as the listeners built in bindSeekBars, reach them.
	 */
	int seekAmount = 0;
	int seekPeriod = 0;

	ProductInfo productInfo = null;

	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
	}

	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		// The isRefreshing guard means a message with this code that arrives when no pull is in
		// progress leaves the view alone.
		if (msg.what == REFRESH_BUYPRODUCTLIST && refreshableView.isRefreshing()) {
			refreshableView.finishRefresh();
		}
	}

	/**
	 * productInfo stays null when the intent, its extras or the productInfo key is missing.
	 */
	private void readProductInfo() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixedstore_selected);
		readProductInfo();
		// layoutButtons must be resolved first, because the badge lookups, bindIncrementButtons
		// and the last line of onCreate all search inside it rather than the whole layout.
		layoutButtons = (LinearLayout) findViewById(R.id.buttonContainer);
		ivBadgeOne = (ImageView) layoutButtons.findViewById(R.id.ivRedCircle);
		ivBadgeTwo = (ImageView) layoutButtons.findViewById(R.id.ivRedCircleTwo);
		tvMoneyPerMonth = (TextView) findViewById(R.id.tvMoneyOne);
		tvMoneyTotal = (TextView) findViewById(R.id.tvMoneyOneTotal);
		tvMoneyPerMonth.setText("0");
		tvMoneyTotal.setText("0");
		refreshableView = (RefreshableView) findViewById(R.id.refreshableview);
		refreshableView.setHeaderVisibility(4);
		refreshableView.setRefreshListener(this);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		scrollView.smoothScrollTo(0, 0);
		bindSeekBars();
		bindConfirmButton();
		bindIncrementButtons();
		((ImageButton) layoutButtons.findViewById(R.id.btnTransparentThree)).setImageResource(R.drawable.tab_fixedstore);
	}

	private void bindSeekBars() {
		SeekBar seekbarPeriod = (SeekBar) this.findViewById(R.id.seekbarPeriod);
		seekbarPeriod.setOnSeekBarChangeListener(new FixedStoreSeekBarListener(this));
		SeekBar seekbarAmount = (SeekBar) this.findViewById(R.id.seekbarMoney);
		seekbarAmount.setOnSeekBarChangeListener(new FixedStoreAmountSeekBarListener(this));
	}

	private void bindConfirmButton() {
		Button btnConfirm = (Button) findViewById(R.id.btnConfirm);
		btnConfirm.setOnClickListener(new FixedStoreSubmitClickListener(this));
	}

	private void bindIncrementButtons() {
		ImageButton btnTransparentOne = (ImageButton) layoutButtons.findViewById(R.id.btnTransparentOne);
		ImageButton btnTransparentFour = (ImageButton) layoutButtons.findViewById(R.id.btnTransparentFour);
		ImageButton btnTransparentTwo = (ImageButton) layoutButtons.findViewById(R.id.btnTransparentTwo);
		btnTransparentOne.setOnClickListener(new FixedStoreRetryClickListener(this));
		btnTransparentTwo.setOnClickListener(new FixedStoreQueryClickListener(this));
		btnTransparentFour.setOnClickListener(new FixedStoreFundClickListener(this));
	}

	/**
	 * The refresh does no work of its own: 100 ms after a pull, this message lets
	 * handleToastMessage close the header.
	 */
	private void requestRefreshDelayed() {
		Message msg = new Message();
		msg.what = REFRESH_BUYPRODUCTLIST;
		handler.sendMessageDelayed(msg, 100);
	}

	@Override
	public void onRefresh(RefreshableView view) {
		requestRefreshDelayed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ivBadgeOne changes only when a newer version is flagged and otherwise keeps its current
		// visibility, while ivBadgeTwo is set from showSecondBadge on every resume.
		if (ApplicationHlb.hasNewerVersion == true) {
			if (ApplicationHlb.showRedCircle) {
				ivBadgeOne.setVisibility(View.VISIBLE);
			}
			else {
				ivBadgeOne.setVisibility(View.GONE);
			}
		}
		if (ApplicationHlb.showSecondBadge) {
			ivBadgeTwo.setVisibility(View.VISIBLE);
		}
		else {
			ivBadgeTwo.setVisibility(View.GONE);
		}
	}
}
