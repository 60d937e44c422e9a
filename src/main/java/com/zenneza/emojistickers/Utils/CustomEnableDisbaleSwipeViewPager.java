/*
 * Gates the pager's own touch handling on one flag. When swipeEnabled is false, the pager neither
 * intercepts nor consumes touches, so dragging cannot change pages and touches stay with the child
 * views.
 */
package com.zenneza.emojistickers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping between pages can be turned off.
 */
public class CustomEnableDisbaleSwipeViewPager extends ViewPager {
    public boolean swipeEnabled = true;

    public CustomEnableDisbaleSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check short-circuits: with swiping off, super is never called, so the event leaves
        // no drag state behind.
        return swipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }
}
