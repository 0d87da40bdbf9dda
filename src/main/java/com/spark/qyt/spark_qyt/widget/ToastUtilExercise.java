package com.spark.qyt.spark_qyt.widget;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.utils.Utils;

/**
 * Toast for the exercise screen, shown in the middle of the question rather than at the bottom.
 * Like ToastUtil it uses the application context.
 */
public class ToastUtilExercise {

    public static void shortShow(String msg) {
        Toast toast = Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
