/*
 * Draws a circular progress gauge: a thin border circle, a thick arc sweeping count over total of
 * 360 degrees, a title in the upper half, the current count in the centre, and "/total" to the
 * lower right. Colors, sizes, count and total come from XML attributes or setters. init copies
 * them into five Paint objects, and each setter updates its field and paint and then calls
 * invalidate so onDraw repaints. All drawing coordinates come from the width and height captured
 * in onLayout.
 */
package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.spark.qyt.R;

public class MyCircleView extends View {
    private String mText;
    private int mTextColor;//文字颜色
    private int mTextSize;//文字大小
    private int mCenterTextSize;//中间文字大小
    private int mTotalTextSize;//总量文字大小
    /**
     * Used as the color of the progress arc; nothing is filled with it.
     */
    private int mBgcolor;//背景颜色
    private int mCount;//当前量
    private int mTotal;//总量
    private Paint mBorderPaint;
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private Paint mCenterTextPaint;
    private Paint mTotalPaint;
    /**
     * Scratch rectangle that onDraw replaces three times, each time only to get the vertical
     * centre of one text line.
     */
    private Rect mBound;
    private float mWidth;
    private float mHeight;

    public MyCircleView(Context context) {
        // Without attributes the fields keep Java defaults, so all text sizes are 0; the title
        // is empty until set.
        super(context);
        mText = "";
        init();
    }


    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyCircleView, 0, 0);
        try {
            mText = a.getString(R.styleable.MyCircleView_circleText);
            mTextColor = a.getInt(R.styleable.MyCircleView_circleTextColor, 0xFF);
            mBgcolor = a.getInt(R.styleable.MyCircleView_circleBgColor, 0xFF00);
            // Each text size defaults to 16sp converted to pixels for the display and truncated to
            // int; at density 2 with font scale 1, that is 32 px.
            mTextSize = a.getDimensionPixelSize(R.styleable.MyCircleView_circleTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            mCenterTextSize = a.getDimensionPixelSize(R.styleable.MyCircleView_circleCenterTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            mTotalTextSize = a.getDimensionPixelSize(R.styleable.MyCircleView_circleTotalTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            // Count and total default to 0 when the attributes are absent.
            mCount = a.getInteger(R.styleable.MyCircleView_circleCount, 0);
            mTotal = a.getInteger(R.styleable.MyCircleView_circleTotal, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }
        init();
    }

    /**
     * The paints copy colors and sizes here from the current field values; the setters pass on
     * later changes.
     */
    private void init() {
        //画边框圆
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3);
        mBorderPaint.setColor(getResources().getColor(R.color.line));
        mBorderPaint.setAntiAlias(true);
        //画进度圆弧
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        // The arc stroke is 10 px wide and centred on an oval inset 10 px in onDraw, so its outer
        // edge stays 5 px inside the view.
        mCirclePaint.setStrokeWidth(10);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mBgcolor);
        //画标题文字
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        //画当前量
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The centre count uses a fixed resource color, so setmTextColor does not change it.
        mCenterTextPaint.setColor(getResources().getColor(R.color.txt_black));
        mCenterTextPaint.setAntiAlias(true);
        mCenterTextPaint.setTextSize(mCenterTextSize);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        //画总量
        mTotalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTotalPaint.setColor(mTextColor);
        mTotalPaint.setAntiAlias(true);
        mTotalPaint.setTextSize(mTotalTextSize);
        mTotalPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画边框圆
        float borderRadius = (mWidth / 2);
        float cxy = (mWidth / 2);
        float cy = (mHeight / 2);
        canvas.drawCircle(cxy, cy, borderRadius - 1, mBorderPaint);
        RectF oval = new RectF(10, 10, mWidth - 10, mHeight - 10);
        // Casting to float before dividing avoids integer division, which would give 0 for any
        // count below total. Example: count 30 and total 120 give 0.25 × 360 = 90 degrees.
        float angle = ((float) mCount / mTotal) * 360;
        // The sweep starts 20 degrees clockwise from the 3 o'clock position and is drawn open,
        // without lines to the centre.
        canvas.drawArc(oval, 20, angle, false, mCirclePaint);

        //画标题文字
        mBound = new Rect(0, 0, (int) mWidth, (int) cy);
        int titleY = getBaseLineY(mTextPaint.getFontMetrics(), mBound.centerY());
        canvas.drawText(mText, cxy, titleY, mTextPaint);
        //画当前量
        mBound = new Rect(0, 0, (int) mWidth, (int) mHeight);
        String centerStr = mCount + "";
        int countY = getBaseLineY(mCenterTextPaint.getFontMetrics(), mBound.centerY());
        canvas.drawText(centerStr, cxy, countY, mCenterTextPaint);
        //画总量
        mBound = new Rect((int) cxy, (int) cy, (int) mWidth * 2 / 3, (int) mHeight * 2 / 3);
        if (mTotal > 100) {
            mBound = new Rect((int) cxy, (int) cy, (int) mWidth, (int) mHeight * 4 / 5);
        }
        int totalY = getBaseLineY(mTotalPaint.getFontMetrics(), mBound.centerY());
        String totalText = "/" + mTotal;
        canvas.drawText(totalText, mWidth * 3 / 4, totalY, mTotalPaint);

    }

    //获取文字的baseline
    private int getBaseLineY(Paint.FontMetrics fontMetrics, float y) {
        // Returns the baseline that centres the text's top-to-bottom box on y. Example: top −30
        // and bottom 8 give −19 + y + 30 = y + 11, so the glyph box spans y − 19 to y + 19.
        return (int) ((fontMetrics.top - fontMetrics.bottom) / 2 + y - fontMetrics.top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Captured after every layout pass for onDraw to use.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    public void setmBgcolor(int mBgcolor) {
        this.mBgcolor = mBgcolor;
        mCirclePaint.setColor(mBgcolor);
        invalidate();
    }

    public void setmText(String mText) {
        this.mText = mText;
        invalidate();
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        mTextPaint.setColor(mTextColor);
        mTotalPaint.setColor(mTextColor);
        invalidate();
    }

    public void setmTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
        mTextPaint.setTextSize(mTextSize);
        invalidate();
    }

    public void setmTotalTextSize(int mTotalTextSize) {
        this.mTotalTextSize = mTotalTextSize;
        mTotalPaint.setTextSize(mTotalTextSize);
        invalidate();
    }

    public void setmCenterTextSize(int mCenterTextSize) {
        this.mCenterTextSize = mCenterTextSize;
        mCenterTextPaint.setTextSize(mCenterTextSize);
        invalidate();
    }

    /**
     * Count and total are set independently and neither setter checks the other, so the arc angle
     * follows whatever ratio results.
     */
    public void setmTotal(int mTotal) {
        this.mTotal = mTotal;
        invalidate();
    }

    public void setmCount(int mCount) {
        this.mCount = mCount;
        invalidate();
    }
}
