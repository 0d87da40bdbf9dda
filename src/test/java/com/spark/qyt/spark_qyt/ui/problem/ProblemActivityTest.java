/*
 * Tests ProblemActivity's list of common questions and the ProblemDescActivity screen a row opens.
 * The first test taps the second question and follows it to its answer. It marks the question
 * solved, checking the stored status with detail(), then takes the not-solved path to
 * FeedbackActivity. The second test stubs an empty answer for the list and reloads through pause
 * and resume.
 */
package com.spark.qyt.spark_qyt.ui.problem;

import static com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ProblemBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackActivity;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;
import com.spark.qyt.spark_qyt.ui.problemdesc.ProblemDescActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The common questions, one's answer, marked solved, or on to feedback. */
public class ProblemActivityTest extends AccountTest {

    /**
     * Fetches one question from the server synchronously with the current header and returns the
     * parsed body, so the status checked is the server's.
     */
    private static ProblemBean.Problem detail(String id) throws Exception {
        return RetrofitUtils.getInstance().retrofitService.problemDetail(RetrofitUtils.getHeard(), id).execute().body();
    }

    @Test
    public void aQuestionOpensWithItsAnswerAndIsMarkedSolvedOrLeadsToFeedback() throws Exception {
        logIn(DEMO);
        ProblemActivity problems = Robolectric.setupActivity(ProblemActivity.class);
        RecyclerView list = problems.findViewById(R.id.rv_problem);
        // The test server's list holds five questions. The wait ends once all five rows are
        // attached.
        waitFor(() -> list.getChildCount() == 5);
        TextView second = list.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("忘记密码怎么办？", second.getText().toString());
        list.getChildAt(1).performClick();
        Intent open = shadowOf(problems).getNextStartedActivity();
        // The row click passes the question's id "f-2" under the "id" extra.
        assertEquals("f-2", open.getStringExtra("id"));

        ProblemDescActivity desc = open(ProblemDescActivity.class, open);
        assertEquals("忘记密码怎么办？", text(desc, R.id.tv_title));
        waitFor(() -> text(desc, R.id.tv_answer).startsWith("在密码登录页面点击“忘记密码”"));
        click(desc, R.id.tv_problem_solved);
        // The screen's solveStatus field changes only after the request completes, so the test
        // waits for it.
        waitFor(() -> "1".equals(desc.solveStatus));
        // Only the tapped question changes. "f-1" keeps status "0".
        assertEquals("1", detail("f-2").solveStatus);
        assertEquals("0", detail("f-1").solveStatus);

        click(desc, R.id.tv_problem_no_solve);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(desc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsEmptiedForAReloadAreNoLongerShown() {
        logIn(DEMO);
        ActivityController<ProblemActivity> problems = Robolectric.buildActivity(ProblemActivity.class).setup();
        RecyclerView list = problems.get().findViewById(R.id.rv_problem);
        waitFor(() -> list.getChildCount() == 5);
        // From here the list request is answered with status 0 and no body.
        server.answer("GET /v1/common_questions", 0, null);
        // Pausing and resuming makes the screen load the list again. The test expects the rows it
        // emptied for that load to stay gone when the load brings nothing back.
        problems.pause().resume();
        settle();
        assertEquals(0, list.getChildCount());
    }
}
