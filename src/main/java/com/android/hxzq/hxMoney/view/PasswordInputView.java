/*
 * An EditText that paints one dot bitmap per entered character instead of the text, dividing the
 * inner width into maxLength equal cells. onTextChanged stores the text and a cursor index and
 * then requests a redraw; onDraw uses that index to decide how many dots to draw. An optional
 * confirm button is enabled only when exactly six characters are present.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import com.android.hxzq.hxMoney.R;

public class PasswordInputView extends EditText {

	private Bitmap dotBitmap;
	/**
	 * Only sets how many cells onDraw splits the width into; zero would divide by zero there.
	 */
	private int maxLength = 6;
	private int cursorPos;
	private String text;
	private Button confirmButton = null;

	public PasswordInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.password_dot);
	}

	public Bitmap getDotBitmap() {
		return dotBitmap;
	}

	public void setMaxLength(int length) {
		maxLength = length;
	}

	public void setDotBitmap(Bitmap bitmap) {
		this.dotBitmap = bitmap;
	}

	public void setConfirmButton(Button button) {
		confirmButton = button;
	}

	public int getMaxLength() {
		return maxLength;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		Paint paint = getPaint();
		paint.setColor(paint.getColor());

		// Centres the dot in its cell. An inner width of 600, maxLength 6 and a 20 px dot give
		// cells of 100 and a pad of 40, so dot i sits at 100 * i + 40.
		int leftPad = ((width - paddingLeft - paddingRight) / maxLength - dotBitmap
				.getWidth()) / 2;
		// After the first character is typed, cursorPos is 0 and this branch draws one dot in the
		// first cell.
		if (cursorPos <= 0 && text != null && text.length() > 0) {
			int left = paddingLeft
					+ ((width - paddingLeft - paddingRight) * cursorPos)
					/ maxLength + leftPad;
			int top = (height - dotBitmap.getHeight()) / 2;
			canvas.drawBitmap(dotBitmap, left, top, paint);
		} else {
			// Fills cells 0 to cursorPos, so typing a third character (index 2) draws three dots.
			// After every character is deleted, cursorPos is -1 and nothing is drawn.
			for (int i = 0; i <= cursorPos; ++i) {				
				if (text != null && text.length() > cursorPos) {
					int left = paddingLeft
							+ ((width - paddingLeft - paddingRight) * i)
							/ maxLength + leftPad;
					int top = (height - dotBitmap.getHeight()) / 2;
					canvas.drawBitmap(dotBitmap, left, top, paint);
				}
			}
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		this.text = text.toString();
		if (confirmButton != null) {
			if (TextUtils.isEmpty(this.text) || this.text.length() != 6) {
				confirmButton.setEnabled(false);
			} else {
				confirmButton.setEnabled(true);
			}
		}
		// cursorPos is left on the last character of the change, or one before a deletion.
		cursorPos = start + lengthAfter - 1;
		invalidate();
	}
}
