// Stand-in for hss01248 StyledDialog 1.0.x (com.hss01248.dialog), written for this project: only the
// members the app uses.
package com.hss01248.dialog.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.interfaces.MyDialogListener;

/**
 * What a {@link com.hss01248.dialog.StyledDialog} builder set up; {@link #show()} builds the dialog
 * (a plain {@link Dialog} without a window title) and shows it.
 */
public class ConfigBean {

    private static final int ALERT = 1;
    private static final int LOADING = 2;
    private static final int CUSTOM = 3;

    /** The loading dialog shown last, until dismissLoading. */
    private static Dialog loadingDialog;

    private final Context context;
    private final int type;
    private CharSequence title;
    private CharSequence msg;
    private MyDialogListener listener;
    private boolean vertical;
    private CharSequence text1 = "确定";
    private CharSequence text2 = "取消";
    private View customView;
    private int gravity = Gravity.CENTER;
    private boolean fullWidth;
    private boolean cancelable = true;
    private boolean outsideTouchable = true;

    private ConfigBean(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public static ConfigBean alert(Context context, CharSequence title, CharSequence msg,
                                   MyDialogListener listener, boolean vertical) {
        ConfigBean bean = new ConfigBean(context, ALERT);
        bean.title = title;
        bean.msg = msg;
        bean.listener = listener;
        bean.vertical = vertical;
        return bean;
    }

    public static ConfigBean loading(Context context, CharSequence msg) {
        ConfigBean bean = new ConfigBean(context, LOADING);
        bean.msg = msg;
        return bean;
    }

    public static ConfigBean custom(Context context, View customView, int gravity, boolean fullWidth) {
        ConfigBean bean = new ConfigBean(context, CUSTOM);
        bean.customView = customView;
        bean.gravity = gravity;
        bean.fullWidth = fullWidth;
        return bean;
    }

    /**
     * Texts of the first and the second button of an alert.
     */
    public ConfigBean setBtnText(CharSequence text1, CharSequence text2) {
        this.text1 = text1;
        this.text2 = text2;
        return this;
    }

    /**
     * Whether back cancels the dialog, and whether a touch outside it does.
     */
    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        switch (type) {
            case ALERT:
                dialog.setContentView(alertView(dialog));
                break;
            case LOADING:
                dialog.setContentView(loadingView());
                break;
            default:
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                dialog.setContentView(customView);
                break;
        }
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        dialog.show();
        if (type == LOADING) {
            dismissLoading();
            loadingDialog = dialog;
        }
        if (fullWidth) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Dismisses the loading dialog shown last, if it is still showing.
     */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    private View alertView(final Dialog dialog) {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setTextSize(15);
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(msgView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button first = new Button(context);
        first.setText(text1);
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onFirst();
                }
            }
        });
        Button second = new Button(context);
        second.setText(text2);
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSecond();
                }
            }
        });
        if (vertical) {
            buttons.addView(first, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            buttons.addView(second, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            buttons.addView(first, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return root;
    }

    private View loadingView() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setPadding(pad, 0, 0, 0);
        root.addView(msgView);
        return root;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
