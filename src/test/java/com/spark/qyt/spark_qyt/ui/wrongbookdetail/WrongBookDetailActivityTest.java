/*
 * Drives the subject wrong-book screen under Robolectric against the test server, after
 * wrongAnswersAndCollections has given the second demo user wrong answers and collections. Every
 * test starts from math(), which opens the math subject and waits for its four rows. Helpers then
 * read the rows as "name count" strings, tap a row and pick an option from the dialog it shows, or
 * open the book picker popup. Assertions check the intents started for practice, analysis and
 * export, and the volume that is saved when the screen pauses.
 */
package com.spark.qyt.spark_qyt.ui.wrongbookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.mailshare.MailShareActivity;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookTestBase;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A subject's wrong book: chapters, the book picker, practice or analysis, export. */
public class WrongBookDetailActivityTest extends WrongBookTestBase {

    /**
     * Seeds the server first, so the screen's first load already sees the wrong answers. The wait
     * for exactly four rows is the point where the default volume's rows are bound, and no test
     * reads rows before it.
     */
    private static ActivityController<WrongBookDetailActivity> math() throws Exception {
        wrongAnswersAndCollections();
        ActivityController<WrongBookDetailActivity> c = Robolectric.buildActivity(WrongBookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WrongBookDetailActivity.class)
                        .putExtra("title", "数学").putExtra("subjectId", "sub-math")).setup();
        waitFor(() -> rows(c.get()).size() == 4);
        return c;
    }

    /**
     * Looked up on each call, so rows rebound after a volume change are the ones read.
     */
    private static RecyclerView list(WrongBookDetailActivity a) {
        return a.findViewById(R.id.rv_wrongBookDetailActivity);
    }

    /** Each row as its name and wrong count, e.g. "第一章 5" or "期中测试 1". */
    private static List<String> rows(WrongBookDetailActivity a) {
        // Only laid-out children are read, so the strings reflect what the RecyclerView has on
        // screen.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(a).getChildCount(); i++) {
            View r = list(a).getChildAt(i);
            // Chapter rows and test rows use different title and count ids. The view a row lacks
            // adds "" through text(), so each row reduces to one title, a space and one count.
            rows.add(text(r, R.id.tv_wrongBookDetailActivity_title) + text(r, R.id.tv_wrongBookDetail_title) + " "
                    + text(r, R.id.tv_wrongBookDetailActivity_rlNumber) + text(r, R.id.tv_wrongBookDetailActivity_midNumber));
        }
        return rows;
    }

    /**
     * A missing view gives "" instead of throwing, which is what lets rows() and book() probe ids
     * that a layout may not have.
     */
    private static String text(View view, int id) {
        TextView t = view.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /** The row's tappable part (with its check box in export mode). */
    private static View row(WrongBookDetailActivity a, int index) {
        // Chapter rows have item1 and the other rows item2; in export mode, tapping this part
        // toggles the row's check box.
        View row = list(a).getChildAt(index);
        View chapter = row.findViewById(R.id.arl_wrongBookDetailActivity_item1);
        return chapter != null ? chapter : row.findViewById(R.id.arl_wrongBookDetailActivity_item2);
    }

    /**
     * The intent is peeked and then taken, so it is consumed and the next choose call only sees
     * the one it started itself.
     */
    private static Intent choose(WrongBookDetailActivity a, int index, String choice) {
        click(row(a, index));
        click(dialog(choice));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String book(WrongBookDetailActivity a) {
        return text(a.getWindow().getDecorView(), R.id.tv_wrongBookDetailActivity_class);
    }

    /**
     * Each call taps the book label and returns the newest popup's content, so calling it while
     * the popup is open taps the label again.
     */
    private static View picker(WrongBookDetailActivity a) {
        click(a.findViewById(R.id.tv_wrongBookDetailActivity_class));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void chaptersShowTheirWrongCountsAndOpenPracticeOrAnalysis() throws Exception {
        WrongBookDetailActivity a = math().get();
        assertEquals("七年级上册 (人教版)", book(a));
        // 第二章's count of 2 matches the two questions answered in p-m7a-rj-2-1, q-m201 and q-m202,
        // and 期中测试's 1 matches q-m101.
        assertEquals("[第一章 5, 第二章 2, 期中测试 1, 期末测试 0]", rows(a).toString());

        // Row 1 is 第二章, so the practice bean holds its two wrong questions.
        Intent practice = choose(a, 1, "全部错题练习");
        assertEquals(DoExercisesActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("6 第二章", practice.getStringExtra("type") + " " + practice.getStringExtra("title"));
        assertEquals(2, ((WrongQuestionListBean) practice.getSerializableExtra("bean")).getQuestionList().size());

        // Row 2 is the midterm, whose only wrong question is q-m101.
        Intent midterm = choose(a, 2, "高频错题练习");
        assertEquals("7", midterm.getStringExtra("type"));
        assertEquals("q-m101", ((WrongQuestionListBean) midterm.getSerializableExtra("bean")).getQuestionList().get(0).getId());

        Intent analysis = choose(a, 0, "查看错题解析");
        assertEquals(WrongParsingActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("2 wrongBook", analysis.getStringExtra("type") + " " + analysis.getStringExtra("from"));
        assertEquals(5, ((WrongQuestionListBean) analysis.getSerializableExtra("bean")).getQuestionList().size());
    }

    /** Closing the picker shows the chosen volume's chapters; the choice is saved on leaving. */
    @Test
    public void thePickerChangesVolumeAndEditionAndLeavingSavesTheChoice() throws Exception {
        ActivityController<WrongBookDetailActivity> c = math();
        WrongBookDetailActivity a = c.get();
        // Moving one volume down does not yet change the rows.
        click(picker(a).findViewById(R.id.tv_popWindow_classDown));
        // This second tap on the label leaves the picker, and only then does the screen load the
        // chosen volume, 七年级下册, with its two chapters.
        picker(a);
        waitFor(() -> rows(a).toString().equals("[第五章 0, 第六章 0]"));
        assertEquals("七年级下册 (人教版)", book(a));

        View popup = picker(a);
        click(popup.findViewById(R.id.tv_popWindow_classUp));
        // Going back up a volume and picking the edition at position 1 in the popup's list gives
        // 七年级上册 (北师大版), which has three rows.
        tapRow(popup.findViewById(R.id.rv_popWindow), 1);
        waitFor(() -> rows(a).toString().equals("[第一章 0, 第二章 0, 期中测试 0]"));
        assertEquals("七年级上册 (北师大版)", book(a));

        // Select all covers the rows of the book now shown.
        click(a.findViewById(R.id.tv_toolbar_right1));
        click(a.findViewById(R.id.tv_toolbar_left));
        // Opens the share sheet, and its email button starts MailShareActivity.
        click(a.findViewById(R.id.ll_WrongBookDetailActivity));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.all_dialog_shareEmail));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(MailShareActivity.class.getName(), mail.getComponent().getClassName());
        // The content joins the names of the checked rows with no separator. The midterm shows up
        // as 期中试题 here, while its row reads 期中测试.
        assertEquals("第一章第二章期中试题", mail.getStringExtra("content"));
        assertEquals("全易通七年级上册 (北师大版)错题下载", mail.getStringExtra("subject"));

        // Pausing saves the choice twice. The preference is written at once and is asserted
        // directly, while the server update is awaited with waitFor.
        c.pause();
        assertEquals("ed-m7a-bs", new SPUtils("user").getString("subjectVersionId"));
        waitFor(() -> "ed-m7a-bs".equals(RetrofitUtils.getInstance().retrofitService.getBookList(RetrofitUtils.getHeard(), "sub-math")
                .toBlocking().first().getDefaultBookVersion().getSubjectVersionId()));
    }

    /** A volume chosen in the picker shows its chapters when the picker is left for export. */
    @Test
    public void aVolumeChosenShowsItsChaptersWhenThePickerIsLeftForExport() throws Exception {
        WrongBookDetailActivity a = math().get();
        // The picker is still open when export mode is entered, and leaving it this way must still
        // load the chosen volume.
        click(picker(a).findViewById(R.id.tv_popWindow_classDown));
        click(a.findViewById(R.id.tv_toolbar_right1));
        waitFor(() -> rows(a).toString().equals("[第五章 0, 第六章 0]"));
    }

    /** Nothing checked: the server refuses and nothing is shared; checked rows go into the link. */
    @Test
    public void exportSharesALinkToTheCheckedChapters() throws Exception {
        WrongBookDetailActivity a = math().get();
        // Enters export mode; no row is checked yet.
        click(a.findViewById(R.id.tv_toolbar_right1));
        click(a.findViewById(R.id.ll_WrongBookDetailActivity));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.all_dialog_shareWX));
        settle();
        // getNextStartedActivity returns null when no activity was started after the sheet's
        // button was tapped.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Checks 第二章 and the midterm, the rows at positions 1 and 2.
        click(row(a, 1));
        click(row(a, 2));
        click(sheet.findViewById(R.id.all_dialog_shareWX));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the send intent carrying the link sits inside it
        // under EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.endsWith("share/wrong_book/share-1"));
    }
}
