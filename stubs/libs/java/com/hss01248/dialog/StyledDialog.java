// Stand-in for hss01248 StyledDialog 1.0.x (com.hss01248.dialog), written for this project: only the
// members the app uses (the Context-first builders).
package com.hss01248.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

/**
 * Builders of dialogs: each returns a {@link ConfigBean} to adjust, whose {@code show()} builds and
 * shows the dialog on the given (Activity) context.
 */
public final class StyledDialog {

    private StyledDialog() {
    }

    /**
     * Called from the Application. Nothing to set up here: every builder takes the context its
     * dialog is shown on.
     */
    public static void init(Context context) {
    }

    /**
     * Alert with a title, a message and two buttons side by side.
     */
    public static ConfigBean buildIosAlert(Context context, CharSequence title, CharSequence msg,
                                           MyDialogListener listener) {
        return ConfigBean.alert(context, title, msg, listener, false);
    }

    /**
     * Alert with a title, a message and two buttons one above the other.
     */
    public static ConfigBean buildIosAlertVertical(Context context, CharSequence title, CharSequence msg,
                                                   MyDialogListener listener) {
        return ConfigBean.alert(context, title, msg, listener, true);
    }

    /**
     * Spinner with a message.
     */
    public static ConfigBean buildLoading(Context context, CharSequence msg, boolean cancelable,
                                          boolean outsideTouchable) {
        return ConfigBean.loading(context, msg).setCancelable(cancelable, outsideTouchable);
    }

    /**
     * Dismisses the loading dialog shown last (by buildLoading), if it is still showing.
     */
    public static void dismissLoading() {
        ConfigBean.dismissLoading();
    }

    /**
     * The given view as a full-width sheet at the bottom of the screen.
     */
    public static ConfigBean buildCustomBottomSheet(Context context, View customView) {
        return ConfigBean.custom(context, customView, Gravity.BOTTOM, true);
    }

    /**
     * The given view placed on the screen by the given gravity.
     */
    public static ConfigBean buildCustom(Context context, View customView, int gravity) {
        return ConfigBean.custom(context, customView, gravity, false);
    }
}
