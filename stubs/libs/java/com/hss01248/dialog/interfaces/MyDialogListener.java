// Stand-in for hss01248 StyledDialog 1.0.x (com.hss01248.dialog), written for this project: only the
// members the app uses.
package com.hss01248.dialog.interfaces;

/**
 * Buttons of an alert built by {@link com.hss01248.dialog.StyledDialog}: the first button calls
 * {@link #onFirst}, the second {@link #onSecond}.
 */
public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();
}
