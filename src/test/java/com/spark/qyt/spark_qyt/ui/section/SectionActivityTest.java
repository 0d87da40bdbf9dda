/*
 * Tests SectionActivity for one chapter. The test checks the section papers with their stars, and
 * that tapping the unfinished paper resumes it with the history saved by quit. The finished
 * chapter test's dialog must lead to its report or to a retry without history. The knowledge map
 * entry must pass on the chapter, subject and title. The test ends by passing showPaperData null,
 * which must hide the chapter test row.
 */
package com.spark.qyt.spark_qyt.ui.section;

import static com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivityTest.next;
import static com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivityTest.quit;
import static com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivityTest.stars;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A chapter's page. */
public class SectionActivityTest extends ServerTest {

    /**
     * The section papers with their stars (one left unfinished resumes), the finished chapter test
     * offering report or retry, and the knowledge map entry.
     */
    @Test
    public void sectionPapersChapterTestAndKnowledgeMap() throws Exception {
        logIn(DEMO_2);
        // quit, from SourceTestActivityTest, leaves paper "p-m7a-rj-1-2" unfinished and returns
        // the saved history that the resume intent must carry.
        String saved = quit("p-m7a-rj-1-2");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class)
                .putExtra("chapterId", "ch-m7a-rj-1").putExtra("subjectId", "sub-math").putExtra("title", "数学");
        SectionActivity a = Robolectric.buildActivity(SectionActivity.class, start).setup().get();
        assertEquals("数学", ((TextView) a.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_sectionActivity);
        // The wait ends once both section papers are listed.
        waitFor(() -> texts(list, R.id.tv_sectionListItem_title).size() == 2);
        assertEquals(Arrays.asList("1.1 正数和负数 课时练习", "1.2 有理数 课时练习"), texts(list, R.id.tv_sectionListItem_title));
        assertEquals(Arrays.asList("1", "2"), texts(list, R.id.tv_sectionListItem_ranking));
        // The first paper has stars. The second, left unfinished, has none.
        assertTrue(stars(list.getChildAt(0).findViewById(R.id.rb_sectionListItem)) > 0);
        assertEquals(0f, stars(list.getChildAt(1).findViewById(R.id.rb_sectionListItem)), 0);

        tapRow(list, 1);
        Intent resume = next(a, DoExercisesActivity.class);
        // The resume intent carries type "1", the paper id, its title and the saved history.
        assertEquals("1", resume.getStringExtra("type"));
        assertEquals("p-m7a-rj-1-2", resume.getStringExtra("paperId"));
        assertEquals("1.2 有理数 课时练习", resume.getStringExtra("title"));
        assertEquals(saved, resume.getStringExtra("history"));

        View test = a.findViewById(R.id.rl_sectionActivity_test);
        // The chapter test row is shown only once its data has loaded.
        waitFor(() -> test.getVisibility() == View.VISIBLE);
        assertTrue(stars(a.findViewById(R.id.rb_sectionActivity_test)) > 0);
        click(test);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("第一章 有理数 章节测试", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The dialog shows the chapter test's title and "1/1".
        assertEquals("1/1", ((TextView) dialog.findViewById(R.id.tv_dialog_number)).getText().toString());
        // The left button opens the test's report and dismisses the dialog.
        click(dialog.findViewById(R.id.tv_dialog_left));
        Intent report = next(a, ReportZActivity.class);
        assertEquals("p-m7a-rj-1-t", report.getStringExtra("paperId"));
        assertFalse(dialog.isShowing());
        click(test);
        // The right button starts the test again, with type "2" and no history.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        Intent retry = next(a, DoExercisesActivity.class);
        assertEquals("2", retry.getStringExtra("type"));
        assertEquals("p-m7a-rj-1-t", retry.getStringExtra("paperId"));
        assertNull(retry.getStringExtra("history"));

        click(a.findViewById(R.id.rl_SectionActivity_atlas));
        Intent map = next(a, KnowledgeMapActivity.class);
        // The map intent carries the chapter id under "id", with the subject id and title.
        assertEquals("ch-m7a-rj-1", map.getStringExtra("id"));
        assertEquals("sub-math", map.getStringExtra("subjectId"));
        assertEquals("数学", map.getStringExtra("title"));

        // The row that was visible earlier must turn GONE once showPaperData receives null.
        a.showPaperData(null);   // a later load with no chapter test: its row goes
        assertEquals(View.GONE, test.getVisibility());
    }
}
