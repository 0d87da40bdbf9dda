/*
 * Robolectric tests of the exercise screen, driven through the PaperTest helpers, which call each
 * question page's bridge from a worker thread as the WebView would. A test opens a paper from
 * intent extras and answers by tapping options, filling blanks or self-marking. It then hands in
 * from the answer sheet on the last page and checks which report screen starts and the ReportBean
 * it receives. Other tests cover sheet colours after rebinding, saving and resuming an attempt,
 * guest prompts, collecting and sharing, an empty recommendation and wrong-book practice. Most
 * tests first need the page templates on the device.
 */
package com.spark.qyt.spark_qyt.ui.doexercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.exercise.PaperTest;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.reportc.ReportCActivity;
import com.spark.qyt.spark_qyt.ui.reportx.ReportXActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.ui.section.SectionActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The exercise screen, and the grading of what each question page sends. */
public class DoExercisesActivityTest extends PaperTest {

    /**
     * Name and value pairs for open(String...): type "1" with a paper id and title opens a section
     * paper, which reports to ReportXActivity.
     */
    private static final String[] SECTION = {"type", "1", "paperId", "p-m7a-rj-1-1", "title", "1.1 正数和负数 课时练习"};
    /**
     * Type "2" opens a chapter test, which adds a title page before each topic and reports to
     * ReportZActivity.
     */
    private static final String[] CHAPTER = {"type", "2", "paperId", "p-m7a-rj-1-t", "title", "第一章 有理数 章节测试"};

    /** Per question its status, a cloze question's blanks' after it: 1 right, 2 wrong, 3 not done. */
    private static String statuses(ReportBean report) {
        // Only the first topic's questions are read; each appends its own status and then its
        // blanks' statuses in order, so a cloze question contributes one digit plus one per blank.
        StringBuilder s = new StringBuilder();
        for (ReportBean.Question q : report.topicList.get(0).questionList) {
            s.append(q.status);
            for (int i = 0; q.clozeList != null && i < q.clozeList.size(); i++) {
                s.append(q.clozeList.get(i).status);
            }
        }
        return s.toString();
    }

    /**
     * Section paper: templates fetched at the main screen's start; a changed single choice, a
     * multiple choice with an option tapped off, a half-right cloze, an undone subjective; the sheet.
     */
    @Test
    public void sectionPaperIsGradedFromWhatItsPagesSent() throws Exception {
        logIn(DEMO);
        // Starting the main screen triggers the template download here, and the wait needs both
        // the exercise and the analysis template files.
        Robolectric.setupActivity(HomeActivity.class);
        waitFor(PaperTest::haveTemplates);
        DoExercisesActivity a = open(SECTION);
        loaded(a, 0);
        assertEquals("1.1 正数和负数 课时练习 1/5", text(view(a, 0), R.id.tv_doExercise_title) + " "
                + text(view(a, 0), R.id.tv_doExercise_position) + "/" + text(view(a, 0), R.id.tv_doExercise_number));
        assertTrue(shadowOf(web(a, 0)).getLastLoadDataWithBaseURL().data.contains("\"id\":\"q-m101\""));
        List<Boolean> turnedOnMain = new ArrayList<>();
        // Records, for each page change, whether it ran on the main looper; the bridge calls come
        // from worker threads, so a false entry would mean one of those threads moved the pager
        // itself.
        a.mvpDoExerciseContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                turnedOnMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });

        // A single-choice tap advances the pager by itself, as the next assertion shows, so the
        // test swipes back to change the answer to A.
        tap(a, 0, "q-m101", "1", "B");
        assertEquals(1, a.mvpDoExerciseContainer.getCurrentItem());
        swipe(a, 0);
        tap(a, 0, "q-m101", "1", "A");
        // C is tapped twice, which toggles it off again, so A and D are the options left chosen.
        tap(a, 1, "q-m102", "2", "A", "C", "C", "D");
        // nextOut is the page's own call to move on; it reaches page 2 without a swipe.
        js(a, 1, "nextOut");
        assertEquals(2, a.mvpDoExerciseContainer.getCurrentItem());
        assertFalse(turnedOnMain.contains(false)); // the bridge's thread turns no page itself
        assertEquals("{\"num\":3,\"total\":5}", js(a, 2, "current_question_num"));
        fill(a, 2, "q-m103", "q-m103-1", "3");
        fill(a, 2, "q-m103", "q-m103-2", "3");
        // Page 4 is the answer sheet; its row 3 leads back to page 2, which holds the two-blank
        // cloze question, so sheet rows and pages are not one to one.
        swipe(a, 4);
        tapRow((RecyclerView) view(a, 4).findViewById(R.id.rv_submit), 3);
        assertEquals(2, a.mvpDoExerciseContainer.getCurrentItem());

        // The confirmation asks about unanswered questions because the subjective question was
        // left undone.
        Intent report = submit(a, "本次练习还有题目未作答，是否交卷？");
        assertEquals(ReportXActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1.1 正数和负数 课时练习", report.getStringExtra("title"));
        ReportBean bean = (ReportBean) report.getSerializableExtra("reportBean");
        assertEquals("212123", statuses(bean));
        // Right count over total count, score over total score, then the not-done count: 2 of 5
        // right, 8 of 26 points, 1 undone.
        assertEquals("2/5 8/26 1", bean.rightCount + "/" + bean.sumCount + " " + bean.userScore + "/" + bean.sumScore + " " + bean.notDoneCount);
    }

    /** Chapter test: a title page with its count and score before each topic, self-marking, all done. */
    @Test
    public void chapterTestHasTopicTitlePagesAndGoesToTheTestReport() throws Exception {
        logIn(DEMO);
        templates();
        DoExercisesActivity a = open(CHAPTER);
        // Nine pages: topic title pages, question pages and the answer sheet, which is page 8.
        assertEquals(9, a.adapter.getCount());
        waitFor(() -> view(a, 4) != null);
        // Page 4 is the second topic's title page, showing its question count and score.
        assertEquals("二、填空题 共1题,共6分,根据题目要求作答.", text(view(a, 4), R.id.tv_DaTi) + " " + text(view(a, 4), R.id.tv_topic_fen));
        tap(a, 1, "q-m108", "1", "A");
        tap(a, 2, "q-m109", "1", "B");
        tap(a, 3, "q-m110", "2", "A", "B", "D");
        fill(a, 5, "q-m111", "q-m111-1", "-4");
        fill(a, 5, "q-m111", "q-m111-2", "4");
        loaded(a, 7);
        // Self-marking page 7 as right moves straight on to page 8, the sheet.
        view(a, 7).findViewById(R.id.arl_exerciseFragment_true).performClick();
        assertEquals(8, a.mvpDoExerciseContainer.getCurrentItem());

        // With everything answered, the plain confirmation appears instead of the
        // unanswered-questions one.
        Intent report = submit(a, "是否确认交卷？");
        assertEquals(ReportZActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("p-m7a-rj-1-t", report.getStringExtra("paperId"));
        ReportBean bean = (ReportBean) report.getSerializableExtra("reportBean");
        assertEquals("5/6 26/31 1/2", bean.rightCount + "/" + bean.sumCount + " " + bean.userScore + "/" + bean.sumScore + " " + bean.rank);
    }

    /** A hand-in that does not reach the server closes its progress dialog and says so; the paper stays open. */
    @Test
    public void aFailedHandInIsShownAndThePaperStays() throws Exception {
        templates();
        DoExercisesActivity a = open(SECTION);
        // The hand-in endpoint is stubbed on the test server before the sheet is reached, so the
        // click below meets that answer instead of a report.
        server.answer("POST /v1/answer", 0, null);
        int last = a.adapter.getCount() - 1;
        swipe(a, last);
        view(a, last).findViewById(R.id.tv_submit).performClick();
        dialog("本次练习还有题目未作答，是否交卷？").findViewById(R.id.tv_closeSelfDialog_yes).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /** An answer-sheet cell bound again to an unanswered question loses the answered cell's white number. */
    @Test
    public void sheetCellsShowOnlyAnsweredNumbersInWhite() throws Exception {
        templates();
        DoExercisesActivity a = open(CHAPTER);
        tap(a, 2, "q-m109", "1", "B");
        // Going to the sheet, away to page 7 and back again binds the sheet's cells a second time,
        // the case where a reused answered cell could keep white text.
        swipe(a, 8);
        swipe(a, 7);
        swipe(a, 8);
        RecyclerView sheet = view(a, 8).findViewById(R.id.rv_submit);
        for (int i = 0; i < 6; i++) {
            TextView cell = sheet.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_wave);
            // Only cell 1, for q-m109 answered on page 2, may be white; the assertion message is
            // the cell's own text, to show which cell failed.
            assertEquals(cell.getText() + "", i == 1, cell.getCurrentTextColor() == Color.WHITE);
        }
    }

    /** Quitting saves the attempt; the chapter page resumes it at its page, with its answers and time. */
    @Test
    public void quitSavesTheAttemptAndTheChapterPageResumesIt() throws Exception {
        logIn(DEMO);
        templates();
        DoExercisesActivity a = open(CHAPTER);
        tap(a, 1, "q-m108", "1", "A");
        fill(a, 5, "q-m111", "q-m111-1", "-4");
        // This must come before the clock is advanced, since the chronometer only counts once it
        // sees the window as visible.
        a.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE); // the host never shows the window
        ShadowSystemClock.advanceBy(Duration.ofSeconds(75));
        swipe(a, 5);
        String time = a.cmDoExerciseTime.getText().toString();
        // The display is mm:ss, so 75 seconds shows as 01:15; only four characters are compared,
        // which leaves room for a few extra seconds.
        assertEquals("01:1", time.substring(0, 4));
        a.onBackPressed();
        dialog("未完成的练习会保存在练习历史中").findViewById(R.id.tv_closeSelfDialog_yes).performClick();
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The chapter page gets the chapter and subject of the saved attempt; its test entry shows
        // once its data has loaded, and clicking it starts the exercise screen.
        SectionActivity chapter = Robolectric.buildActivity(SectionActivity.class, new Intent()
                .putExtra("chapterId", "ch-m7a-rj-1").putExtra("subjectId", "sub-math").putExtra("title", "第一章")).setup().get();
        waitFor(() -> chapter.findViewById(R.id.rl_sectionActivity_test) != null
                && chapter.findViewById(R.id.rl_sectionActivity_test).getVisibility() == View.VISIBLE);
        chapter.findViewById(R.id.rl_sectionActivity_test).performClick();
        DoExercisesActivity b = open(shadowOf(chapter).getNextStartedActivity());
        // The resumed attempt reopens at page 5, where it was quit, with the chronometer at the
        // time saved on quitting.
        assertEquals(5, b.mvpDoExerciseContainer.getCurrentItem());
        assertEquals(time, b.cmDoExerciseTime.getText().toString());
        // show_history is how a page asks for its stored answer: page 1 gets option A back and
        // page 5 its blank's -4.
        assertTrue(js(b, 1, "show_history").contains("{\"optionId\":\"A\"}"));
        assertTrue(js(b, 5, "show_history").contains("\"optionId\":\"-4\""));
    }

    /** For a guest: collecting, quitting (nothing saved), analysis and leaving the report ask to log in. */
    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        templates();
        // No login here, so each prompt below is the guest version, and each one is cancelled.
        DoExercisesActivity a = open(SECTION);
        loaded(a, 0);
        a.findViewById(R.id.arl_doExercise_coll).performClick();
        click(dialog("你目前尚未登录，不能进行收藏操作，是否前去登录？"), "取消");
        assertFalse(a.ivDoExerciseColl.isSelected());
        a.onBackPressed();
        click(dialog("你目前尚未登录，我们将不保存你的做题记录，是否登录？"), "取消");
        assertTrue(a.isFinishing());
        // Quitting as a guest shows no toast, unlike the save toast a logged-in quit gets.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A fresh paper is handed in as a guest, and its report intent starts ReportXActivity
        // directly.
        Intent intent = submit(open(SECTION), "本次练习还有题目未作答，是否交卷？");
        ReportXActivity report = Robolectric.buildActivity(ReportXActivity.class, intent).setup().get();
        report.findViewById(R.id.tv_all_analysis).performClick();
        click(dialog("您目前尚未登录，登录即可查看解析，是否前去登录？"), "取消");
        assertNull(shadowOf(report).getNextStartedActivity());
        report.onBackPressed();
        click(dialog("您目前尚未登录，是否前去登录？"), "取消");
        assertTrue(report.isFinishing());
    }

    /** The collect icon follows the page; collecting and uncollecting reach the server; sharing. */
    @Test
    public void questionsAreCollectedUncollectedAndShared() throws Exception {
        logIn(DEMO);
        // q-m104 is collected on the server before the paper opens, so its page must show the icon
        // as selected.
        RetrofitUtils.getInstance().retrofitService.collection(RetrofitUtils.getHeard(), "q-m104").execute();
        templates();
        DoExercisesActivity a = open(SECTION);
        loaded(a, 0);
        assertFalse(a.ivDoExerciseColl.isSelected());
        a.findViewById(R.id.arl_doExercise_coll).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.ivDoExerciseColl.isSelected());
        swipe(a, 1);
        // The icon follows the current page: page 1's question is not collected, while page 3
        // holds q-m104, as the shared link below confirms.
        assertFalse(a.ivDoExerciseColl.isSelected());
        swipe(a, 3);
        assertTrue(a.ivDoExerciseColl.isSelected());
        a.findViewById(R.id.arl_doExercise_coll).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.arl_doExercise_share).performClick();
        assertTrue(shared(a).endsWith("share/question_content/q-m104"));
    }

    /** Practice without a recommendation only offers to leave. */
    @Test
    public void practiceWithoutARecommendationOnlyOffersToLeave() {
        // Type "5" with no other extras leaves nothing to practise, so only the leave dialog
        // appears.
        DoExercisesActivity a = Robolectric.buildActivity(DoExercisesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoExercisesActivity.class).putExtra("type", "5")).setup().get();
        click(dialog("暂无推荐练习题目！请退出"), "退出");
        assertTrue(a.isFinishing());
    }

    /** Wrong-book practice of the list the wrong-book screen passes (a cloze first page numbers from 1), and its report. */
    @Test
    public void wrongBookPracticeIsHandedInToThePracticeReport() throws Exception {
        logIn(DEMO);
        templates();
        WrongQuestionListBean wrong = RetrofitUtils.getInstance().retrofitService
                .getQuestionList(RetrofitUtils.getHeard(), "ch-e7a-rj-1", "ed-e7a-rj", "1", "1").execute().body();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", wrong);
        DoExercisesActivity a = open(new Intent(RuntimeEnvironment.getApplication(), DoExercisesActivity.class)
                .putExtras(bundle).putExtra("type", "6").putExtra("title", "Unit 1").putExtra("from", "wrongBook"));
        assertEquals(2, a.adapter.getCount());
        // One cloze question with three blanks: the total is 3, and the first page is numbered 1.
        assertEquals("{\"num\":1,\"total\":3}", js(a, 0, "current_question_num"));
        fill(a, 0, "q-e104", "q-e104-1", "B");
        fill(a, 0, "q-e104", "q-e104-2", "A");
        fill(a, 0, "q-e104", "q-e104-3", "A");
        Intent report = submit(a, "是否确认交卷？");
        assertEquals(ReportCActivity.class.getName(), report.getComponent().getClassName());
        ReportBean bean = (ReportBean) report.getSerializableExtra("reportBean");
        // The report keeps practice type "6", and all three blanks count as right.
        assertEquals("6 3/3", bean.type + " " + bean.rightCount + "/" + bean.sumCount);

        ReportCActivity c = Robolectric.buildActivity(ReportCActivity.class, report).setup().get();
        assertFalse(c.findViewById(R.id.tv_error_analysis).isEnabled());
        RecyclerView grid = c.findViewById(R.id.rv_subject);
        // The report grid numbers the three blanks 1 to 3, not the single question.
        assertEquals(Arrays.asList("1", "2", "3"), texts(grid));
        grid.getLayoutManager().findViewByPosition(2).performClick();
        // the analysis pages count questions: a blank opens its cloze question's page
        assertEquals(0, shadowOf(c).getNextStartedActivity().getIntExtra("position", -1));
    }
}
