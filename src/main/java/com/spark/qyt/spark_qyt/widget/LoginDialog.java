package com.spark.qyt.spark_qyt.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.spark.qyt.spark_qyt.ui.login.LoginActivity;

/**
 * Asks a guest to log in. "去登录" opens the login screen (as a screen that back leaves again) and
 * closes the dialog; "取消" calls the listener, which decides what happens next. Back does not
 * close it, so one of the two is chosen.
 */
public class LoginDialog extends DialogFragment {
    private static final String ARG_MSG = "msg";
    private static final String DEFAULT_MSG = "您目前尚未登录，是否前去登录？";

    public interface LoginDialogListener {
        void onCancel();
    }

    private LoginDialogListener listener;

    /**
     * @param msg the question shown; empty for the default one
     */
    public static LoginDialog instance(String msg) {
        LoginDialog dialog = new LoginDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(LoginDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String msg = getArguments().getString(ARG_MSG);
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setMessage(TextUtils.isEmpty(msg) ? DEFAULT_MSG : msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("nologin", true);
                        startActivity(intent);
                        dismiss();
                    }
                })
                .create();
    }
}
