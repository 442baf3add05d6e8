/*
 * Runs a full-screen, four-page onboarding pager in which the last page uses its own layout and a
 * row of dot images sits over the pager. GuidePagerAdapter and GuidePageChangeListener get this
 * activity and read its shared fields pageViews and dotViews.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.android.hxzq.hxMoney.R;

import java.util.ArrayList;

public class GuideActivity extends HXMoneyBaseActivity {
	private ViewPager pager;
	ArrayList<View> pageViews;
	ImageButton enterButton = null;
	private int[] dotIds = { R.id.iv_guide_1, R.id.iv_guide_2,
			R.id.iv_guide_3, R.id.iv_guide_4, };
	ArrayList<ImageView> dotViews = new ArrayList<ImageView>();
	private int pageCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// pageCount may not exceed the four ids in dotIds, or the dot loop below runs past the
		// array.
		pageCount = 4;

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList();
		// The first pageCount - 1 pages share guide_step, and the last uses guide_step_last_page;
		// with four pages that makes three plus one.
		for (int i = 0; i < pageCount - 1; i++) {
			pageViews.add(inflater.inflate(R.layout.guide_step, null));
		}
		pageViews.add(inflater.inflate(R.layout.guide_step_last_page, null));

		setContentView(R.layout.guide_step_main);

		pager = (ViewPager) findViewById(R.id.vp_guide);
		pager.setAdapter(new GuidePagerAdapter(this));
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
		for (int i = 0; i < pageCount; i++) {
			dotViews.add((ImageView) findViewById(dotIds[i]));
		}
		// Only the dot for the last page is made visible here; the other three keep their layout
		// visibility.
		dotViews.get(pageCount - 1).setVisibility(View.VISIBLE);
	}

	View.OnClickListener clickListener = new GuideAgreeListener(this);
}
