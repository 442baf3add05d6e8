/*
 * Bottom sheet layout: a panel of actions anchored to the bottom edge that slides up when shown,
 * plus a translucent strip over the space above it whose click handler the host sets. The host
 * builds it with the single-argument constructor, supplies actions through setAdapter and calls
 * show to play the slide. onMeasure sizes the strip and the panel so their heights add up to the
 * measured height.
 */
package com.umeng.socialize.view.abs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.umeng.socialize.utils.Logger;
import com.umeng.socialize.view.wigets.ActionAdapter;
import com.umeng.socialize.view.wigets.ActionPanel;

public class ActionBoard extends RelativeLayout {

	private ActionPanel content;
	private View shade;
	private Animation slideAnimation;
	/**
	 * Set only by the single-argument constructor, which is also the only one that calls
	 * initViews; the other constructors leave every child field null.
	 */
	private Context context;
	private static final int ANIMATION_DURATION = 150;

	public ActionBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ActionBoard(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// The content panel, aligned to the bottom
		content = new ActionPanel(context);
		RelativeLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layoutParams.addRule(ALIGN_PARENT_BOTTOM);
		content.setLayoutParams(layoutParams);
		// The panel starts 80 pixels below its place and moves up to rest over 150 ms.
		slideAnimation = new TranslateAnimation(0, 0, 80, 0);
		slideAnimation.setDuration(ANIMATION_DURATION);
		addView(content);

		// A translucent shade above the content
		shade = new View(context);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(ALIGN_PARENT_TOP);
		shade.setLayoutParams(layoutParams);
		// Black at alpha 50 of 255, roughly one fifth opaque.
		shade.setBackgroundColor(Color.argb(50, 0, 0, 0));
		AlphaAnimation shadeAnimation = new AlphaAnimation(0, 1);
		// The shade fades in over 1500 ms, ten times as long as the panel slide.
		shadeAnimation.setDuration(1500);
		shade.setAnimation(shadeAnimation);
		// Added after the panel so it draws on top, but its top alignment and derived height keep
		// it clear of the bottom-aligned panel.
		addView(shade);
	}

	public void show() {
		content.startAnimation(slideAnimation);
	}

	public void setShadeClickListener(View.OnClickListener listener) {
		shade.setOnClickListener(listener);
	}

	public void setAdapter(ActionAdapter adapter) {
		content.setAdapter(adapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		Logger.log("onMeasure", "ActionBoard, width = " + width + ", height = "
				+ height);
		ViewGroup.LayoutParams params1 = content.getLayoutParams();
		// The panel reports the height its actions need at this width.
		params1.height = content.computeHeight(width);
		params1.width = width;

		// The shade fills the space left above the content
		ViewGroup.LayoutParams params2 = shade.getLayoutParams();
		// For example, a measured height of 800 with a 300-pixel panel leaves a 500-pixel shade.
		params2.height = height - params1.height;
		params2.width = width;
	}

}
