package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Code entry: a row of boxes, one digit each, over which lies a transparent EditText that takes
 * the typing (child 1, after the row of boxes). When the last box is filled the listener gets the
 * whole code. Nothing shows until initStyle has built the boxes.
 */
public class PayPwdEditText extends RelativeLayout {

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    private final List<TextView> mBoxes = new ArrayList<>();
    private EditText mEditText;
    private OnTextFinishListener mListener;
    private int mBottomDrawable;

    public PayPwdEditText(Context context) {
        super(context);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the boxes.
     *
     * @param bgColor        colour resource behind the whole view
     * @param midDrawable    background of the boxes between the first and the last
     * @param leftDrawable   background of the first box
     * @param rightDrawable  background of the last box
     * @param bottomDrawable shown under the box that takes the next digit
     * @param length         number of digits
     * @param splitLineWidth width in px of the line between two boxes
     * @param splitColor     colour resource of that line
     * @param textColor      colour resource of the digits
     * @param textSize       size of the digits in sp
     */
    public void initStyle(int bgColor, int midDrawable, int leftDrawable, int rightDrawable, int bottomDrawable,
                          int length, float splitLineWidth, int splitColor, int textColor, int textSize) {
        Context context = getContext();
        removeAllViews();
        mBoxes.clear();
        mBottomDrawable = bottomDrawable;
        setBackgroundColor(ContextCompat.getColor(context, bgColor));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                View split = new View(context);
                split.setBackgroundColor(ContextCompat.getColor(context, splitColor));
                row.addView(split, new LinearLayout.LayoutParams((int) splitLineWidth, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(context, textColor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            box.setBackgroundResource(i == 0 ? leftDrawable : i == length - 1 ? rightDrawable : midDrawable);
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mBoxes.add(box);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                if (s.length() == mBoxes.size() && mListener != null) {
                    mListener.onFinish(s.toString());
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showCode("");
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mListener = listener;
    }

    /**
     * One digit per box; the box for the next digit gets the bottom drawable.
     */
    private void showCode(String code) {
        for (int i = 0; i < mBoxes.size(); i++) {
            TextView box = mBoxes.get(i);
            box.setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            box.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, i == code.length() ? mBottomDrawable : 0);
        }
    }
}
