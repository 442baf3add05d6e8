package com.android.hxzq.hxMoney.view;

/**
 * MyChartView 的图表类型。
 */
public enum ChartType {
	/**
	 * MyChartView draws its orange line and dots only for Line.
	 */
	Line
}
