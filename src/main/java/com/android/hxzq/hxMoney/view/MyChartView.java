/*
 * Keeps labels and values as parallel lists filled from a map in its iteration order, and
 * getPoints maps them to pixel positions. onDraw draws a vertical grid line, value text and label
 * for every value. For the line type it then draws dots and segments only through drawnPoints,
 * which callers set separately and setValues resets to empty. Padding and interval shape the plot
 * area, so they take effect on the next draw.
 */
package com.android.hxzq.hxMoney.view;

import java.util.ArrayList;
import java.util.Map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * 七日年化收益率折线图：横轴为日期，纵轴为收益率；按 setDrawnPoints 给出的点逐段画线。
 */
public class MyChartView extends View {
	private int interval = 10;
	private int decimalPlaces = 2;
	private int topPadding = 0;
	private int leftPadding = 0;
	private ChartType chartType = ChartType.Line;
	private final ArrayList<String> labels = new ArrayList<String>();
	private final ArrayList<Double> values = new ArrayList<Double>();
	private String prefix = "";
	private String suffix = "";
	private boolean showValues = true;
	private Point[] drawnPoints = new Point[0];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setDecimalPlaces(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	public void setTopPadding(int topPadding) {
		this.topPadding = topPadding;
	}

	public void setLeftPadding(int leftPadding) {
		this.leftPadding = leftPadding;
	}

	public void setChartType(ChartType chartType) {
		this.chartType = chartType;
	}

	/**
	 * The map's iteration order decides the left-to-right order; each value must be a Number or
	 * the cast fails.
	 */
	public void setValues(Map map) {
		labels.clear();
		values.clear();
		for (Object entry : map.entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			labels.add(String.valueOf(e.getKey()));
			values.add(((Number) e.getValue()).doubleValue());
		}
		// Resetting drawnPoints stops stale points from being drawn against the new data.
		drawnPoints = new Point[0];
	}

	public void setChartData(Map map, int interval, int decimalPlaces, String prefix, String suffix, boolean showValues) {
		setValues(map);
		this.interval = interval;
		this.decimalPlaces = decimalPlaces;
		this.prefix = prefix;
		this.suffix = suffix;
		this.showValues = showValues;
		// Only setChartData invalidates; the single setters wait for the next redraw.
		invalidate();
	}

	/** 各值在视图中的位置，从左到右。 */
	public Point[] getPoints() {
		Point[] points = new Point[values.size()];
		double max = Double.NEGATIVE_INFINITY;
		double min = Double.POSITIVE_INFINITY;
		for (double v : values) {
			max = Math.max(max, v);
			min = Math.min(min, v);
		}
		// Equal values would give a zero range; using 1 instead puts every point at the top.
		double range = max - min == 0 ? 1 : max - min;
		// Example: with width 400, leftPadding 40 and interval 10 the plot is 350 px across; with
		// 8 values, x runs 40, 90, and so on up to 390.
		int width = getWidth() - leftPadding - interval;
		int height = getHeight() - topPadding - 2 * interval;
		for (int i = 0; i < points.length; i++) {
			// A single value sits at the left edge, which avoids dividing by zero.
			int x = leftPadding + (points.length == 1 ? 0 : i * width / (points.length - 1));
			// Larger values get smaller y, so the maximum is drawn at topPadding.
			int y = topPadding + (int) ((max - values.get(i)) / range * height);
			points[i] = new Point(x, y);
		}
		return points;
	}

	public void setDrawnPoints(Point[] points) {
		drawnPoints = points;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Point[] all = getPoints();
		paint.setColor(Color.rgb(177, 177, 177));
		paint.setTextSize(20);
		for (int i = 0; i < all.length; i++) {
			canvas.drawLine(all[i].x, topPadding, all[i].x, getHeight() - interval, paint);
			if (showValues) {
				// Builds a format such as %.2f from decimalPlaces, so 3.14159 with 2 places reads
				// 3.14 between the prefix and suffix.
				String text = prefix + String.format("%." + decimalPlaces + "f", values.get(i)) + suffix;
				// Value text is drawn at x 0 at each point's height, so it lands in the left
				// padding.
				canvas.drawText(text, 0, all[i].y, paint);
			}
			// Labels use the bottom edge of the view as their baseline.
			canvas.drawText(labels.get(i), all[i].x, getHeight(), paint);
		}
		if (chartType == ChartType.Line) {
			paint.setColor(Color.rgb(253, 158, 57));
			paint.setStrokeWidth(3);
			for (int i = 0; i < drawnPoints.length; i++) {
				canvas.drawCircle(drawnPoints[i].x, drawnPoints[i].y, 5, paint);
				if (i > 0) {
					canvas.drawLine(drawnPoints[i - 1].x, drawnPoints[i - 1].y, drawnPoints[i].x, drawnPoints[i].y, paint);
				}
			}
			// Stroke width goes back to 1, so the next draw's grid lines stay thin.
			paint.setStrokeWidth(1);
		}
	}
}
