package com.spark.qyt.spark_qyt.utils;

import android.widget.Toast;

import com.blankj.utilcode.utils.Utils;

/**
 * Toasts shown with the application context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
