package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

/**
 * Content with a menu waiting beyond its right edge. The only child is a horizontal row holding
 * the content (first, made as wide as this view) and the menu (second, as wide as its layout
 * says). openMenu slides the row left by the menu's width so the menu comes in; closeMenu slides
 * it back. A finger does not move it, so sideways swipes reach the pages inside.
 */
public class MySlideMenu extends HorizontalScrollView {
    private static final int DURATION = 300;

    private final OverScroller mSlider;

    private final Runnable mAnimation = new Runnable() {
        @Override
        public void run() {
            if (mSlider.computeScrollOffset()) {
                scrollTo(mSlider.getCurrX(), 0);
                postOnAnimation(this);
            }
        }
    };

    public MySlideMenu(Context context) {
        this(context, null);
    }

    public MySlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlider = new OverScroller(context);
    }

    public void openMenu() {
        slideTo(getRow().getChildAt(1).getWidth());
    }

    public void closeMenu() {
        slideTo(0);
    }

    private ViewGroup getRow() {
        return (ViewGroup) getChildAt(0);
    }

    private void slideTo(int x) {
        mSlider.forceFinished(true);
        mSlider.startScroll(getScrollX(), 0, x - getScrollX(), 0, DURATION);
        removeCallbacks(mAnimation);
        postOnAnimation(mAnimation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content fills this view; the menu lies to its right, outside.
        getRow().getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
