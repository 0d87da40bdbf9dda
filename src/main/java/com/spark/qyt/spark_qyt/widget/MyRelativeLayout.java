package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that reports a horizontal swipe over it: to the right as onLeft (previous page),
 * to the left as onRight (next page). It takes the touches its children leave, so it sees the
 * whole swipe.
 */
public class MyRelativeLayout extends RelativeLayout {

    public interface OnScrollListener {
        void onLeft();

        void onRight();
    }

    private OnScrollListener mListener;
    private final HorizontalSwipe mSwipe;

    public MyRelativeLayout(Context context) {
        this(context, null);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new HorizontalSwipe(context);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int swipe = mSwipe.onTouch(ev);
        if (swipe != HorizontalSwipe.NONE && mListener != null) {
            if (swipe == HorizontalSwipe.PREVIOUS) {
                mListener.onLeft();
            } else {
                mListener.onRight();
            }
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
