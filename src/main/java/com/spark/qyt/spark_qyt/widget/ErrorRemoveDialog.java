package com.spark.qyt.spark_qyt.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import java.util.concurrent.CountDownLatch;

/**
 * Asks before a question leaves the wrong-question book, with the buttons "移出" (answer CANCEL:
 * the question's place in the book is cancelled, ParsingFragment goes on with the removal) and
 * "保留" (answer KEEP: nothing is removed). showDialog is called from the page's JavaScript bridge
 * thread: it shows the dialog on the UI thread and waits until the user answers. It must not be
 * called on the UI thread, which it would block for good.
 */
public class ErrorRemoveDialog {
    /** The answer "移出": remove the question. */
    public static final int CANCEL = 1;
    /** The answer "保留": keep the question in the book. */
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
