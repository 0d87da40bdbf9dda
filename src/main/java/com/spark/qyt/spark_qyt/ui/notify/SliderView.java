package com.spark.qyt.spark_qyt.ui.notify;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.spark.qyt.R;

/**
 * A list row that slides left under the finger to reveal a delete area (id holder) at its right
 * edge. The row's own view is placed with setContentView.
 */
public class SliderView extends ViewGroup {

    /**
     * The delete area; first child, so findViewById(R.id.holder) finds it before any view of the
     * same id inside the content.
     */
    private View holder;
    private FrameLayout viewContent;
    private Scroller scroller;
    private int touchSlop;
    private float downX;
    private float downY;
    private float lastX;

    public SliderView(Context context) {
        super(context);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        inflate(context, R.layout.layout_slider_view, this);
        holder = findViewById(R.id.holder);
        viewContent = (FrameLayout) findViewById(R.id.view_content);
    }

    public void setContentView(View view) {
        viewContent.removeAllViews();
        viewContent.addView(view);
    }

    /**
     * Slides the row back so the delete area is hidden.
     */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChild(viewContent, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = viewContent.getMeasuredHeight();
        holder.measure(MeasureSpec.makeMeasureSpec(holder.getLayoutParams().width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        viewContent.layout(0, 0, width, height);
        holder.layout(width, 0, width + holder.getMeasuredWidth(), height);
    }

    /**
     * Takes over the gesture once it is clearly horizontal; taps stay with the row.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int scrollX = getScrollX() + (int) (lastX - event.getX());
                lastX = event.getX();
                scrollTo(Math.max(0, Math.min(scrollX, holder.getMeasuredWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open when slid past half of the delete area, else closed.
                smoothScrollTo(getScrollX() > holder.getMeasuredWidth() / 2 ? holder.getMeasuredWidth() : 0);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void smoothScrollTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
