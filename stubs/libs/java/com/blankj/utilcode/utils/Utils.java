// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.utils), written for this project: only the
// members the app uses.
package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Holds the application context for the other utilities ({@link SPUtils}); call {@link #init} from
 * the Application first.
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
