package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that reports a horizontal swipe over the page: to the right as onLeft (previous page),
 * to the left as onRight (next page). While the page's own sideways scroller is in use the page
 * calls removeOnScrollListener, and unDoRemove afterwards; both come from the JavaScript bridge
 * thread and only flip a flag.
 */
public class MyWebView extends WebView {

    public interface OnScrollListener {
        void onLeft();

        void onRight();
    }

    private OnScrollListener mListener;
    private volatile boolean mRemoved;
    private final HorizontalSwipe mSwipe;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new HorizontalSwipe(context);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    /**
     * Stops reporting swipes until unDoRemove.
     */
    public void removeOnScrollListener() {
        mRemoved = true;
    }

    public void unDoRemove() {
        mRemoved = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int swipe = mSwipe.onTouch(ev);
        if (swipe != HorizontalSwipe.NONE && !mRemoved && mListener != null) {
            if (swipe == HorizontalSwipe.PREVIOUS) {
                mListener.onLeft();
            } else {
                mListener.onRight();
            }
        }
        return handled;
    }
}
