/*
 * Holds one mutable x, y position tied to its chart view.
 */
package com.android.hxzq.hxMoney.view;

/**
 * 定投图表上的一个点。
 */
class ChartPoint {
	final MyDingtouChartView view;
	float x;
	float y;

	ChartPoint(MyDingtouChartView view) {
		this.view = view;
	}
}
