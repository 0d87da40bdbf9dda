/*
 * A two-button question dialog whose texts and listeners are stored by setters and copied into its
 * layout's views when the dialog is first created. Because onCreate reads the stored fields only
 * once, setters called after the first show() do not change what is displayed.
 */
package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.spark.qyt.R;

/**
 * Question dialog with a title, a message and two labelled buttons. The buttons only call their
 * listeners; the callers dismiss the dialog. Title, message and buttons are set before show().
 */
public class CloseSelfDialog extends Dialog {
    /**
     * These values wait here until onCreate puts them into the views; a null leaves the
     * corresponding text empty.
     */
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public CloseSelfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_close_self_dialog);
        // A touch outside the window does not close the dialog, but nothing here blocks the Back
        // key from cancelling it.
        setCanceledOnTouchOutside(false);
        TextView titleTv = (TextView) findViewById(R.id.tv_closeSelfDialog_title);
        TextView messageTv = (TextView) findViewById(R.id.tv_closeSelfDialog_message);
        TextView yesTv = (TextView) findViewById(R.id.tv_closeSelfDialog_yes);
        TextView noTv = (TextView) findViewById(R.id.tv_closeSelfDialog_no);
        titleTv.setText(titleStr);
        messageTv.setText(messageStr);
        yesTv.setText(yesStr);
        noTv.setText(noStr);
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button without a listener does nothing, and neither button dismisses the
                // dialog on its own.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Only stores the text, so it must be called before the first show() to take effect.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * Sets the label and the listener together; passing a null listener leaves the yes button
     * showing its label but doing nothing.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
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
