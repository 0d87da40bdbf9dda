package com.spark.qyt.spark_qyt.utils;

import android.content.Context;

/**
 * Display helpers.
 */
public class SystemUtil {

    /**
     * Converts dp to whole pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
