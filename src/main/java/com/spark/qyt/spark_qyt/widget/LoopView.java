package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a vertical list of strings with the selected one in the middle between two
 * lines. It is dragged, flung or tapped; when it comes to rest on another item than before, the
 * listener gets that item's index. By default the list wraps around; setNotLoop stops it at the
 * first and last item.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    /** Row height as a multiple of the text size. */
    private static final float LINE_SPACING = 2.4f;
    private static final int COLOR_CENTER = 0xFF313131;
    private static final int COLOR_OUTER = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private boolean mLoop = true;
    private int mInitPosition;
    /** Index the wheel rests on, the last one reported (or set by code). */
    private int mSelected;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mItemHeight;

    /** Scroll offset in pixels: item i is centred when mOffset == i * mItemHeight. */
    private float mOffset;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private boolean mSnapping;

    private final Runnable mAnimation = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mOffset = mScroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (!mSnapping) {
                // The fling has ended between two items: move onto the nearest one.
                snap();
            } else {
                settle();
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(COLOR_DIVIDER);
        mDividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(16);
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(px);
        mItemHeight = px * LINE_SPACING;
        mOffset = mSelected * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        mLoop = false;
    }

    /**
     * Index shown after setItems; when items are already there, the wheel moves to it at once.
     */
    public void setInitPosition(int position) {
        mInitPosition = position;
        if (position >= 0 && position < mItems.size()) {
            moveTo(position);
        }
    }

    /**
     * Replaces the items and shows the initial position (the first item when that is out of
     * range). This does not call the listener.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        moveTo(mInitPosition < mItems.size() ? mInitPosition : 0);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Index of the item the wheel rests on.
     */
    public int getSelectedItem() {
        return mSelected;
    }

    private void moveTo(int position) {
        mScroller.forceFinished(true);
        removeCallbacks(mAnimation);
        mSelected = position;
        mOffset = position * mItemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = mItemHeight / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mDividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mDividerPaint);
        int count = mItems.size();
        if (count == 0 || mItemHeight <= 0) {
            return;
        }
        float position = mOffset / mItemHeight;
        int base = (int) Math.floor(position);
        float frac = position - base;
        int rows = (int) Math.ceil(getHeight() / mItemHeight / 2) + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        float x = getWidth() / 2f;
        for (int k = -rows; k <= rows; k++) {
            int index = base + k;
            if (mLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float distance = k - frac;
            float y = centerY + distance * mItemHeight;
            mTextPaint.setColor(Math.abs(distance) < 0.5f ? COLOR_CENTER : COLOR_OUTER);
            canvas.drawText(mItems.get(index), x, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                removeCallbacks(mAnimation);
                mDownY = event.getY();
                mLastY = mDownY;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = clamp(mOffset + mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getYVelocity();
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // A tap: bring the tapped row to the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / mItemHeight);
                    scrollBy(clamp(Math.round(mOffset / mItemHeight + rows) * mItemHeight) - mOffset);
                } else if (Math.abs(velocity) > mMinFlingVelocity) {
                    fling(velocity);
                } else {
                    snap();
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snap();
                recycleTracker();
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private float clamp(float scrollY) {
        if (mLoop) {
            return scrollY;
        }
        return Math.max(0, Math.min(scrollY, (mItems.size() - 1) * mItemHeight));
    }

    private void fling(float velocity) {
        mSnapping = false;
        int min = mLoop ? Integer.MIN_VALUE / 2 : 0;
        int max = mLoop ? Integer.MAX_VALUE / 2 : (int) ((mItems.size() - 1) * mItemHeight);
        mScroller.fling(0, (int) mOffset, 0, (int) -velocity, 0, 0, min, max);
        postOnAnimation(mAnimation);
    }

    private void snap() {
        scrollBy(clamp(Math.round(mOffset / mItemHeight) * mItemHeight) - mOffset);
    }

    private void scrollBy(float dy) {
        mSnapping = true;
        mScroller.startScroll(0, (int) mOffset, 0, Math.round(dy), 200);
        postOnAnimation(mAnimation);
    }

    /**
     * The wheel has stopped on an item: keep the offset within one turn and report a new index.
     */
    private void settle() {
        int count = mItems.size();
        int index = Math.round(mOffset / mItemHeight);
        index = ((index % count) + count) % count;
        mOffset = index * mItemHeight;
        invalidate();
        if (index != mSelected) {
            mSelected = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }
}
