// Stand-in for AutoLayout (com.zhy.autolayout), written for this project: only the members the app
// uses.
package com.zhy.autolayout.utils;

import android.view.View;

public final class AutoUtils {

    private AutoUtils() {
    }

    /**
     * Would scale the view's sizes from the design size to the screen; this stand-in does no scaling,
     * so the view keeps the sizes its layout gives.
     */
    public static void autoSize(View view) {
    }
}
