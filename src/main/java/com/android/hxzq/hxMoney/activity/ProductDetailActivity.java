/*
 * Shows a fund product's detail page: name, rates, a yield line chart, a daily income histogram
 * and a days-since-start count. onCreate reads productInfo, fills the text, then picks a loader
 * and a static MapCache by interfaceType ("2" or any other). A cache with no yield entries makes
 * the loader fetch data, which comes back as business message 402. Both the cached path and 402
 * draw the charts and start two counting threads, and these post progress to the shared handler.
 * The line chart is revealed one point at a time by self-rescheduling 310 messages. For
 * interfaceType "1", scrolling hides the buy bar and the scroll-end callback shows it again.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.MapCache;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.CurrentTask;
import com.android.hxzq.hxMoney.item.DefaultStoreLoader;
import com.android.hxzq.hxMoney.item.ProductDataHandler;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.android.hxzq.hxMoney.view.ChartType;
import com.android.hxzq.hxMoney.view.HXHistogramView;
import com.android.hxzq.hxMoney.view.HXScrollView;
import com.android.hxzq.hxMoney.view.MyChartView;
import com.android.hxzq.hxMoney.view.OnScrollChangedListener;
import com.android.hxzq.hxMoney.view.OnScrollEndListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 产品详情界面,包括产品的净值信息和收益展示
 */
public class ProductDetailActivity extends HXMoneyCommActivity implements OnScrollChangedListener, OnScrollEndListener {

	// 当前页面的常量

	private static final int DECIMAL_PLACES = 2;

	// 收益率数据集合
	private LinkedHashMap yieldMap = null;

	// 从服务器获得的收益金额MAP集合
	private LinkedHashMap incomeMap = null;

	// 收益率图表
	private MyChartView chartView = null;

	// 已选择的产品对象
	ProductInfo productInfo = null;

	// 文本内容：标题
	private TextView titleText = null;

	// 文本内容：单位净值
	private TextView unitNetValueText = null;

	// 文本内容：收益率
	private TextView incomeRateText = null;

	// 收益金额图表
	private HXHistogramView histogramView = null;

	// 滑动的ScrollView
	private HXScrollView scrollView = null;

	// 购买按钮布局
	private LinearLayout animatedLayout = null;

	// 数据信息界面
	private LinearLayout infoLayout = null;

	// 左侧常见问题箭头
	private ImageView leftArrow = null;

	// 右侧服务协议箭头
	private ImageView rightArrow = null;

	// 端口代销图标布局
	private LinearLayout bottomLayout = null;

	// 动画
	private Animation fadeInAnimation = null;

	// 单位净值增长类
	private IncrementalPercentageThread percentageThread = null;

	// 每万份收益的增长类
	private IncrementalDigitalThread digitalThread = null;

	// 画点的List
	private ArrayList pointList = null;

	// 业务处理类
	private CurrentTask dataLoader = null;

	/**
	 * 单位净值增长的方法
	 */
	private class IncrementalPercentageThread extends Thread {
		/**
		 * Set by startIncrementalThreads to productInfo.expectedRate before start(); parsed with
		 * Double.valueOf.
		 */
		String percentValue = "0.00";

		/**
		 * Counts up from 0 in steps of hi/80 every 25 ms, so about 80 ticks (what=383) over about
		 * 2 s; for example hi 4.0 gives a step of 0.05. The final 387 carries hi itself, so the
		 * text ends on the exact value. With hi of 0 or less only 387 is sent, and an empty string
		 * sends nothing.
		 */
		@Override
		public void run() {
			super.run();
			if (!TextUtils.isEmpty(percentValue)) {
				double hi = Double.valueOf(percentValue);
				double cur = 0.0d;
				double step = hi / 80d;
				while (cur < hi) {
					try {
						Thread.sleep(25);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Message msg = new Message();
					msg.what = 383;
					msg.obj = cur;
					handler.sendMessage(msg);
					cur += step;
				}
				Message msg = new Message();
				msg.what = 387;
				msg.obj = hi;
				handler.sendMessage(msg);
			}
		}

	}

	/**
	 * 每万份收益增长的线程
	 */
	private class IncrementalDigitalThread extends Thread {
		/**
		 * amountValue is only checked for emptiness; the animated number is digitalValue.
		 */
		String amountValue = "0.00";
		String digitalValue = "0.0000";

		@Override
		public void run() {
			super.run();
			if (!TextUtils.isEmpty(digitalValue) && !TextUtils.isEmpty(amountValue)) {
				double hi = Double.valueOf(digitalValue);
				double cur = 0.0d;
				double step = hi / 80d;
				// Same scheme as the percentage thread, but ticks use what=384 and the final value
				// uses 388, which the handler shows with 5 decimals instead of 3.
				while (cur < hi) {
					try {
						Thread.sleep(25);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Message msg = new Message();
					msg.what = 384;
					msg.obj = cur;
					handler.sendMessage(msg);
					cur += step;
				}
				Message msg = new Message();
				msg.what = 388;
				msg.obj = hi;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * 初始化
	 */
	private void findViews() {
		unitNetValueText = (TextView) findViewById(R.id.textview_proprice);
		incomeRateText = (TextView) findViewById(R.id.textview_proyield);
		chartView = (MyChartView) findViewById(R.id.activity_main_tableview);
		titleText = (TextView) findViewById(R.id.product_textview);
		histogramView = (HXHistogramView) findViewById(R.id.histogram);
		scrollView = (HXScrollView) findViewById(R.id.scrollview);
		animatedLayout = (LinearLayout) findViewById(R.id.layout_animated);
		infoLayout = (LinearLayout) findViewById(R.id.layout_info);
		leftArrow = (ImageView) findViewById(R.id.imageview_arrow_left);
		rightArrow = (ImageView) findViewById(R.id.imageview_arrow_right);
		bottomLayout = (LinearLayout) findViewById(R.id.layout_partner);
		// The slide-in animation is loaded once and reused each time showBottomLayout runs.
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.buybar_translate);
	}

	// 获取传进来的数据
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
			}
		}
	}

	/**
	 * 货币基金需要隐藏的布局
	 */
	private void hideTopLayout() {
		// Hidden only for interfaceType "2", from onCreate.
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.layout_top);
		topLayout.setVisibility(View.GONE);
	}

	private void showWelcomeDialog() {
		// The guide dialog shows only while the application flag is set. The flag is cleared right
		// after showing, so later pages skip it.
		if (ApplicationHlb.showProductDetailCourse) {
			PurchaseDialog dialog = new PurchaseDialog(context, R.style.ButtonDialogStyle, this);
			dialog.setContentView(R.layout.welcome_dialog);
			dialog.setBackgroundDrawableRes(R.drawable.bg_buy_dlg_trade_view);
			dialog.show();
			ApplicationHlb.showProductDetailCourse = false;
			new Thread(new ProductDetailCourseRunnable(this)).start();
		}
	}

	/**
	 * 添加监听器
	 */
	private void bindListeners() {
		// 购买按钮绑定监听器
		Button buyBtn = (Button) findViewById(R.id.product_detail_buy);
		buyBtn.setOnClickListener(new ProductDetailBuyListener(this));

		// 数据信息绑定监听器
		infoLayout.setOnClickListener(new ProductDetailDialogListener(this));

		// 左箭头绑定监听器
		leftArrow.setOnClickListener(new ProductDetailPayDialogListener(this));

		// 右箭头绑定监听器
		rightArrow.setOnClickListener(new ProductDetailFundUrlClickListener(this));

		// 底部布局绑定监听器
		bottomLayout.setOnClickListener(new ProductDetailFundUrlCopyClickListener(this));
	}

	/**
	 * 滑动的监听
	 */
	private void bindScrollListeners() {
		// The scroll view calls onScrollEnd and onScrollChanged on this activity.
		scrollView.setEdgeListener(this);
		scrollView.setScrollListener(this);
	}

	/**
	 * 解析后台传回来的数据，并画出数据图表
	 */
	private void startChartAnimation() {
		// Configures the line chart, clears pointList and, after 1 s, posts 310 with index 0.
		// handleToastMessage then adds one point every 150 ms, so 7 points finish about 1.9 s
		// after the call.
		chartView.setInterval(10);
		chartView.setDecimalPlaces(DECIMAL_PLACES);
		chartView.setValues(yieldMap);
		chartView.setTopPadding(20);
		chartView.setLeftPadding(50);
		chartView.setChartType(ChartType.Line);
		pointList = new ArrayList();
		Message msg = new Message();
		msg.what = 310;
		msg.obj = 0;
		handler.sendMessageDelayed(msg, 1000);
	}

	/**
	 * 用后台数据刷新每日收益图表
	 */
	private void refreshHistogram() {
		// Gives incomeMap to the histogram and redraws it.
		histogramView.setData(incomeMap);
		histogramView.invalidate();
	}

	/**
	 * 填充数据信息布局所需要的所有布局
	 */
	private void fillProductInfo() {
		// 产品名称
		TextView titleText = (TextView) findViewById(R.id.textview_proname);
		// This local titleText shadows the field of the same name; the field shows the data title
		// set later.
		titleText.setText(productInfo.productName);
		TextView stuffText = (TextView) findViewById(R.id.textview_price_inc);
		stuffText.setText(resources.getString(R.string.product_stuff_count, productInfo.investOrigin));
		// The raw values are shown first; the counting threads later overwrite both texts from
		// zero.
		unitNetValueText.setText(productInfo.expectedRate);
		incomeRateText.setText(productInfo.perTenThousand);
	}

	/**
	 * 数据详情按钮上移出现
	 */
	private void showBottomLayout() {
		// The animation starts before the bar becomes visible, so it slides in rather than just
		// appearing.
		animatedLayout.startAnimation(fadeInAnimation);
		animatedLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 在数据详情按钮不可见时调用
	 */
	private void hideBottomLayout() {
		// Clearing the animation first stops a running slide-in from continuing on the hidden bar.
		animatedLayout.clearAnimation();
		animatedLayout.setVisibility(View.INVISIBLE);

	}

	/**
	 * 开始进度条线程
	 */
	private void startIncrementalThreads() {
		// A thread is created only when its field is null. The handler nulls it on 387 or 388, so
		// a second call during an animation starts nothing.
		if (percentageThread == null) {
			// 开始类差值的线程
			percentageThread = new IncrementalPercentageThread();
			percentageThread.percentValue = productInfo.expectedRate;
			percentageThread.start();
		}
		if (digitalThread == null) {
			// 开始每万份差值的线程
			digitalThread = new IncrementalDigitalThread();
			digitalThread.amountValue = productInfo.expectedRate;
			digitalThread.digitalValue = productInfo.perTenThousand;
			digitalThread.start();
		}
	}

	/**
	 * 设置货币基金天数的接口方法
	 * 
	 * @param date
	 */
	private void showDaysSinceLaunch(String date) {
		// Shows the day count from a fixed start date string to date, computed by
		// CommonUtils.daysBetween; date is the cache title.
		TextView dayText = (TextView) findViewById(R.id.textview_days);
		String startDate = "20140523";
		int days = CommonUtils.daysBetween(startDate, date);
		dayText.setText(String.valueOf(days));
	}

	@Override
	public void onScrollEnd() {
		// Only interfaceType "1" reveals the buy bar when scrolling stops.
		if ("1".equals(productInfo.interfaceType)) {
			// 出现按钮
			showBottomLayout();
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// On every scroll change the bar is hidden and a new scroll check is started.
		if ("1".equals(productInfo.interfaceType)) {
			// 隐藏按钮
			hideBottomLayout();
			// 调用滑动改变的方法
			scrollView.startScrollCheck();
		}
	}

	/**
	 * 使用内置的收益率数据画图
	 */
	@Override
	protected void handleResultMessage(Message msg) {
		// On result 1000 the chart is drawn from seven built-in yield entries instead of server
		// data.
		super.handleResultMessage(msg);
		if (1000 == msg.what) {
			yieldMap = new LinkedHashMap();
			yieldMap.put("1130", 5.01);
			yieldMap.put("1129", 5.01);
			yieldMap.put("1128", 5.10);
			yieldMap.put("1127", 5.12);
			yieldMap.put("1126", 5.20);
			yieldMap.put("1125", 5.33);
			yieldMap.put("1124", 6.00);
			chartView.setChartData(yieldMap, 10, DECIMAL_PLACES, "", "%", true);
			startChartAnimation();
		}
	}

	/**
	 * 操作画图表和线程
	 */
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		// Replaces both maps with fresh ones. If parseNavHistory returns null they stay empty and
		// nothing is redrawn.
		if (402 == msg.what) {
			yieldMap = new LinkedHashMap();
			incomeMap = new LinkedHashMap();
			Object object = dataLoader.parseNavHistory(msg);
			if (object != null) {
				MapCache cache = (MapCache) object;
				yieldMap.putAll(cache.primaryMap);
				incomeMap.putAll(cache.secondaryMap);
				// 画线图表
				chartView.setChartData(yieldMap, 10, DECIMAL_PLACES, "", "%", true);
				startChartAnimation();
				// 画每天的收益图表
				refreshHistogram();
				// 日期
				titleText.setText(cache.title);
				// 当日日期的天数
				showDaysSinceLaunch(cache.title);
				unitNetValueText.setText(productInfo.expectedRate);
				incomeRateText.setText(productInfo.perTenThousand);
				// 开启动画
				startIncrementalThreads();
			}
		}
	}

	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
		// 单位净值进度
		if (383 == msg.what) {
			// Progress ticks show the net value with 3 decimals and the per-ten-thousand figure
			// with 5.
			String strValue = String.valueOf((Double) msg.obj);
			unitNetValueText.setText(CommonUtils.fixDecimalPlaces(strValue, 3));
			// 每万份收益进度
		} else if (384 == msg.what) {
			String strValue = String.valueOf((Double) msg.obj);
			incomeRateText.setText(CommonUtils.fixDecimalPlaces(strValue, 5));
			// 完成单位净值增长
		} else if (387 == msg.what) {
			String strValue = String.valueOf((Double) msg.obj);
			unitNetValueText.setText(CommonUtils.fixDecimalPlaces(strValue, 3));
			// Clearing the field lets startIncrementalThreads start a new percentage thread on the
			// next data refresh.
			percentageThread = null;
			// 完成每万份收益增长
		} else if (388 == msg.what) {
			String strValue = String.valueOf((Double) msg.obj);
			incomeRateText.setText(CommonUtils.fixDecimalPlaces(strValue, 5));
			digitalThread = null;
			// 刷新点路线图
		} else if (310 == msg.what) {
			// Each 310 message adds the point at index and redraws the growing prefix, then
			// schedules index + 1. With 7 points, indices 0 to 6 are drawn and index 7 ends the
			// chain.
			Point[] points = chartView.getPoints();
			int length = points.length;
			int index = (Integer) msg.obj;
			if (index < length) {
				pointList.add(points[index]);
				Point[] pointArray = (Point[]) pointList.toArray(new Point[pointList.size()]);
				chartView.setDrawnPoints(pointArray);
				chartView.invalidate();
				Message pic = new Message();
				pic.what = 310;
				pic.obj = index + 1;
				handler.sendMessageDelayed(pic, 150);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// readIntentExtras must precede fillProductInfo and the interfaceType checks, which
		// dereference productInfo.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 读取传入的数据
		readIntentExtras();
		// 初始化控件
		findViews();
		// 绑定标题点击事件
		bindBackButton();
		// 填充数据信息布局
		fillProductInfo();
		// 绑定滑动的监听事件
		bindScrollListeners();
		// 绑定监听事件
		bindListeners();
		// 启动课程的事件
		showWelcomeDialog();
		// 判断类型
		MapCache cache;
		// "2" uses ProductDataHandler with the bankCardInfo cache and hides the top layout. Every
		// other type shows the buy bar and uses DefaultStoreLoader with the bankBranch cache.
		if ("2".equals(productInfo.interfaceType)) {
			// 货币基金详情的数据处理
			dataLoader = new ProductDataHandler(controller, productInfo, null, context, this);
			cache = RequestBuilder.bankCardInfo;
			hideTopLayout();
			// 其他基金布局
		} else {
			// 一开始显示布局底部的按钮
			showBottomLayout();
			dataLoader = new DefaultStoreLoader(controller, productInfo, null, context, this);
			cache = RequestBuilder.bankBranch;
		}
		// 获取后台的数据，直接进行刷新
		if (cache.primaryMap.size() == 0) {
			// 向后台请求数据
			dataLoader.loadProductInfo();
		} else {
			// The cached path repeats the 402 handling, minus the direct rate-text updates that
			// fillProductInfo has already done.
			yieldMap = new LinkedHashMap();
			yieldMap.putAll(cache.primaryMap);
			// 画线图表
			chartView.setChartData(yieldMap, 10, DECIMAL_PLACES, "", "%", true);
			startChartAnimation();
			// 画每天的收益图表
			incomeMap = new LinkedHashMap();
			incomeMap.putAll(cache.secondaryMap);
			refreshHistogram();
			// 日期
			titleText.setText(cache.title);
			// 当日日期的天数
			showDaysSinceLaunch(cache.title);
			// 开启动画
			startIncrementalThreads();
		}
	}
}
