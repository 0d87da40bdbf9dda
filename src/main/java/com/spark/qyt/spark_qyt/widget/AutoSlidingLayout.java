package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SlidingPaneLayout for a list row: the first child (the check box) is revealed by openPane and
 * hidden by closePane, which the adapter calls for its selection mode. A finger does not slide
 * it, so the row always matches the mode; touches go to the children. Like the AutoLayout
 * stand-in it scales nothing.
 */
public class AutoSlidingLayout extends SlidingPaneLayout {

    public AutoSlidingLayout(Context context) {
        this(context, null);
    }

    public AutoSlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSlidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The row content stays fully visible while the check box is shown beside it.
        setSliderFadeColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
