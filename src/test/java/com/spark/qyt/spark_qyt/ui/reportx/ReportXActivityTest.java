/*
 * Tests ReportXActivity, the section report of a saved practice. It is opened with the first
 * report from the paper's history. The test checks the time used, the knowledge point rates and
 * the question grid. It follows a grid cell to WrongParsingActivity. It then follows a recommended
 * practice into DoExercisesActivity and hands that practice in, which leads to ReportCActivity
 * with a report of type "5".
 */
package com.spark.qyt.spark_qyt.ui.reportx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.exercise.PaperTest;
import com.spark.qyt.spark_qyt.ui.reportc.ReportCActivity;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;

import java.util.Arrays;

import org.junit.Test;

/** The section report, and the recommended practice it leads to. */
public class ReportXActivityTest extends PaperTest {

    @Test
    public void showsTheServersNumbersAndLeadsToAnalysisAndPractice() throws Exception {
        logIn(DEMO_2);
        // Uses the first report in the history of paper "p-m7a-rj-1-1" as the report shown.
        ReportBean bean = history("p-m7a-rj-1-1").get(0);
        ReportXActivity a = report(ReportXActivity.class, bean, "1.1 正数和负数 课时练习");
        assertEquals("6分20秒", text(a.getWindow().getDecorView(), R.id.tv_use_time));
        // The rows give each knowledge point's name followed by its rate, flattened into one list.
        assertEquals(Arrays.asList("正数和负数", "0.0%", "绝对值与相反数", "50.0%", "数轴", "50.0%"),
                texts(a.findViewById(R.id.rv_knowledge_progress)));
        RecyclerView grid = a.findViewById(R.id.rv_subject);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), texts(grid));

        // findViewByPosition(4) is the fifth grid cell, labelled "5".
        grid.getLayoutManager().findViewByPosition(4).performClick();
        Intent analysis = shadowOf(a).getNextStartedActivity();
        assertEquals(WrongParsingActivity.class.getName(), analysis.getComponent().getClassName());
        // cell 5 is q-m104, the 4th question: the analysis pages count questions, not cloze blanks
        assertEquals("3 2 " + bean.id, analysis.getIntExtra("position", -1) + " "
                + analysis.getStringExtra("analysis") + " " + analysis.getStringExtra("reportId"));

        RecyclerView recommended = a.findViewById(R.id.rv_tuijian_lianxi);
        // At least two recommendations are needed, because the second row is the one tapped.
        assertTrue(recommended.getAdapter().getItemCount() > 1);
        tapRow(recommended, 1);
        templates();
        DoExercisesActivity practice = open(shadowOf(a).getNextStartedActivity()); // recommended practice
        // The practice is started with the tapped recommendation's id under "recommendId".
        assertEquals(bean.exerciseRecommendList.get(1).id, practice.getIntent().getStringExtra("recommendId"));
        loaded(practice, 0);
        assertEquals("继续练习", text(view(practice, 0), R.id.tv_doExercise_title));
        // The practice is handed in with questions unanswered, so the confirm prompt shows this
        // text.
        Intent report = submit(practice, "本次练习还有题目未作答，是否交卷？");
        assertEquals(ReportCActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("5", ((ReportBean) report.getSerializableExtra("reportBean")).type);
    }
}
