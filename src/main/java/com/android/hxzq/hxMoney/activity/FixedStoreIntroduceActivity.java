/*
 * Shows a four-page vertical introduction for a fixed-plan product. Three pages use the same
 * layout and the fourth uses a separate "last" layout. The pages are built in `onCreate` before
 * the pager adapter, which receives the activity, is attached. A `SoundPool` loads a page-flip
 * sound. Loading then continues on a background thread running `IntroduceLoadTask`. The
 * page-change callbacks are empty, so page moves trigger nothing here.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.R;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.view.PageChangeListener;
import com.android.hxzq.hxMoney.view.VerticalViewPager;

import java.util.ArrayList;

public class FixedStoreIntroduceActivity extends HXMoneyCommActivity implements PageChangeListener {
	SoundPool soundPool;
	ArrayList<View> pages;
	ProductInfo productInfo = null;
	/**
	 * Default plan type, used when the "dingtoutype" extra is missing.
	 */
	private int dingtouType = 2;

	/**
	 * Built by the field initialiser, before `onCreate` runs, and shared for the activity's
	 * lifetime.
	 */
	View.OnClickListener clickListener = new FixedStoreIntroduceAgreeListener(this);

	private void startLoading() {
		new Thread(new IntroduceLoadTask(this)).start();
	}

	/**
	 * Unlike the other screens there are no null checks, so a launch without extras throws
	 * NullPointerException at `containsKey`.
	 */
	private void readIntent() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle.containsKey("productInfo")) {
			productInfo = (ProductInfo) bundle.get("productInfo");
		}
		if (bundle.containsKey("dingtoutype")) {
			dingtouType = (Integer) bundle.get("dingtoutype");
		}
	}

	private void setupPages() {
		LayoutInflater mInflater = this.getLayoutInflater();

		pages = new ArrayList();
		// Inflated with a null root, so the pages are not attached to any parent at this point.
		pages.add(mInflater.inflate(R.layout.random_introduct_page, null));
		pages.add(mInflater.inflate(R.layout.random_introduct_page, null));
		pages.add(mInflater.inflate(R.layout.random_introduct_page, null));
		pages.add(mInflater.inflate(R.layout.random_introduct_page_last, null));

		VerticalViewPager pager = (VerticalViewPager) this.findViewById(R.id.random_view_pager);

		pager.setAdapter(new FixedStoreIntroducePagerAdapter(this));
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int postion) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.introduce_web_page);

		this.bindBackButton();
		this.readIntent();
		this.setupPages();

		// Up to 10 streams on the music stream. `load` is asynchronous and its returned sound ID
		// is not kept here, and the volume keys are set to control the music stream.
		this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		this.soundPool.load(this.context, R.raw.flip_9, 1);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Started last, after the pages and sound are set up.
		this.startLoading();
	}
}
