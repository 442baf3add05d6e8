/*
 * Draws a two-series line chart from values supplied through setData. Six points sit at one, two
 * and three thirds of chartWidth to the right of originX: the first three form an orange upper
 * line and the next three a blue lower line, and both lines start from a baseline point at
 * originX. The last list entry scales every y value. A translucent blue fill covers the band
 * between the lines, and a translucent orange fill covers the area under the upper line. setData
 * must run before the first draw, since onDraw reads the list without a check.
 */
package com.android.hxzq.hxMoney.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;

@SuppressLint("ViewConstructor") public class MyDingtouChartView extends View {

	/**
	 * Expected to hold Doubles. Indexes 0 to 5 are plotted and the final entry is the scaling
	 * maximum, so at least six entries are needed.
	 */
	private ArrayList values;
	private Context context;
	private int originX = 0;
	/**
	 * Pixel y of the zero line before topMargin is added; a value equal to the maximum is drawn
	 * baseY pixels above it.
	 */
	private int baseY = 200;
	private int chartWidth = 300;

	public MyDingtouChartView(Context context) {
		super(context);
		this.context = context;
	}

	public MyDingtouChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyDingtouChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Builds a fresh Paint for each label. The text is centred horizontally on nowX with nowY as
	 * its baseline, and textSize is passed through CommonUtils.dpToPx.
	 */
	private void drawLabel(String label, float nowX, float nowY,
			Canvas canvas, int color, int textSize) {
		Paint paint = new Paint();
		paint.setAlpha(255);
		paint.setTextSize(CommonUtils.dpToPx(context, textSize));
		paint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
		paint.setTextAlign(Align.CENTER);
		paint.setColor(color);
		canvas.drawText(label, nowX, nowY, paint);
	}

	public void setData(ArrayList values, int originX, int baseY, int chartWidth) {
		this.values = values;		
		this.originX = originX;
		this.baseY = baseY;
		this.chartWidth = chartWidth;
	}
	
	@SuppressLint("DrawAllocation") @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(1);
		paint.setStyle(Style.STROKE);
		paint.setAntiAlias(true);
		// 取数据
		int size = values.size();
		// The final entry is the scale; with exactly six entries it is also the last lower-series
		// point.
		double maxValue = (Double) values.get(size - 1);
		float topMargin = CommonUtils.dpToPx(context, 20);
		// 画底部时间
		paint.setColor(Color.GRAY);
		// Integer division happens before the float conversion, so a chartWidth of 301 still gives
		// a step of 100.
		float stepWidth = chartWidth / 3;
		String labels[] = { "五年", "十五年", "三十年" };
		for (int i = 0; i < 3; i++) {
			// Time labels sit 2 * topMargin below baseY, under the baseline the paths start from.
			drawLabel(labels[i], originX + (i + 1) * stepWidth, baseY + 2
					* topMargin, canvas, Color.rgb(177, 177, 177), 14);
		}

		// 画坐标点 上下折线 上

		ChartPoint[] points = new ChartPoint[size];
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(Color.rgb(253, 158, 57));
		int posPointRadius = CommonUtils.dpToPx(context, 5);
		Path posPath = new Path();
		Paint upLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		upLinePaint.setStrokeWidth(1);
		upLinePaint.setStyle(Style.STROKE);
		upLinePaint.setAntiAlias(true);
		upLinePaint.setColor(Color.rgb(253, 158, 57));
		posPath.moveTo(originX, baseY + topMargin);
		for (int i = 0; i < 3; i++) {
			points[i] = new ChartPoint(this);
			points[i].x = originX + (i + 1) * stepWidth;
			// Maps a value to pixels. With baseY 200 and maxValue 100, a value of 50 gives 200 -
			// 100 = 100, plus topMargin; 0 lands on the baseline and the maximum lands at
			// topMargin.
			points[i].y = (float)(baseY - ((Double) values.get(i)).doubleValue()
					/ maxValue * baseY) + topMargin;
			canvas.drawCircle(points[i].x, points[i].y, posPointRadius, paint);

			// 坐标点数字
			if(i==0){
				drawLabel(context.getResources().getString(R.string.dingtou_chart_percentage, ((Double) values.get(i)).intValue()),
						points[i].x, points[i].y + 2 * posPointRadius, canvas,
						Color.rgb(253, 158, 57), 10);
			}
			else{
				drawLabel(context.getResources().getString(R.string.dingtou_chart_percentage, ((Double) values.get(i)).intValue()),
						points[i].x, points[i].y - posPointRadius, canvas,
						Color.rgb(253, 158, 57), 10);
			}
			
			posPath.lineTo(points[i].x, points[i].y);
		}
		canvas.drawPath(posPath, upLinePaint);

		// 下
		paint.setColor(Color.rgb(59, 164, 243));
		Paint negLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		negLinePaint.setColor(Color.rgb(59, 164, 243));
		negLinePaint.setStrokeWidth(1);
		negLinePaint.setStyle(Style.STROKE);
		negLinePaint.setAntiAlias(true);
		Path negPath = new Path();
		negPath.moveTo(originX, baseY + topMargin);
		for (int i = 0; i < 3; i++) {
			points[i + 3] = new ChartPoint(this);
			points[i + 3].x = originX + (i + 1) * stepWidth;
			points[i + 3].y = (float)(baseY - ((Double) values.get(i + 3)).doubleValue()
					/ maxValue * baseY) + topMargin;
			canvas.drawCircle(points[i + 3].x, points[i + 3].y, posPointRadius,
					paint);
			
			// 坐标点数字
			drawLabel(context.getResources().getString(R.string.dingtou_chart_percentage, ((Double) values.get(i + 3)).intValue()),
						points[i + 3].x, points[i + 3].y - posPointRadius, canvas,
						Color.rgb(59, 164, 243), 10);
			
			negPath.lineTo(points[i + 3].x, points[i + 3].y);
		}
		canvas.drawPath(negPath, negLinePaint);

		// 画上下折线span 蓝
		Paint divisionAreaPaint0 = new Paint();
		divisionAreaPaint0.setStyle(Style.FILL);
		divisionAreaPaint0.setAntiAlias(true);
		divisionAreaPaint0.setColor(Color.rgb(59, 164, 243));
		divisionAreaPaint0.setAlpha(50);
		Path divisionAreaPath0 = new Path();
		// Runs from the baseline origin through the three upper points, then back along the lower
		// ones, so closing the path shades the band between the two lines.
		divisionAreaPath0.moveTo(originX, baseY + topMargin);
		for (int i = 0; i < 3; i++) {
			divisionAreaPath0.lineTo(points[i].x, points[i].y);
		}
		// Walks the lower series backward from slot 5 to slot 3.
		for (int j = 0; j < 3; j++) {
			divisionAreaPath0.lineTo(points[5 - j].x,
					points[5 - j].y);
		}
		divisionAreaPath0.close();
		canvas.drawPath(divisionAreaPath0, divisionAreaPaint0);

		// span橙
		Paint divisionAreaPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		divisionAreaPaint1.setStyle(Style.FILL);
		divisionAreaPaint1.setAntiAlias(true);
		divisionAreaPaint1.setColor(Color.rgb(253, 158, 57));
		// Alpha 50 of 255 keeps both fills translucent, so the blue band drawn first stays visible
		// beneath the orange area.
		divisionAreaPaint1.setAlpha(50);
		Path divisionAreaPath1 = new Path();
		divisionAreaPath1.moveTo(originX, baseY + topMargin);
		for (int i = 0; i < 3; i++) {
			divisionAreaPath1.lineTo(points[i].x, points[i].y);
		}
		// Drops to the baseline at the right edge, so the closed shape is the whole area under the
		// upper line.
		divisionAreaPath1.lineTo(originX + chartWidth, baseY + topMargin);
		divisionAreaPath1.close();
		canvas.drawPath(divisionAreaPath1, divisionAreaPaint1);
	}
}
