/*
 * Builds the More page. Its rows open other pages or send numbered requests through the shared
 * base activity. The picture carousel fills in two asynchronous steps: the list fetch ends with
 * message 305, which starts the picture download. buildBanners then turns the downloaded bitmaps
 * into pages and indicator dots. The lists of views, URLs, timestamps and bitmaps are fields
 * shared with the tasks, adapter and listeners that take this activity.
 */
package com.android.hxzq.hxMoney.activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.MoreQAOneActivity;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.util.AppConstants;

/**
 * “更多”页：顶部是活动图片轮播，下面是账户、手势密码、收益、存钱计划、发现、消息、帮助、关于、联系我们和退出登录各项。
 */
public class MoreActivity extends HXMoneyCommActivity {
	ProductInfo productInfo = null;
	/**
	 * Raw lists shared with the adapter, the page listener and the loading tasks; buildBanners
	 * keeps bannerViews and dotViews as long as bitmaps.
	 */
	ArrayList bannerViews = new ArrayList();
	ArrayList dotViews = new ArrayList();
	ArrayList picUrls = new ArrayList();
	ArrayList linkUrls = new ArrayList();
	ArrayList timestamps = new ArrayList();
	ArrayList bitmaps = new ArrayList();
	int currentPage = 0;
	int bannerCount = 0;
	private ViewPager bannerPager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_main);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// productInfo stays null when the page opens without extras, and the calculator
			// request then carries null.
			productInfo = (ProductInfo) extras.get("productInfo");
		}
		bannerPager = (ViewPager) findViewById(R.id.more_banner_pager);
		try {
			// Replaces the pager's private scroller by reflection to change page-scroll timing. If
			// the field is missing or inaccessible, the error is only printed and the default
			// scroller stays.
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(bannerPager, new FixedDurationScroller(this, this, new DecelerateInterpolator()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		findViewById(R.id.more_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.more_account).setOnClickListener(new AccountClickListener(this));
		findViewById(R.id.more_gesture).setOnClickListener(new ProductDetailClickListener(this));
		findViewById(R.id.more_income).setOnClickListener(new ProductPayClickListener(this));
		findViewById(R.id.more_saving_plan).setOnClickListener(new ProductClickListener(this));
		findViewById(R.id.more_discovery).setOnClickListener(new MessageClickListener(this));
		findViewById(R.id.more_messages).setOnClickListener(new OpenMessagesClickListener(this));
		findViewById(R.id.more_help).setOnClickListener(new HelpClickListener(this));
		// The calculator row sends request 1052 with the product and this page's context.
		findViewById(R.id.more_calculator).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap map = new HashMap();
				map.put("HXMoneyMsgParamProductKey", productInfo);
				map.put("HXMoneyMsgParamMsgActivity", context);
				sendRequest1052(map);
			}
		});
		findViewById(R.id.more_about_row).setOnClickListener(new RefreshClickListener2(this));
		findViewById(R.id.more_contact).setOnClickListener(new ShowIClickListener(this));
		findViewById(R.id.more_logout).setOnClickListener(new MoreSettingsClickListener(this));
		new PicListLoadTask(this).execute(AppConstants.bannerUrl);
	}

	@Override
	protected void handleToastMessage(Message msg) {
		// The base class handles every message first; 305 is the only extra case here.
		super.handleToastMessage(msg);
		// 305：图片列表已取到，下载图片
		if (msg.what == 305) {
			new PicDownloadTask(this).execute();
		}
	}

	/**
	 * 图片下载完后（不论成败）建立轮播页和圆点。
	 */
	void buildBanners() {
		// Clearing first lets this run again without duplicating pages or dots.
		bannerViews.clear();
		dotViews.clear();
		LinearLayout dots = (LinearLayout) findViewById(R.id.more_banner_dots);
		dots.removeAllViews();
		for (int i = 0; i < bitmaps.size(); i++) {
			bannerViews.add(getLayoutInflater().inflate(R.layout.more_banner_item, null));
			ImageView dot = new ImageView(this);
			// Only the first dot starts active, to match the first picture.
			dot.setImageResource(i == 0 ? R.drawable.indicator_active : R.drawable.indicator_inactive);
			dots.addView(dot);
			dotViews.add(dot);
		}
		// With no bitmaps, no adapter is set and the pager's visibility stays as it was.
		if (!bannerViews.isEmpty()) {
			bannerPager.setAdapter(new BannerPagerAdapter2(this));
			bannerPager.setOnPageChangeListener(new BannerPageChangeListener2(this));
			// Starting at count × 100 (item 300 for three pictures) gives a position whose
			// remainder by the count is 0 and leaves room to swipe backwards.
			bannerPager.setCurrentItem(bannerViews.size() * 100);
			bannerPager.setVisibility(View.VISIBLE);
		}
	}

	/** 帮助 */
	final void sendProductMessage() {
		startActivity(new Intent(this, MoreQAOneActivity.class));
	}

	/** 关于 */
	final void openQuestionPage() {
		HashMap map = new HashMap();
		map.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1057(map);
	}

	/** 联系我们 */
	final void sendMessage() {
		sendRequest1230();
	}
}
