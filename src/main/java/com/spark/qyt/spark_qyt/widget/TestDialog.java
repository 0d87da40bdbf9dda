/*
 * Binds a title, a rating, a number, a back image and two text buttons, then routes taps to them.
 * The back image dismisses the dialog. Both text buttons call the one listener set through
 * setLeftClickListener: the left one calls onLeftClick and the right one calls onRightClick. The
 * views exist only after onCreate has run, so setData works only once the dialog has been created.
 */
package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.qyt.R;

/**
 * Dialog whose views are bound in onCreate from the layout given to a constructor, or from
 * layout_dialog_test with the context-only one. That layout must contain all six ids looked up
 * there, since the views are used without null checks.
 */
public class TestDialog extends Dialog{

    Context context;
    /**
     * Layout passed to setContentView in onCreate, and every constructor sets it.
     */
    int layoutRes;
    public TextView tv_title;
    public RatingBar rb;
    public TextView tv_number;
    public TextView tv_left;
    public TextView tv_right;
    public ImageView iv_back;

    //实现左右按钮的监听（使用回调）
    public OnLeftClickListener leftClickListener;

    public TestDialog(Context context) {
        super(context);
        this.context = context;
        layoutRes = R.layout.layout_dialog_test;
    }

    public TestDialog(Context context, int res) {
        super(context);
        this.context = context;
        layoutRes = res;
    }

    /**
     * Same as the layout-only constructor, but also hands a theme to the Dialog superclass.
     */
    public TestDialog(Context context, int theme, int resLayout) {
        super(context, theme);
        this.context = context;
        layoutRes = resLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

        iv_back = (ImageView) findViewById(R.id.iv_dialog_back);
        tv_title = (TextView) findViewById(R.id.tv_dialog_title);
        rb = (RatingBar) findViewById(R.id.rb_dialog);
        tv_number = (TextView) findViewById(R.id.tv_dialog_number);
        tv_left = (TextView) findViewById(R.id.tv_dialog_left);
        tv_right = (TextView) findViewById(R.id.tv_dialog_right);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is on screen.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setLeftClickListener must be
                // called before either text button is tapped.
                leftClickListener.onLeftClick(v);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button goes to the same listener as the left one, through its second
                // method.
                leftClickListener.onRightClick(v);
            }
        });

        // The rating is made non-clickable here, and its value is set only through setData.
        rb.setClickable(false);
    }

    //设置点击监听
    public void setLeftClickListener(OnLeftClickListener listener) {
        leftClickListener = listener;

    }

    //点击监听接口
    public interface OnLeftClickListener {
        void onLeftClick(View v);
        void onRightClick(View v);
    }

    /**
     * 添加数据
     * @param rank
     * @param title
     * @param star
     */
    public void setData(String rank, String title, float star) {
        // All three fields stay null until onCreate binds them, so call this only after the dialog
        // has been created, for example by show().
        rb.setStar(star);
        tv_title.setText(title);
        tv_number.setText(rank);
    }
}
