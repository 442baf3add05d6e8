/*
 * Dropdown list built on LinearLayout whose children are rebuilt from a data array. populate
 * inflates one view per item, lets the ItemBinder fill it, and gives each view a click listener
 * that carries its index. It also loads the slide-in animation with an end listener that refers
 * back to this list. The item-select and dismiss listeners are package-visible fields set through
 * the setters, and the per-item and end listeners receive this list. show and hide only toggle
 * visibility; showAnimated also plays the loaded slide.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;

public class HXDropDownList extends LinearLayout {
    ItemSelectListener itemSelectedListener = null;
    private ItemBinder viewBinder = null;
    DismissListener dismissListener = null;
    private Animation slideAnimation = null;
    private Context context;

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Removes all old children first. Null data leaves the list empty and keeps any previously
     * loaded animation. A null item still gets a view and a click listener but is not bound.
     */
    public void populate(int aResource, Object... data) {
        removeAllViews();
        if (data != null) {
            int count = data.length;
            for (int i = 0; i < count; ++i) {
                View inflated = LayoutInflater.from(context).inflate(aResource, null);
                if (viewBinder != null) {
                    if (data[i]!=null) {
                        viewBinder.bindItem(inflated, data[i]);
                    }
                }
                inflated.setOnClickListener(new DropDownItemClickListener(this, i));
                // Each item fills the parent on both axes.
                inflated.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                addView(inflated);
            }
            slideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_from_top);
            slideAnimation.setAnimationListener(new AnimationEndListener(this));
        }
    }

    public HXDropDownList(Context context) {
        super(context);
        this.context = context;
    }

    public HXDropDownList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setViewBinder(ItemBinder aViewBinder) {
        this.viewBinder = aViewBinder;
    }

    public void setDismissListener(DismissListener aDismissListener) {
        this.dismissListener = aDismissListener;
    }

    public void setItemSelectedListener(ItemSelectListener aListener) {
        this.itemSelectedListener = aListener;
    }

    /**
     * slideAnimation is only created by populate with non-null data, so populate has to run first.
     */
    public void showAnimated() {
        this.setVisibility(View.VISIBLE);
        this.startAnimation(slideAnimation);
    }

    /**
     * GONE also takes the list out of layout. clearAnimation is called only if an animation was
     * ever loaded.
     */
    public void hide() {
        this.setVisibility(View.GONE);
        if (slideAnimation != null) {
            this.clearAnimation();
        }
    }
}
