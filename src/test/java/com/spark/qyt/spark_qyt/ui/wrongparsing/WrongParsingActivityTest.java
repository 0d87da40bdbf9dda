/*
 * Opens the analysis screen in the three ways the app does, from a report, the wrong book and the
 * collection, under Robolectric against the test server. Each question is a ParsingFragment in a
 * ViewPager whose WebView is given HTML through loadDataWithBaseURL. Helpers find a fragment by
 * the tag FragmentPagerAdapter gives it and wait for a page's HTML. They also call the page's
 * JavaScript bridge "qyt" by reflection on a thread of its own, so a bridge method that waits on a
 * dialog can be answered from the test. Tests cover the title and counter, removing, adding, error
 * reports, sharing and collecting. They also cover empty lists, a null entry, 502 pages and an
 * expired login.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookTestBase;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The analysis pages from a report, from the wrong book and from the collection. */
public class WrongParsingActivityTest extends WrongBookTestBase {

    /**
     * One service is shared by all tests; each request takes RetrofitUtils.getHeard() at call
     * time, so it follows the test's latest login.
     */
    private static final RetrofitService API = RetrofitUtils.getInstance().retrofitService;

    /**
     * template() runs first because each page is built from the downloaded template. The screen
     * counts as open once the current item's fragment has its WebView.
     */
    private static WrongParsingActivity open(Intent intent) {
        template();
        WrongParsingActivity a = Robolectric.buildActivity(WrongParsingActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), WrongParsingActivity.class)).setup().get();
        waitFor(() -> web(a, a.vp_wrongparsing.getCurrentItem()) != null);
        return a;
    }

    /** The screen opened from the wrong book on a chapter's wrong questions; no title is none. */
    private static WrongParsingActivity fromWrongBook(WrongQuestionListBean list, String title) {
        // The extras match what the wrong-book screen sends: "bean" as a Serializable, type "2"
        // and from "wrongBook", as WrongBookDetailActivityTest asserts. A null title is put as a
        // null extra.
        Bundle bean = new Bundle();
        bean.putSerializable("bean", list);
        return open(new Intent().putExtras(bean).putExtra("type", "2").putExtra("title", title).putExtra("from", "wrongBook"));
    }

    private static WebView web(WrongParsingActivity a, int page) {
        ParsingFragment f = (ParsingFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_wrongparsing + ":" + page);
        // Null both before the fragment exists and before its view is created, so callers can poll
        // on it.
        return f == null || f.getView() == null ? null : (WebView) f.getView().findViewById(R.id.webview);
    }

    /** The page's HTML once its question is in. */
    private static String page(WrongParsingActivity a, int page) {
        // Waits for the WebView and for data loaded into it, because a page's question arrives
        // after its fragment is shown.
        waitFor(() -> web(a, page) != null && shadowOf(web(a, page)).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web(a, page)).getLastLoadDataWithBaseURL().data;
    }

    /** Calls the bridge "qyt" of page as its page does, on a thread of its own; the call's result. */
    private static FutureTask<Object> js(WrongParsingActivity a, int page, String method, String arg) throws Exception {
        // Waiting for the page first makes sure the bridge is registered and the question is in
        // before the call.
        page(a, page);
        Object bridge = shadowOf(web(a, page)).getJavascriptInterface("qyt");
        Method m = null;
        // The method is matched by name only and is invoked with the single String argument.
        for (Method each : bridge.getClass().getDeclaredMethods()) {
            m = each.getName().equals(method) ? each : m;
        }
        m.setAccessible(true);
        Method call = m;
        // It runs on a new thread because a bridge call may block until a dialog is answered. The
        // test clicks that dialog while the task waits, and get() then yields the method's return
        // value.
        FutureTask<Object> task = new FutureTask<>(() -> call.invoke(bridge, arg));
        new Thread(task).start();
        return task;
    }

    private static String text(WrongParsingActivity a, int id) {
        TextView v = a.findViewById(id);
        // A hidden view reads as "", so a hidden counter makes current plus count the empty
        // string.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    /** The cloze question a report's grid opens at hides the counter, as swiping to it does. */
    @Test
    public void fromAReportThePagesAreTheWrongQuestionsOpenedAtTheChosenOne() throws Exception {
        logIn(DEMO_2);
        ReportBean report = API.reportHistory(RetrofitUtils.getHeard(), "p-m7a-rj-1-1").execute().body().get(0);
        WrongParsingActivity a = open(new Intent().putExtra("reportId", report.id).putExtra("analysis", "1")
                .putExtra("type", "1").putExtra("title", "1.1 正数和负数").putExtra("position", 2).putExtra("fromReport", true));
        assertEquals("错题解析 1.1 正数和负数", text(a, R.id.tv_toolbar_title) + " " + text(a, R.id.tv_title));
        assertEquals(4, a.questionList.size());
        String html = page(a, 2);
        assertTrue(html.contains("\"id\":\"q-m103\"") && html.contains("\"result\":{\"status\":2"));
        assertEquals("", text(a, R.id.current) + text(a, R.id.count));
        a.vp_wrongparsing.setCurrentItem(3);
        // After moving to the last page, the counter shows position + 1 over the list size, which
        // gives 4/4.
        assertEquals("4/4", text(a, R.id.current) + text(a, R.id.count));
    }

    /** Removal asks once: kept on 保留, removed without asking the next time; adding and error reports. */
    @Test
    public void fromTheWrongBookQuestionsAreRemovedAddedReportedAndShared() throws Exception {
        wrongAnswersAndCollections();
        WrongParsingActivity a = fromWrongBook(API.getQuestionList(RetrofitUtils.getHeard(), "ch-m7a-rj-2", "ed-m7a-rj", "1", "1").execute().body(), "第二章");
        assertTrue(page(a, 0).contains("\"id\":\"q-m201\""));

        // The first removal asks the user. Choosing 保留 makes the bridge return false and leaves
        // the question in place.
        FutureTask<Object> keep = js(a, 0, "error_book_remove", "{\"id\":\"q-m201\"}");
        click(dialog("保留"));
        assertEquals(false, keep.get());
        // The second removal does not ask again; it returns true and removes q-m201.
        assertEquals(true, js(a, 0, "error_book_remove", "{\"id\":\"q-m201\"}").get());
        dialog("错题已移除!");
        // 第二章 drops from its two seeded wrong questions to one.
        assertEquals("1", API.getQuestionList(RetrofitUtils.getHeard(), "ch-m7a-rj-2", "ed-m7a-rj", "1", "1").execute().body().getQuestionNum());
        assertEquals(true, js(a, 0, "error_book_add", "{\"id\":\"q-m201\"}").get());
        dialog("错题已添加!");

        // The report is sent from page 1, whose question is q-m202.
        js(a, 1, "question_error", "{\"id\":\"q-m202\",\"type\":\"2\",\"content\":\"答案应为B\"}").get();
        dialog("反馈提交成功!");

        click(a.findViewById(R.id.iv_toolBar_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.all_dialog_shareWX));
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link names the question of the page shown, page 0.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share/question_content/q-m201"));
    }

    /** The collect icon acts on the question of the page shown. */
    @Test
    public void fromTheCollectionQuestionsAreUncollectedAndCollectedAgain() throws Exception {
        wrongAnswersAndCollections();
        QuestionWraaper math = API.getQuestions(RetrofitUtils.getHeard(), "sub-math").execute().body();
        WrongParsingActivity a = open(new Intent().putExtra("type", "3").putExtra("questionWraaper", math));
        // The math collection holds q-m101 and q-m201, so the screen opens at 1/2.
        assertEquals("试题收藏 1/2", text(a, R.id.tv_toolbar_title) + " " + text(a, R.id.current) + text(a, R.id.count));
        click(a.findViewById(R.id.iv_toolBar_right_collection));
        dialog("收藏已取消");
        a.vp_wrongparsing.setCurrentItem(1);
        click(a.findViewById(R.id.iv_toolBar_right_collection));
        // The status changes after the server answers, hence the wait.
        waitFor(() -> "0".equals(a.questionList.get(1).collectionStatus));
        // With q-m101 and q-m201 both uncollected, the server's math collection is empty.
        assertTrue(API.getQuestions(RetrofitUtils.getHeard(), "sub-math").execute().body().questionList.isEmpty());
        click(a.findViewById(R.id.iv_toolBar_right_collection));
        dialog("已收藏");
        assertEquals("q-m201", API.getQuestions(RetrofitUtils.getHeard(), "sub-math").execute().body().questionList.get(0).id);
    }

    /**
     * Sharing from a report with no wrong question and collecting from a subject with no collected
     * question any more do nothing; a null wrong-book entry is a page with the counter.
     */
    @Test
    public void noQuestionOrANullEntryCrashesNothing() throws Exception {
        // The first demo user has no wrong question in this report, so the share and collect taps
        // below have nothing to act on.
        logIn(DEMO);
        String report = API.reportHistory(RetrofitUtils.getHeard(), "p-m7a-rj-1-1").execute().body().get(0).id;
        WrongParsingActivity a = Robolectric.buildActivity(WrongParsingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WrongParsingActivity.class).putExtra("reportId", report).putExtra("analysis", "1").putExtra("type", "1")).setup().get();
        settle();
        click(a.findViewById(R.id.iv_toolBar_right));
        assertNull(ShadowDialog.getLatestDialog());
        QuestionWraaper none = API.getQuestions(RetrofitUtils.getHeard(), "sub-math").execute().body();
        click(Robolectric.buildActivity(WrongParsingActivity.class, new Intent(RuntimeEnvironment.getApplication(), WrongParsingActivity.class)
                .putExtra("type", "3").putExtra("questionWraaper", none)).setup().get().findViewById(R.id.iv_toolBar_right_collection));

        wrongAnswersAndCollections();
        WrongQuestionListBean list = API.getQuestionList(RetrofitUtils.getHeard(), "ch-m7a-rj-2", "ed-m7a-rj", "1", "1").execute().body();
        // A null first entry makes three pages, and the counter still reads 1/3 on it.
        list.getQuestionList().add(0, null);
        WrongParsingActivity b = fromWrongBook(list, null);
        assertEquals("1/3", text(b, R.id.current) + text(b, R.id.count));
    }

    /** A gateway's error page instead of an answer leaves the page empty and the report unconfirmed. */
    @Test
    public void aGatewayErrorPageCrashesNothing() throws Exception {
        wrongAnswersAndCollections();
        WrongParsingActivity a = fromWrongBook(API.getQuestionList(RetrofitUtils.getHeard(), "ch-m7a-rj-1", "ed-m7a-rj", "1", "1").execute().body(), null);
        // Waiting for page 1 makes sure pages 0 and 1 have loaded before the server starts
        // answering 502.
        page(a, 1);
        String gateway = "<html><body><h1>502 Bad Gateway</h1></body></html>";
        server.answer("POST /v1/analysis/error", 502, gateway);
        server.answer("GET /v1/analysis/questions/" + a.questionList.get(3).id, 502, gateway);
        js(a, 0, "question_error", "{\"id\":\"q-m101\",\"type\":\"2\",\"content\":\"答案应为B\"}").get();
        // Moving to page 2 makes the pager create its neighbour, page 3, whose question fetch now
        // gets the error page.
        a.vp_wrongparsing.setCurrentItem(2);
        waitFor(() -> web(a, 3) != null);
        settle();
        assertNull(shadowOf(web(a, 3)).getLastLoadDataWithBaseURL());
        // No dialog means the failed error report got no success message.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() throws Exception {
        logIn(DEMO);
        String report = API.reportHistory(RetrofitUtils.getHeard(), "p-m7a-rj-1-1").execute().body().get(0).id;
        // Overwriting the stored token makes the screen's first request fail as an expired login.
        new SPUtils("user").putString("token", "expired");
        WrongParsingActivity a = Robolectric.buildActivity(WrongParsingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WrongParsingActivity.class).putExtra("reportId", report).putExtra("analysis", "2").putExtra("type", "1")).setup().get();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您的身份已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
