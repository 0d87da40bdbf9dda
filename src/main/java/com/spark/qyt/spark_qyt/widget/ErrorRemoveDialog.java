package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import java.util.concurrent.CountDownLatch;

/**
 * Asks before a question leaves the wrong-question book. showDialog is called from the page's
 * JavaScript bridge thread: it shows the dialog on the UI thread and waits there until the user
 * answers. It must not be called on the UI thread, which it would block for good.
 */
public class ErrorRemoveDialog {
    /** Answer "移出": cancel the question's wrong-book entry, so the removal goes ahead. */
    public static final int CANCEL = 1;
    /** Answer "保留": the question stays in the wrong-question book. */
    public static final int KEEP = 0;

    private final Context context;
    private volatile int result = KEEP;

    public ErrorRemoveDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the question and returns the answer, CANCEL or KEEP.
     */
    public int showDialog() {
        final CountDownLatch answered = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setTitle("移出错题本")
                        .setMessage("移出后这道题将不再出现在错题本中，确定移出吗？")
                        .setCancelable(false)
                        .setNegativeButton("保留", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result = KEEP;
                                answered.countDown();
                            }
                        })
                        .setPositiveButton("移出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result = CANCEL;
                                answered.countDown();
                            }
                        })
                        .show();
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return KEEP;
        }
        return result;
    }
}
