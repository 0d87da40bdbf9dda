/*
 * Tests ReportZActivity opened with only a paper id, which loads the paper's history and shows one
 * pager page per report. A fresh hand-in adds a second report. Page 0 then shows the new one and
 * page 1 the older one, which is history index 1. page() finds a page's fragment by the pager's
 * tag. numbers() flattens the page's five figures into one string for comparison. A history that
 * fails to load leaves share and analysis starting nothing.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.ui.exercise.PaperTest;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The test report of a finished paper, opened with only the paper: its history. */
public class ReportZActivityTest extends PaperTest {

    private static View page(ReportZActivity a, int i) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id plus ":"
        // plus the position. The view is null until that page has been created.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
    }

    private static String numbers(View page) {
        // Joins the answer summary, score, correct rate, time used and rank with single spaces.
        return text(page, R.id.tv_answer_detail) + " " + text(page, R.id.tv_sum_score) + " " + text(page, R.id.tv_right_rate)
                + " " + text(page, R.id.tv_use_time) + " " + text(page, R.id.tv_rank);
    }

    @Test
    public void showsOnePagePerReportLeadingToAnalysisAndShare() throws Exception {
        logIn(DEMO_2);
        // The new report has a useTime of 65, which page 0 shows as "1分5秒", with all 6 questions
        // unanswered.
        handIn("{type:2,paperId:p-m7a-rj-1-t,useTime:65}");
        ReportBean older = history("p-m7a-rj-1-t").get(1);
        ReportZActivity a = Robolectric.buildActivity(ReportZActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReportZActivity.class).putExtra("paperId", "p-m7a-rj-1-t").putExtra("title", "第一章 有理数 章节测试")).setup().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Both pages must exist before either is read, so the wait covers the count and page 1's
        // view.
        waitFor(() -> pager.getAdapter().getCount() == 2 && page(a, 1) != null);
        assertEquals("共6题，答对0道，答错0道，未做6道。 0 0.0% 1分5秒 1/1", numbers(page(a, 0)));
        // Five correct out of six gives the 83.3% rate shown.
        assertEquals("共6题，答对5道，答错1道，未做0道。 26 83.3% 16分0秒 1/1", numbers(page(a, 1)));

        pager.setCurrentItem(1);
        ((View) find(page(a, 1), "6").getParent()).performClick();
        Intent analysis = shadowOf(a).getNextStartedActivity();
        assertEquals(WrongParsingActivity.class.getName(), analysis.getComponent().getClassName());
        // cell 6 is q-m112, the 5th question: the analysis pages count questions, not cloze blanks
        assertEquals("4 " + older.id + " 第一章 有理数 章节测试", analysis.getIntExtra("position", -1) + " "
                + analysis.getStringExtra("reportId") + " " + analysis.getStringExtra("title"));
        a.findViewById(R.id.tv_all_analysis).performClick();
        waitFor(() -> true);
        // The analysis intent started by the all-analysis button carries "2" under "analysis".
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("analysis"));

        a.findViewById(R.id.iv_toolBar_right).performClick();
        // Share is done from page 1, so the shared address ends with the older report's id.
        assertTrue(shared(a).endsWith("share/report/" + older.id));
    }

    /** A history that does not load reaches the screen's error, and share and analysis then do nothing. */
    @Test
    public void aHistoryThatDoesNotLoadLeavesShareAndAnalysisInert() {
        logIn(DEMO_2);
        // The history request is answered with status 0 and no body.
        server.answer("GET /v1/papers/p-m7a-rj-1-t/history", 0, null);
        ReportZActivity a = Robolectric.buildActivity(ReportZActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReportZActivity.class).putExtra("paperId", "p-m7a-rj-1-t")).setup().get();
        // The wait ends when the activity has logged under its own tag, which the test uses as the
        // sign that the error was reached.
        waitFor(() -> !ShadowLog.getLogsForTag("ReportZActivity").isEmpty());
        a.findViewById(R.id.iv_toolBar_right).performClick();
        a.findViewById(R.id.tv_error_analysis).performClick();
        a.findViewById(R.id.btn_error_analysis).performClick();
        // None of the three clicks started an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
