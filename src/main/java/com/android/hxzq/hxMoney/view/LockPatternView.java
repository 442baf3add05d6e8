/*
 * Tracks the finger from press to lift, mapping each touch point to a cell and appending cells not
 * yet visited, so a pattern never repeats a cell. On lift, a non-empty pattern is saved as
 * lastPattern and reported to the listener. Drawing colors the visited cells and the connecting
 * lines by the current status. The static helpers convert patterns to and from digit strings, one
 * character per cell.
 */
package com.android.hxzq.hxMoney.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 九宫格手势密码：手指依次划过的点按编号 0-8（从左上到右下）记为图案。
 */
public class LockPatternView extends View {
	/**
	 * Holds the cells of the stroke in progress; getPattern hands out copies, so callers never
	 * hold this list.
	 */
	private final ArrayList<Integer> pattern = new ArrayList<Integer>();
	/**
	 * Replaced by a fresh copy on each completed stroke; clearPattern leaves it as it was.
	 */
	private List lastPattern = new ArrayList<Integer>();
	private PatternListener listener;
	private PatternStatus status = PatternStatus.Correct;
	private boolean inputEnabled = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public List getPattern() {
		return new ArrayList<Integer>(pattern);
	}

	/** 最近一次画完的图案；清除显示后仍在。 */
	public List getPatternValue() {
		return lastPattern;
	}

	public void setDisplayMode(PatternStatus status) {
		this.status = status;
		invalidate();
	}

	public void clearPattern() {
		pattern.clear();
		// Clearing also resets the status, so the next draw uses the normal color.
		status = PatternStatus.Correct;
		invalidate();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void disableInput() {
		inputEnabled = false;
	}

	/** 图案转成数字串，例如 [0, 4, 8] 为 "048"。 */
	public static String patternToString(List pattern) {
		StringBuilder builder = new StringBuilder();
		if (pattern != null) {
			for (Object cell : pattern) {
				builder.append(cell);
			}
		}
		return builder.toString();
	}

	public static List stringToPattern(String string) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		if (string != null) {
			for (int i = 0; i < string.length(); i++) {
				// Each character becomes its offset from '0', so "048" gives [0, 4, 8]; non-digit
				// characters give values outside 0-8.
				result.add(string.charAt(i) - '0');
			}
		}
		return result;
	}

	private int cellAt(float x, float y) {
		// Max with 1 avoids division by zero before layout gives the view a size.
		int cellWidth = Math.max(1, getWidth() / 3);
		int cellHeight = Math.max(1, getHeight() / 3);
		int column = (int) (x / cellWidth);
		int row = (int) (y / cellHeight);
		// A touch past the right or bottom edge gives column or row 3 and is rejected.
		if (column < 0 || column > 2 || row < 0 || row > 2) {
			return -1;
		}
		// 只有落在点附近才算连上
		float dx = x - (column + 0.5f) * cellWidth;
		float dy = y - (row + 0.5f) * cellHeight;
		// The hit radius is a third of the cell width: in a 300 px wide cell, a touch within 100
		// px of the center counts.
		if (dx * dx + dy * dy > (cellWidth * cellWidth) / 9f) {
			return -1;
		}
		// Row-major numbering: row 1, column 2 is cell 5.
		return row * 3 + column;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While input is disabled, the view consumes no touch events.
		if (!inputEnabled) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new press discards the previous stroke and resets the status before the first cell
			// is tested.
			pattern.clear();
			status = PatternStatus.Correct;
			if (listener != null) {
				listener.onPatternStart();
			}
			addCell(event.getX(), event.getY());
			return true;
		case MotionEvent.ACTION_MOVE:
			addCell(event.getX(), event.getY());
			return true;
		case MotionEvent.ACTION_UP:
			// The lift point can still add a final cell before the stroke is reported.
			addCell(event.getX(), event.getY());
			// A stroke that touched no cell is not reported and leaves lastPattern unchanged.
			if (!pattern.isEmpty()) {
				lastPattern = getPattern();
				if (listener != null) {
					// The listener gets its own copy, separate from lastPattern.
					listener.onPatternDetected(getPattern());
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private void addCell(float x, float y) {
		int cell = cellAt(x, y);
		// The contains check makes each cell count once; passing over it again is ignored.
		if (cell >= 0 && !pattern.contains(cell)) {
			pattern.add(cell);
			invalidate();
			if (listener != null) {
				listener.onPatternCellAdded(getPattern());
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int cellWidth = getWidth() / 3;
		int cellHeight = getHeight() / 3;
		// Dot radius is a sixth of the smaller cell side; line width is half of that radius.
		float radius = Math.min(cellWidth, cellHeight) / 6f;
		int lineColor = status == PatternStatus.Wrong ? 0xFFE53935 : 0xFF3BA4F3;
		for (int i = 0; i < 9; i++) {
			paint.setColor(pattern.contains(i) ? lineColor : 0xFFB1B1B1);
			canvas.drawCircle((i % 3 + 0.5f) * cellWidth, (i / 3 + 0.5f) * cellHeight, radius, paint);
		}
		paint.setColor(lineColor);
		paint.setStrokeWidth(radius / 2);
		// Starts at 1 so each cell is joined to the one before it in stroke order.
		for (int i = 1; i < pattern.size(); i++) {
			int a = pattern.get(i - 1);
			int b = pattern.get(i);
			canvas.drawLine((a % 3 + 0.5f) * cellWidth, (a / 3 + 0.5f) * cellHeight, (b % 3 + 0.5f) * cellWidth,
					(b / 3 + 0.5f) * cellHeight, paint);
		}
	}
}
