package com.spark.qyt.spark_qyt.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.widget.LoopView;

import java.time.Duration;

import org.robolectric.Robolectric;

/** What the account screens' tests do as the user: tap, type, follow to the next screen. */
public abstract class AccountTest extends ServerTest {

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the activity starts another screen and returns its intent. */
    protected static Intent next(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that the intent leads to the screen, then opens it as the system would. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs steps failing on an exception handed to the main thread's handler, which on a device ends the app. */
    protected static void noCrash(Runnable steps) {
        Thread main = Thread.currentThread();
        main.setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("crashed", e);
        });
        try {
            steps.run();
        } finally {
            main.setUncaughtExceptionHandler(null);
        }
    }

    /**
     * Taps the row that lies rows below the middle of a grade wheel (the screens use 20 sp text),
     * once the wheel has its items, and lets it come to rest.
     */
    protected static void pick(Activity activity, int wheelId, int rows) {
        LoopView wheel = activity.findViewById(wheelId);
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                activity.getResources().getDisplayMetrics()) * 2.4f;
        float y = wheel.getHeight() / 2f + rows * row;
        long t = SystemClock.uptimeMillis();
        // A wheel without items takes no touch.
        waitFor(() -> wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0)));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
