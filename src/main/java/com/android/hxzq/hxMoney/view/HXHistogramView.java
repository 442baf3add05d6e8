/*
 * Bar chart drawn from a LinkedHashMap that maps labels to numeric strings; the user taps a bar to
 * show its value. setData stores the map and converts fixed dp sizes to pixels. onDraw first
 * paints evenly spaced track bars and labels, then calls computeBarPoints. computeBarPoints draws
 * the filled bars on the same canvas and returns their top points. onTouchEvent hit-tests those
 * points, sets currentIndex and asks for a redraw. Slots are laid out in reverse map order, so the
 * map's last entry is leftmost and its first entry is rightmost.
 */
package com.android.hxzq.hxMoney.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressLint("ViewConstructor")
public class HXHistogramView extends View {
    /**
     * Top-center point of each bar, indexed by slot. Every draw replaces the array. Before the
     * first draw its 100 slots are null, and the hit test skips them.
     */
    private Point[] pointPositions = new Point[100];
    int backgroundColor = 0;
    int backgroundResId = 0;
    private Point touchedPoint;
    private Canvas currentCanvas = null;

    /**
     * selectedIndex is the bar whose value was drawn last. currentIndex is the bar picked by
     * touch, and onDraw copies it into selectedIndex when it finishes.
     */
    private int selectedIndex = 0;
    private int currentIndex = 0;
    private int barHalfWidth = 0;
    private int chartBottom = 0;
    private int barOffset = 0;
    private int barMaxHeight = 0;
    private int barTopOffset = 0;
    private int labelsEndX = 0;
    private int labelY = 0;
    private int firstBarX = 0;
    private int valueOffsetY = 0;
    private int valueTextSize = 0;
    private int labelTextSize = 0;
    private int barCornerRadius = 0;
    private int iconOffsetX = 0;
    private int leftIconOffsetX = 0;
    private int rightIconOffsetX = 0;
    private int iconOffsetY = 0;

    /**
     * Values must parse as doubles; computeBarPoints sorts them numerically.
     */
    LinkedHashMap data;

    Context context;

    public HXHistogramView(Context context) {
        super(context);
        this.context = context;
    }

    public HXHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HXHistogramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * A full-height column twice barHalfWidth wide, centered on the bar, so a tap above or below
     * the bar still hits it.
     */
    private RectF hitBox(Point point) {
        return new RectF(point.x - barHalfWidth, 0, point.x
                + barHalfWidth, getHeight());
    }

    private void drawLabel(String label, int x, int y, Canvas canvas) {
        Paint labelPaint = new Paint();
        labelPaint.setAlpha(255);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(Color.rgb(0x63, 0x63, 0x63));
        labelPaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // Four-character labels get a dot after the second character, so "0315" becomes "03.15".
        if (label.length() == 4) {
            label = label.substring(0, 2) + "." + label.substring(2);
        }

        canvas.drawText(label, x, y, labelPaint);
    }

    /**
     * Bar height grows linearly between the smallest and largest values: (v − min)/(max − min) ×
     * barMaxHeight + barOffset. With the default 40 dp height and 80 dp offset, values 1, 2 and 3
     * give heights of 80, 100 and 120 dp from the 160 dp base. If all values are equal, 0/0 is
     * NaN, which casts to 0, so every bar is 80 dp. It draws on currentCanvas, so it only works
     * from inside onDraw.
     */
    private Point[] computeBarPoints(ArrayList labels, LinkedHashMap data, ArrayList<Integer> labelToBarMap, Paint paint) {
        Point[] pixelValues = new Point[labels.size()];
        int count = data.size();
        Set set = data.entrySet();
        Iterator iterator = set.iterator();

        ArrayList<String> distinctValues = new ArrayList<String>();
        while (iterator.hasNext()) {
            Map.Entry labelMapper = (Map.Entry) iterator.next();
            String value;
            value = (String) labelMapper.getValue();
            if (!distinctValues.contains(value)) {
                distinctValues.add(value);
            }
        }
        // Sorted by numeric value, so min and max are numeric. Empty data throws here.
        Collections.sort(distinctValues, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Double.compare(Double.valueOf(a), Double.valueOf(b));
            }
        });
        double maxValue = Double.valueOf(distinctValues.get(distinctValues.size() - 1));
        double minValue = Double.valueOf(distinctValues.get(0));

        int yPosition = 0;
        iterator = set.iterator();
        int arrayPosition = 0;
        // Entries fill slots from the last one backwards, the same way extractKeys does, so each
        // bar sits above its own label.
        arrayPosition = count - 1;
        while (iterator.hasNext()) {
            Map.Entry labelMapper = (Map.Entry) iterator.next();
            String value = "";
            value = (String) labelMapper.getValue();
            try {
                yPosition = (int) ((((Double.valueOf(value) - minValue)) / (maxValue - minValue)) * barMaxHeight) + barOffset;
            } catch (Exception e) {
                yPosition = chartBottom;
                e.printStackTrace();
            }
            paint.setShader(new LinearGradient(labelToBarMap.get(arrayPosition) - barHalfWidth, (barTopOffset + chartBottom) - yPosition, labelToBarMap.get(arrayPosition) + barHalfWidth, barTopOffset + chartBottom, Color.rgb(0xff, 0xcc, 0x00), Color.rgb(0xff, 0xbb, 0x00), Shader.TileMode.MIRROR));
            currentCanvas.drawRoundRect(new RectF(labelToBarMap.get(arrayPosition) - barHalfWidth, barTopOffset + chartBottom - yPosition, labelToBarMap.get(arrayPosition) + barHalfWidth, barTopOffset + chartBottom), barCornerRadius, barCornerRadius, paint);
            pixelValues[arrayPosition] = new Point(labelToBarMap.get(arrayPosition), (barTopOffset + chartBottom) - yPosition);
            arrayPosition--;
        }
        return pixelValues;
    }

    private void drawValue(String value, int x, int y, Canvas canvas) {
        Paint valuePaint = new Paint();
        valuePaint.setAlpha(255);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.WHITE);

        canvas.drawText(value, x, y, valuePaint);
    }

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which
     * truncates to 28.
     */
    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public LinkedHashMap getData() {
        return data;
    }

    public void applyBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    /**
     * Selects the last slot, which holds the map's first entry, and recomputes every pixel size
     * from the current density. An empty map sets the selection to -1.
     */
    public void setData(LinkedHashMap data) {
        this.data = data;
        selectedIndex = data.size() - 1;
        currentIndex = selectedIndex;
        barHalfWidth = dpToPx(context, 10);
        chartBottom = dpToPx(context, 120);
        barOffset = dpToPx(context, 80);
        barMaxHeight = dpToPx(context, 40);
        barTopOffset = dpToPx(context, 40);
        // getDimensionPixelSize already returns pixels, so no further density scaling is applied.
        labelsEndX = context.getResources().getDimensionPixelSize(R.dimen.histogram_bar_end_width);
        labelY = dpToPx(context, 175);
        firstBarX = dpToPx(context, 28);
        valueOffsetY = dpToPx(context, 15);
        valueTextSize = dpToPx(context, 12);
        labelTextSize = dpToPx(context, 10);
        barCornerRadius = dpToPx(context, 2);
        iconOffsetX = dpToPx(context, 22);
        leftIconOffsetX = dpToPx(context, 15);
        rightIconOffsetX = dpToPx(context, 29);
        iconOffsetY = dpToPx(context, 30);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns keys in reverse insertion order, so a, b, c becomes [c, b, a]. A null map returns
     * null, and onDraw then skips all chart drawing.
     */
    public ArrayList extractKeys(LinkedHashMap labelData) {
        ArrayList<String> labels = null;
        if (labelData == null) {
            labels = null;
        } else {
            int count = labelData.size();
            labels = new ArrayList<String>();

            for (int k = 0; k < count; ++k) {
                labels.add("");
            }

            Set set = labelData.entrySet();
            Iterator iterator = set.iterator();
            int arrayPosition = 0;
            arrayPosition = count - 1;
            while (iterator.hasNext()) {
                Map.Entry labelMapper = (Map.Entry) iterator.next();
                labels.set(arrayPosition, (String) labelMapper.getKey());
                arrayPosition--;
            }
        }
        return labels;
    }

    public void setBackgroundColorValue(int color) {
        this.backgroundColor = color;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundId) {
        this.backgroundResId = backgroundId;
    }

    /**
     * Leaves the indices and pixel sizes as they were. setData must have run before, and the new
     * map needs more than selectedIndex entries.
     */
    public void setDataOnly(LinkedHashMap map) {
        this.data = map;
    }

    ArrayList labels;

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentCanvas = canvas;

        // The background is applied again on every draw. A nonzero resource id wins because it is
        // set after the color.
        if (backgroundColor != 0) {
            applyBackgroundColor(backgroundColor);
        }

        if (backgroundResId != 0) {
            setBackgroundResource(backgroundResId);
        }

        labels = extractKeys(data);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        if (labels != null) {

            ArrayList<Integer> barXPositions = new ArrayList<Integer>();
            paint.setColor(Color.rgb(0xff, 0xf4, 0xeb));
            for (int k = 0; k < labels.size(); ++k) {
                // Slots are spaced by the integer step (labelsEndX − firstBarX)/n. For example, a
                // 300 px span with 4 labels puts slots at firstBarX + 0, 75, 150 and 225, so the
                // last slot falls short of labelsEndX.
                barXPositions.add(firstBarX + (labelsEndX - firstBarX) / labels.size() * k);
                canvas.drawRoundRect(new RectF(firstBarX + (labelsEndX - firstBarX) / labels.size() * k - barHalfWidth, barTopOffset, firstBarX + (labelsEndX - firstBarX) / labels.size() * k + barHalfWidth, chartBottom), barCornerRadius, barCornerRadius, paint);
                drawLabel((String) labels.get(k), firstBarX + (labelsEndX - firstBarX) / labels.size() * k, labelY, canvas);
            }

            pointPositions = computeBarPoints(labels, data, barXPositions, paint);
            paint.setColor(Color.rgb(253, 158, 57));
            paint.setStyle(Paint.Style.STROKE);

            String beginningValue = "";
            drawValue(beginningValue, pointPositions[selectedIndex].x, pointPositions[selectedIndex].y - valueOffsetY, canvas);
            // The marker depends on position. Inner bars use a centered marker. The first and last
            // slots use edge markers, and their text is moved 7 dp right or left. A single bar has
            // index 0, so it takes the first-slot branch.
            if (currentIndex>0 && currentIndex<pointPositions.length-1) {
                canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.left_bg), pointPositions[currentIndex].x - iconOffsetX, pointPositions[currentIndex].y - iconOffsetY, paint);
                String nextValue = CommonUtils.fixDecimalPlaces(String.valueOf(data.get(labels.get(currentIndex))), 5) + "";
                drawValue(nextValue, pointPositions[currentIndex].x, pointPositions[currentIndex].y - valueOffsetY, canvas);
            } else if (currentIndex==0) {
                canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.beginning_bg), pointPositions[currentIndex].x - leftIconOffsetX, pointPositions[currentIndex].y - iconOffsetY, paint);
                String nextValue = CommonUtils.fixDecimalPlaces(String.valueOf(data.get(labels.get(currentIndex))), 5) + "";
                drawValue(nextValue, pointPositions[currentIndex].x + dpToPx(context, 7), pointPositions[currentIndex].y - valueOffsetY, canvas);
            } else if (currentIndex==pointPositions.length-1) {
                canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.right_bg), pointPositions[currentIndex].x - rightIconOffsetX, pointPositions[currentIndex].y - iconOffsetY, paint);
                String nextValue = CommonUtils.fixDecimalPlaces(String.valueOf(data.get(labels.get(currentIndex))), 5) + "";
                drawValue(nextValue, pointPositions[currentIndex].x - dpToPx(context, 7), pointPositions[currentIndex].y - valueOffsetY, canvas);
            }
            // Once drawn, the touched bar becomes the selection, so touching it again triggers no
            // redraw.
            selectedIndex = currentIndex;
        }
    }

    /**
     * On a down event, every bar column is hit-tested. A hit on a bar other than the selected one
     * sets currentIndex and calls invalidate. touchedPoint is the same Point object held in
     * pointPositions, so a move changes that entry's y until the next draw rebuilds the array. The
     * event is always consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < pointPositions.length; ++i) {
                    if (pointPositions[i] != null) {
                        Point p = pointPositions[i];
                        RectF rect = hitBox(p);
                        boolean contains = rect.contains(event.getX(), event.getY());
                        if (contains) {
                            touchedPoint = p;
                            if (i == selectedIndex) {
                                break;
                            }
                            currentIndex = i;
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchedPoint = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedPoint != null) {
                    touchedPoint.y = (int) event.getY();
                }
                break;
        }
        return true;
    }
}
