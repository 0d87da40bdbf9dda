/*
 * Exercises the math subject page: its chapter list, midterm and final rows, volume and edition
 * picker, paper dialog and the screens it opens. It also provides static helpers that other screen
 * tests import: stars, next, post and quit. Each test logs in and may seed server state by posting
 * answers or a mid-save. The test then opens the page through the private open helper, which waits
 * for the expected chapter names and lets the start-up requests settle. Navigation is checked by
 * taking the next started intent and comparing its component and extras. Steps within a test build
 * on each other; for example, the edition switch applies to the volume chosen just before it.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.bean.DefaultBookVersionBean;
import com.spark.qyt.spark_qyt.bean.MidSaveRequest;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.ability.AbilityActivity;
import com.spark.qyt.spark_qyt.ui.atlas.AtlasActivity;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.ui.section.SectionActivity;
import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyActivity;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The subject page. */
public class SourceTestActivityTest extends ServerTest {

    /** The stars a rating bar shows. */
    public static float stars(View ratingBar) {
        // Reads the rating bar's private mStar field by reflection, so it depends on that field
        // name; the float comes from the generic return type.
        return ReflectionHelpers.getField(ratingBar, "mStar");
    }

    /** The next screen started from an activity: checked and returned. */
    public static Intent next(Activity from, Class<?> screen) {
        // A click may start the next screen only after a server reply, so the start is awaited;
        // getNextStartedActivity then consumes it, and a later call sees the following start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when a different screen was started, comparing by class name.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** POSTs JSON with the stored token, as the exercise screen does. */
    public static void post(String path, String json) throws Exception {
        // Plain OkHttp rather than the Retrofit service: the URL is the api_root resource plus
        // path, and the Authorization header is what RetrofitUtils.getHeard returns for the stored
        // login, so a logIn must come first; the response is closed straight away.
        new OkHttpClient().newCall(new Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.api_root) + path)
                .header("Authorization", RetrofitUtils.getHeard())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    /** Leaves a paper unfinished, as quitting the exercise screen does; returns the saved answers. */
    public static String quit(String paperId) throws Exception {
        MidSaveRequest save = new MidSaveRequest();
        save.setPaperId(paperId);
        // The saved data carries an empty topic list, and the returned string is what the exercise
        // screen should later receive as its "history" extra.
        save.setDataJson("{\"paperId\":\"" + paperId + "\",\"topicList\":[]}");
        // execute runs synchronously, so the mid-save is on the server before quit returns.
        RetrofitUtils.getInstance().retrofitService.midSave(RetrofitUtils.getHeard(), save).execute();
        return save.getDataJson();
    }

    private static ActivityController<SourceTestActivity> open(List<String> chapters) {
        // sId picks the subject, and title is passed on unchanged to the chapter and atlas screens
        // opened from here.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SourceTestActivity.class)
                .putExtra("sId", "sub-math").putExtra("title", "数学");
        ActivityController<SourceTestActivity> c = Robolectric.buildActivity(SourceTestActivity.class, start).setup();
        RecyclerView list = c.get().findViewById(R.id.rv_sourceTestActivity);
        // Matching the caller's chapter names lets a test wait for a particular volume to load,
        // not just any list.
        waitFor(() -> texts(list, R.id.tv_sourceTestItem_name).equals(chapters));
        settle();   // the screen asks twice as it starts (create, resume): the later answers must land before a switch
        return c;
    }

    private static String classText(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_sourceTestActivity_class)).getText().toString();
    }

    /**
     * The picker switches the volume (chapters and the midterm/final rows follow) and the edition;
     * leaving saves the choice, and the next visit opens on it.
     */
    @Test
    public void thePickerSwitchesVolumeAndEditionAndTheChoiceComesBack() throws Exception {
        logIn(DEMO);
        ActivityController<SourceTestActivity> c = open(Arrays.asList("有理数", "整式的加减"));
        SourceTestActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rv_sourceTestActivity);
        // The label reads grade, volume, then edition in parentheses.
        assertEquals("七年级 上册 (人教版)", classText(a));
        assertEquals(Arrays.asList("第一章", "第二章"), texts(list, R.id.tv_sourceTestItem_title));
        // Each row shows a count and a "/2" total: 1 for the first chapter and 0 for the second.
        assertEquals(Arrays.asList("1", "0"), texts(list, R.id.tv_sourceTestItem_rlNumber));
        assertEquals(Arrays.asList("/2", "/2"), texts(list, R.id.tv_sourceTestItem_number));
        View mid = a.findViewById(R.id.rl_sourceTestActivity_midterm);
        View fin = a.findViewById(R.id.rl_sourceTestActivity_final);
        // The midterm and final rows become visible only after their own load, so visibility is
        // awaited rather than asserted.
        waitFor(() -> mid.getVisibility() == View.VISIBLE && fin.getVisibility() == View.VISIBLE);

        click(a.findViewById(R.id.tv_sourceTestActivity_class));
        // The picker is a PopupWindow, not a dialog, so it is taken from the application shadow's
        // latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        assertEquals("七年级 上册", ((TextView) pop.findViewById(R.id.tv_popWindow_classUp)).getText().toString());
        // The icon beside the upper volume marks it as the current one.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.iv_popWindow_classUp).getVisibility());
        RecyclerView books = pop.findViewById(R.id.rv_popWindow);
        assertEquals(Arrays.asList("人教版", "北师大版"), texts(books, R.id.tv_popWindow_bookName));

        // Switching to the lower volume reloads the chapters and hides the midterm and final rows.
        click(pop.findViewById(R.id.tv_popWindow_classDown));
        waitFor(() -> texts(list, R.id.tv_sourceTestItem_name).equals(Arrays.asList("相交线与平行线", "实数")));
        assertEquals("七年级 下册 (人教版)", classText(a));
        waitFor(() -> mid.getVisibility() == View.GONE && fin.getVisibility() == View.GONE);

        // Choosing the second edition closes the popup at once while the list reloads later; the
        // volume stays 下册.
        tapRow(books, 1);
        assertFalse(popup.isShowing());
        waitFor(() -> texts(list, R.id.tv_sourceTestItem_name).equals(Arrays.asList("整式的乘除", "相交线与平行线")));
        assertEquals("七年级 下册 (北师大版)", classText(a));

        // Pausing is what is expected to save the choice, so the server's default book version is
        // polled until it names the new edition id.
        c.pause();
        waitFor(() -> {
            DefaultBookVersionBean chosen = RetrofitUtils.getInstance().retrofitService
                    .getBookList(RetrofitUtils.getHeard(), "sub-math").toBlocking().first().getDefaultBookVersion();
            return chosen != null && "ed-m7b-bs".equals(chosen.getSubjectVersionId());
        });
        // A new page opens directly on the saved volume and edition.
        assertEquals("七年级 下册 (北师大版)", classText(open(Arrays.asList("整式的乘除", "相交线与平行线")).get()));
    }

    /**
     * A finished midterm shows its stars and offers report or retry; a final left unfinished opens
     * the exercise screen on the saved answers; a chapter opens its page, the atlas row the atlas.
     */
    @Test
    public void aFinishedPaperOffersReportOrRetryAndAnUnfinishedOneResumes() throws Exception {
        logIn(DEMO);
        // The midterm is submitted in full so it counts as finished; the test expects this answer
        // sheet to give exactly one star.
        post("answer", "{\"paperId\":\"p-m7a-rj-mid\",\"useTime\":\"600\",\"topicList\":[{\"questionList\":["
                + "{\"id\":\"q-m101\",\"optionList\":[{\"optionId\":\"B\"}]},{\"id\":\"q-m106\",\"optionList\":[{\"optionId\":\"A\"}]}]}]}");
        // The final is left with a mid-save; the returned string is compared with the history
        // extra further down.
        String saved = quit("p-m7a-rj-final");
        SourceTestActivity a = open(Arrays.asList("有理数", "整式的加减")).get();
        View mid = a.findViewById(R.id.rl_sourceTestActivity_midterm);
        // The stars arrive only after the paper state loads, so the test waits for them.
        waitFor(() -> stars(a.findViewById(R.id.rb_sourceTestActivity_midterm)) == 1f);

        click(mid);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("七年级上册 期中测试", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("1/1", ((TextView) dialog.findViewById(R.id.tv_dialog_number)).getText().toString());
        // The left button opens the report for the same paper id and dismisses the dialog.
        click(dialog.findViewById(R.id.tv_dialog_left));
        Intent report = next(a, ReportZActivity.class);
        assertEquals("p-m7a-rj-mid", report.getStringExtra("paperId"));
        assertFalse(dialog.isShowing());

        // The dialog is opened again because the left button closed it; the right button restarts
        // the paper as type "3" and passes the dialog title through.
        click(mid);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        Intent retry = next(a, DoExercisesActivity.class);
        assertEquals("p-m7a-rj-mid", retry.getStringExtra("paperId"));
        assertEquals("3", retry.getStringExtra("type"));
        assertEquals("七年级上册 期中测试", retry.getStringExtra("title"));

        // An unfinished paper skips the dialog and opens the exercise screen directly as type "4",
        // carrying the saved answers.
        click(a.findViewById(R.id.rl_sourceTestActivity_final));
        Intent resume = next(a, DoExercisesActivity.class);
        assertEquals("p-m7a-rj-final", resume.getStringExtra("paperId"));
        assertEquals("4", resume.getStringExtra("type"));
        assertEquals("期末测试", resume.getStringExtra("title"));
        assertEquals(saved, resume.getStringExtra("history"));

        // Row 1 is the second chapter; the page passes along its own subject id and title.
        tapRow(a.findViewById(R.id.rv_sourceTestActivity), 1);
        Intent chapter = next(a, SectionActivity.class);
        assertEquals("ch-m7a-rj-2", chapter.getStringExtra("chapterId"));
        assertEquals("sub-math", chapter.getStringExtra("subjectId"));
        assertEquals("数学", chapter.getStringExtra("title"));

        click(a.findViewById(R.id.rl_sourceTestActivity_atlas));
        Intent atlas = next(a, AtlasActivity.class);
        // The atlas receives the edition id under the key "subjectId", not the subject id.
        assertEquals("ed-m7a-rj", atlas.getStringExtra("subjectId"));
        assertEquals("数学", atlas.getStringExtra("title"));
    }

    /** A subject with a single volume, 下册: the picker opens on it and its first label switches to it. */
    @Test
    public void aSingleLowerVolumeOpensInThePicker() {
        logIn(DEMO);
        // The book-version request is answered with a single volume, 下册, holding one edition.
        server.answer("GET /v1/gradation/book_version", 200, "{\"bookVersionList\":[{\"id\":\"vol-m7b\",\"name\":\"下册\","
                + "\"subjectVersionList\":[{\"id\":\"ed-m7b-rj\",\"name\":\"人教版\"}]}]}");
        SourceTestActivity a = open(Arrays.asList("相交线与平行线", "实数")).get();
        click(a.findViewById(R.id.tv_sourceTestActivity_class));
        // With only one volume, the upper label is the one that selects it, so tapping classUp
        // still lands on 下册.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popWindow_classUp));
        assertEquals("七年级 下册 (人教版)", classText(a));
    }

    /** A load the server refuses closes the loading dialog and says so. */
    @Test
    public void aFailedLoadClosesTheLoadingDialog() {
        logIn(DEMO);
        Robolectric.buildActivity(SourceTestActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SourceTestActivity.class).putExtra("sId", "sub-none")).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must also close on failure, and the toast is expected to carry the
        // status 400.
        waitFor(() -> !loading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400"));
    }

    /** A stored token the server no longer knows: each study screen asking the server opens login. */
    @Test
    public void aStaleLoginSendsTheStudyScreensToLogin() {
        // A stored token the server rejects; there is deliberately no logIn call.
        new SPUtils("user").putString("token", "expired");
        expectLogin(SourceTestActivity.class, "sId", "sub-math");
        expectLogin(SectionActivity.class, "chapterId", "ch-m7a-rj-1");
        expectLogin(AtlasActivity.class, "subjectId", "ed-m7a-rj");
        expectLogin(SelfStudyActivity.class, "id", "ch-m7a-rj-1");
        expectLogin(AbilityActivity.class);
        // showedToast matches any toast shown during the test, not just the latest one.
        assertTrue(ShadowToast.showedToast("您的身份已过期，请重新登录"));
    }

    /**
     * The extras are key and value in turn, so the array length must be even, or extras[i + 1]
     * runs past the end.
     */
    private static void expectLogin(Class<? extends Activity> screen, String... extras) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            start.putExtra(extras[i], extras[i + 1]);
        }
        // Each screen is set up in turn and must start LoginActivity; next fails if any other
        // screen starts.
        next(Robolectric.buildActivity(screen, start).setup().get(), LoginActivity.class);
    }
}
