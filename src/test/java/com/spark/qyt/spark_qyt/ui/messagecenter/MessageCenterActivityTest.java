/*
 * Walks the message center through one session. The notice list loads two rows, with unread dots
 * on a row and on both tabs. The first row is swiped open and deleted, the remaining row is opened
 * in the notice page, and fetching that page's URL with the auth header marks it read. A fresh
 * screen must then show one read notice with the notice-tab dot gone but the activity dot kept,
 * and the activity tab lists two entries.
 */
package com.spark.qyt.spark_qyt.ui.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectActivity;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Notices and activities listed with unread dots, a delete, a message opened and read. */
public class MessageCenterActivityTest extends AccountTest {

    private static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_notify_title)).getText().toString();
    }

    /**
     * findViewById returns the first match in the tree, so on a list this tests the first row that
     * holds the view.
     */
    private static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A finger drawn from the row's right edge to its left: the row shows its delete button. */
    private static void swipeOpen(SwipeLayout row) {
        // Ten moves of 25 px, 20 ms apart, drag the finger 250 px left from 5 px inside the right
        // edge. The up lands at width minus 255, the last move's spot. One second of looper time
        // then lets the row settle open.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, row.getWidth() - 5 - 25 * i, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, row.getWidth() - 255, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SwipeLayout.Status.Open, row.getOpenStatus());
    }

    @Test
    public void messagesAreListedDeletedOpenedAndReadWithTheirDots() throws Exception {
        logIn(DEMO);
        MessageCenterActivity center = Robolectric.setupActivity(MessageCenterActivity.class);
        RecyclerView notices = center.findViewById(R.id.rv_notify);
        waitFor(() -> notices.getChildCount() == 2 && shown(notices, R.id.iv_new_message));
        // The tab dots may update after the list does, so each is waited for on its own.
        waitFor(() -> shown(center.getWindow().getDecorView(), R.id.iv_new_notify));
        assertTrue(shown(center.getWindow().getDecorView(), R.id.iv_new_activity));
        assertEquals("期中测试已上线", title(notices, 0));

        swipeOpen((SwipeLayout) notices.getChildAt(0));
        notices.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The list is polled until the deleted row has gone.
        waitFor(() -> notices.getChildCount() == 1);
        // The row that takes the deleted one's place opens with one tap.
        tapRow(notices, 0);
        NotifySubjectActivity page = open(NotifySubjectActivity.class, shadowOf(center).getNextStartedActivity());
        // Robolectric's WebView only records the URL and loads nothing, so the request the page
        // would make is made below by hand.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url.endsWith("/v1/webview/message/m-1"));
        // The WebView's fetch with the token marks the message read.
        new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", RetrofitUtils.getHeard())
                .build()).execute().close();

        // A new screen reloads from the server, so both the deletion and the read state must have
        // been stored there.
        MessageCenterActivity again = Robolectric.setupActivity(MessageCenterActivity.class);
        RecyclerView left = again.findViewById(R.id.rv_notify);
        waitFor(() -> left.getChildCount() == 1 && !shown(again.getWindow().getDecorView(), R.id.iv_new_notify));
        assertEquals("系统升级通知", title(left, 0));
        assertTrue(!shown(left, R.id.iv_new_message));
        assertTrue(shown(again.getWindow().getDecorView(), R.id.iv_new_activity));
        click(again, R.id.tv_flexible);
        // The activity list is found in the flexibleFragment field's view, apart from the notice
        // list that has the same id on the activity.
        RecyclerView activities = again.flexibleFragment.getView().findViewById(R.id.rv_notify);
        waitFor(() -> activities.getChildCount() == 2);
        assertEquals("邀请好友一起学", title(activities, 0));
    }
}
