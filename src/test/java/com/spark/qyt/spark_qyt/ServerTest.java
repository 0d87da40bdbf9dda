package com.spark.qyt.spark_qyt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.LoginRequestBean;
import com.spark.qyt.spark_qyt.bean.LoginResponseBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.utils.EncryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Base of the tests that run screens against the server stand-in, started in this JVM on the port
 * of the API-root setting and reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /** Demo users of the seed, all with the password 123456 and a grade chosen. */
    protected static final String DEMO = "13800000001";
    protected static final String DEMO_2 = "13800000002";

    protected static StubServer server;

    /**
     * Started before the first test of the run (the application and its setting exist only then) and
     * kept up till the JVM ends: one restarted between classes on the same port left the JDK's
     * kept-alive connections to the old one, and HttpURLConnection does not retry a streamed PUT
     * (OssUtil's upload) that fails on such a connection.
     */
    @Before
    public void resetServer() throws Exception {
        if (server == null) {
            server = StubServer.start(Uri.parse(
                    RuntimeEnvironment.getApplication().getString(R.string.api_root)).getPort());
        }
        server.reset();
    }

    /**
     * Answers still on their way are delivered in the test that asked for them, not in the next one;
     * then the test's activity windows are closed, so one that comes later (an image, a reply) finds
     * no window to lay out while the next test's application is being set up.
     */
    @After
    public void deliverLateAnswers() {
        settle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                windows.removeView(root, true);
            }
        }
    }

    /** Lets the main looper run until the condition holds (answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that are expected not to change anything. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks view, then idles the main looper (the screen reacts and ButterKnife's click debouncer resets). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the row at a list position the way a finger does (the lists watch touches), then idles. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a view id in the rows shown. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                texts.add(v.getText().toString());
            }
        }
        return texts;
    }

    /** Logs a demo user in and stores in SP "user" what the password login stores. */
    protected static void logIn(String phone) {
        LoginResponseBean login = RetrofitUtils.getInstance().retrofitService
                .login(null, new LoginRequestBean(phone, EncryptUtils.encryptMD5ToString("123456")))
                .toBlocking().first();
        SPUtils user = new SPUtils("user");
        user.putString("id", login.getId());
        user.putString("token", login.getToken());
        UserDetailBean info = RetrofitUtils.getInstance().retrofitService
                .getUserInfo(login.getToken()).toBlocking().first();
        user.putString("nickname", info.getNickname());
        user.putString("phone", info.getPhone());
        if (info.getLastSectionGrade() != null) {
            user.putString("gradeId", info.getLastSectionGrade().getLastGradeId());
            user.putString("lastGradeName", info.getLastSectionGrade().getLastGradeName());
        }
    }
}
