// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written for this project: only the members the
// app uses.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that a swipe to the left opens. The last child is the surface (the row's face), the first child
 * the bottom view that the open surface uncovers at the right edge. With {@link ShowMode#LayDown} the
 * bottom view stays in place under the surface; with {@link ShowMode#PullOut} it is pulled in beside
 * the surface. Released half way or more (or flung), the surface opens fully, else it closes.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int minFlingVelocity;
    private ShowMode showMode = ShowMode.PullOut;
    /** Left of the closed surface. */
    private int baseLeft;
    /** Width of the bottom view: how far the surface moves when open. */
    private int dragDistance;
    /** Surface position relative to baseLeft: 0 closed, -dragDistance open. */
    private int surfaceOffset;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeAllSwipeListener() {
        swipeListeners.clear();
    }

    public Status getOpenStatus() {
        if (surfaceOffset == 0) {
            return Status.Close;
        }
        return surfaceOffset == -dragDistance ? Status.Open : Status.Middle;
    }

    /**
     * Closes the surface at once.
     */
    public void close() {
        if (getChildCount() < 2) {
            return;
        }
        dragHelper.abort();
        View surface = getSurfaceView();
        int dx = baseLeft - surface.getLeft();
        surface.offsetLeftAndRight(dx);
        onSurfaceMoved(dx);
        invalidate();
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) {
            return;
        }
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        baseLeft = surface.getLeft();
        dragDistance = bottomView.getMeasuredWidth();
        surfaceOffset = Math.max(surfaceOffset, -dragDistance);
        surface.offsetLeftAndRight(surfaceOffset);
        int bottomLeft = showMode == ShowMode.LayDown
                ? getWidth() - getPaddingRight() - bottomView.getMeasuredWidth()
                : surface.getRight();
        bottomView.layout(bottomLeft, bottomView.getTop(), bottomLeft + bottomView.getMeasuredWidth(),
                bottomView.getBottom());
    }

    /**
     * The surface moved by dx: a pulled-out bottom view follows, and listeners hear of state changes.
     */
    private void onSurfaceMoved(int dx) {
        surfaceOffset += dx;
        if (showMode == ShowMode.PullOut) {
            getBottomView().offsetLeftAndRight(dx);
        }
        Status status = getOpenStatus();
        if (status == lastStatus) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (lastStatus == Status.Close) {
                listener.onStartOpen(this);
            } else if (lastStatus == Status.Open) {
                listener.onStartClose(this);
            }
            if (status == Status.Open) {
                listener.onOpen(this);
            } else if (status == Status.Close) {
                listener.onClose(this);
            }
        }
        lastStatus = status;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getChildCount() >= 2 && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragDistance;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(baseLeft - dragDistance, Math.min(left, baseLeft));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (dx != 0) {
                // A horizontal drag is under way: keep the parent (a list) from taking the touch.
                getParent().requestDisallowInterceptTouchEvent(true);
                onSurfaceMoved(dx);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean open = xvel < -minFlingVelocity
                    || (xvel <= minFlingVelocity && surfaceOffset <= -dragDistance / 2 && dragDistance > 0);
            dragHelper.settleCapturedViewAt(open ? baseLeft - dragDistance : baseLeft, releasedChild.getTop());
            invalidate();
        }
    }
}
