package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Finds a horizontal swipe in the touches a view sees, for MyWebView, MyRecyclerView and
 * MyRelativeLayout: at least 50dp sideways and more sideways than up or down, judged when the
 * finger lifts.
 */
class HorizontalSwipe {
    static final int NONE = 0;
    /** The finger moved to the right: back to the previous page (onLeft). */
    static final int PREVIOUS = 1;
    /** The finger moved to the left: on to the next page (onRight). */
    static final int NEXT = 2;

    private final float mMinDistance;
    private float mDownX;
    private float mDownY;

    HorizontalSwipe(Context context) {
        mMinDistance = 50 * context.getResources().getDisplayMetrics().density;
    }

    int onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (Math.abs(dx) >= mMinDistance && Math.abs(dx) > Math.abs(dy)) {
                    return dx > 0 ? PREVIOUS : NEXT;
                }
                break;
        }
        return NONE;
    }
}
