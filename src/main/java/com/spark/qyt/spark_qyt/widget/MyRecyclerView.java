package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that also reports a horizontal swipe over it: to the right as onLeft (previous
 * page), to the left as onRight (next page). Its own scrolling and item touches work as usual.
 */
public class MyRecyclerView extends RecyclerView {

    public interface OnScrollListener {
        void onLeft();

        void onRight();
    }

    private OnScrollListener mListener;
    private final HorizontalSwipe mSwipe;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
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
}
