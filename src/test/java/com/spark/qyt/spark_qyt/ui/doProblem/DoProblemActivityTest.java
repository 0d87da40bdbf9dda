/*
 * Robolectric test of the older practice screen: a pager of six local pages, a chronometer,
 * WebView question pages backed by a bundled asset, and an answer sheet. One test walks the whole
 * path. The timer counts only while the screen is resumed, and the exercise template is downloaded
 * to the device on the first attach. A call to the page's JavaScript bridge from a worker thread
 * moves the pager. Self-marking on page 3 keeps a single entry, and the sheet on page 5 colours
 * answered cells.
 */
package com.spark.qyt.spark_qyt.ui.doProblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.utils.OssUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The old practice screen, its local question pages, the answer sheet and the timer. */
public class DoProblemActivityTest extends ServerTest {

    @Test
    public void anAnswerFromThePageTurnsToTheNextQuestionAndMarksTheSheet() throws Exception {
        ActivityController<DoProblemActivity> screen = Robolectric.buildActivity(DoProblemActivity.class).setup();
        DoProblemActivity activity = screen.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_choose);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("1/6", ((TextView) activity.findViewById(R.id.tv_which)).getText().toString());
        // the host does not tell the views that the window became visible, which starts the timer's ticking
        Chronometer timer = (Chronometer) activity.findViewById(R.id.cm_timer);
        timer.dispatchWindowVisibilityChanged(View.VISIBLE);
        assertEquals("00:00:00", timer.getText().toString());
        // time away from the screen does not count, time on it does, after every return
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        screen.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        screen.resume();
        // Twenty seconds pass while resumed and thirty while paused; the display reads 00:00:20,
        // so the paused thirty seconds are left out.
        assertEquals("00:00:20", timer.getText().toString());

        // the first attach fetches the file of the setting from this machine
        File template = new File(OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_EXERCISE).getPath());
        // The file appears only after the fetch finishes, so the test waits for it before reading
        // it.
        waitFor(template::exists);
        assertTrue(new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8).contains("<html"));

        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        WebView web = (WebView) pages.getItem(0).getView().findViewById(R.id.wv_first);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // The "\\A" delimiter makes Scanner return the whole asset as one token, so the check sees
        // the page's full source.
        String page = new Scanner(activity.getAssets().open("index.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("query.test('A')"));

        // the page calls its bridge on WebView's own thread
        final Object bridge = shadowOf(web).getJavascriptInterface("query");
        final Method test = bridge.getClass().getMethod("test", String.class);
        test.setAccessible(true);
        ExecutorService bridgeThread = Executors.newSingleThreadExecutor();
        // get() blocks until the bridge method has returned on the worker thread, so anything it
        // throws surfaces here wrapped in an ExecutionException.
        bridgeThread.submit(() -> test.invoke(bridge, "A")).get();
        bridgeThread.shutdown();
        // The move to page 1 is awaited, since the bridge ran on another thread and the page
        // change may land later on the main looper.
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals("-----A", ShadowToast.getTextOfLatestToast());

        // the self-marked question keeps one entry on the sheet, however often it is marked
        pager.setCurrentItem(3, false);
        View marks = pages.getItem(3).getView();
        marks.findViewById(R.id.rl_right).performClick();
        marks.findViewById(R.id.rl_error).performClick();
        marks.findViewById(R.id.rl_right).performClick();
        // Three marks on page 3 (right, wrong, right again) still leave solution at 4 entries, so
        // repeated marks of one question add nothing beyond its single entry.
        assertEquals(4, activity.solution.size());

        pager.setCurrentItem(5, false);
        // Settling after the jump to page 5 comes before the holder lookups below, which need the
        // sheet's rows bound.
        settle();
        RecyclerView sheet = (RecyclerView) pages.getItem(5).getView().findViewById(R.id.rv_submit);
        TextView answered = (TextView) sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_wave);
        TextView open = (TextView) sheet.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_wave);
        assertEquals("1", answered.getText().toString());
        // Only the answered first question's cell is white; the second cell, still unanswered,
        // keeps a different colour.
        assertEquals(Color.WHITE, answered.getCurrentTextColor());
        assertNotEquals(Color.WHITE, open.getCurrentTextColor());
    }
}
