package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of five stars for display: setStar fills whole stars and, for a .5 rest, the left half of
 * the next one. The stars take the view's height; without a fixed size each star is 20dp.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private float mStar;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDefaultSize;
    private final float mGap;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDefaultSize = 20 * density;
        mGap = 4 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows the given number of stars, rounded to the nearest half, e.g. 3.5 gives three full
     * stars and a half one.
     */
    public void setStar(float star) {
        mStar = Math.round(star * 2) / 2f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) mDefaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        float size = height - getPaddingTop() - getPaddingBottom();
        int width = (int) (size * STAR_COUNT + mGap * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - mGap * (STAR_COUNT - 1)) / STAR_COUNT);
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mGap);
            buildStar(left, top, size);
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mPath, mPaint);
            // The part of this star that is filled: 1 for a whole star, 0.5 for a half one.
            float fill = Math.min(1f, mStar - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(COLOR_FILLED);
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Puts a five-pointed star that fits the square (left, top, size) into mPath.
     */
    private void buildStar(float left, float top, float size) {
        mPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = (p % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }
}
