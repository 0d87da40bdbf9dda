/*
 * Dialog showing a fixed layout with an image and a message. setMessage only stores the text,
 * which onCreate copies into the TextView. It must therefore be called before the dialog is first
 * shown, and later calls do not update a dialog already created.
 */
package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.qyt.R;

public class SelfDialog extends Dialog {
    private String messageStr;
    private ImageView ivDui;
    private TextView messageTv;

    public SelfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_exercise_sure_dialog_layout);
        initView();
        initData();
    }

    private void initData() {
        // A null message leaves whatever text the layout defines.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
    }

    private void initView() {
        ivDui = (ImageView) findViewById(R.id.iv_duihao);
        messageTv = (TextView) findViewById(R.id.message);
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
