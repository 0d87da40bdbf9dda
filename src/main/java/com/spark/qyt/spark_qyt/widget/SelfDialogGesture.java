/*
 * Hint dialog showing a gesture layout with an image and an optional message. As in SelfDialog,
 * setMessage stores text that onCreate copies into the TextView, so it must be set before the
 * first show.
 */
package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.qyt.R;

public class SelfDialogGesture extends Dialog {
    private String messageStr;
    private ImageView ivDui;
    private TextView messageTv;

    public SelfDialogGesture(Context context) {
        super(context, R.style.NoDialogTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_exercise_gesture);
        // A touch outside dismisses this dialog, unlike SelfDialogCommit.
        setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    private void initData() {
        // A null message leaves the layout's own text in place.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
    }

    private void initView() {
        ivDui = (ImageView) findViewById(R.id.loadingIv_gesture);
        messageTv = (TextView) findViewById(R.id.loadingTv_gesture);
    }

    public void setMessage(String str) {
        messageStr = str;
    }

    /**
     * 确定的点击事件
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * 取消的点击事件
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
