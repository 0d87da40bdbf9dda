package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.spark.qyt.R;

/**
 * Short message in a dark box in the middle of the screen that closes itself after 1.5 s. It may
 * be shown from any thread: show() only queues the fragment, which is created on the UI thread.
 */
public class MyPopupWindow extends DialogFragment {
    private static final String ARG_MSG = "msg";
    private static final long SHOW_TIME = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissAllowingStateLoss();
        }
    };

    public static MyPopupWindow instance(String msg) {
        MyPopupWindow popup = new MyPopupWindow();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        popup.setArguments(args);
        return popup;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        float density = getResources().getDisplayMetrics().density;
        TextView text = new TextView(getActivity());
        text.setText(getArguments().getString(ARG_MSG));
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(15);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xCC000000);
        int padding = (int) (16 * density);
        text.setPadding(padding, padding, padding, padding);
        dialog.setContentView(text);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The page behind stays bright: this is a notice, not a question.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(dismissTask, SHOW_TIME);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(dismissTask);
    }
}
