/*
 * Runs the atlas screen for one edition and the knowledge map it opens, and provides page and
 * share, which other screen tests reuse for their WebView pages and WeChat sharing. The atlas rows
 * come from the server; tapping the first row starts KnowledgeMapActivity with the chapter id,
 * edition id and title, and that screen is then built from the captured intent. Its page is
 * checked for lines of the server's HTML that depend on the user's answers, its shared text for
 * the title and share address, and its two bottom buttons for the screens and extras they start.
 */
package com.spark.qyt.spark_qyt.ui.atlas;

import static com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapActivity;
import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyActivity;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailActivity;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The knowledge atlas of an edition and a chapter's knowledge map page. */
public class AtlasActivityTest extends ServerTest {

    /** The page a WebView screen loads from the API root with the token, as the server gives it. */
    public static String page(Activity a, String path) throws Exception {
        // The shadow records what the screen asked the WebView to load, which the next two asserts
        // check.
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webview));
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_root) + path;
        assertEquals(url, web.getLastLoadedUrl());
        // The screen must send the same Authorization value getHeard returns for the stored token.
        assertEquals(RetrofitUtils.getHeard(), web.getLastAdditionalHttpHeaders().get("Authorization"));
        // The page is fetched separately with that header so its body can be checked;
        // try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url)
                .header("Authorization", RetrofitUtils.getHeard()).build()).execute()) {
            return page.body().string();
        }
    }

    /** Shares through the toolbar icon to WeChat: the text handed on. */
    public static String share(Activity a) {
        // The icon click opens the share dialog, whose WeChat item is clicked next.
        click(a.findViewById(R.id.iv_toolBar_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.all_dialog_shareWX).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, which is unwrapped here to
        // read its text.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The success toast must already be shown once the share has been started.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Atlas rows -> the map page (the user's grasp), share, self study, wrong book. */
    @Test
    public void theAtlasOpensAChaptersMapPageWhichSharesAndLeadsOn() throws Exception {
        logIn(DEMO);
        // subjectId carries the edition id; the map intent checked below must pass it on
        // unchanged.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AtlasActivity.class)
                .putExtra("subjectId", "ed-m7a-rj").putExtra("title", "数学");
        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class, start).setup().get();
        RecyclerView list = atlas.findViewById(R.id.rv_AtlasActivity);
        // Waits until both chapter rows are shown, then checks their titles and names in list
        // order.
        waitFor(() -> texts(list, R.id.tv_sourceTestItem_title).size() == 2);
        assertEquals(Arrays.asList("第一章", "第二章"), texts(list, R.id.tv_sourceTestItem_title));
        assertEquals(Arrays.asList("有理数", "整式的加减"), texts(list, R.id.tv_sourceTestItem_name));
        // tapRow sends a down and an up touch at the row's centre, since the list reacts to
        // touches rather than to performClick.
        tapRow(list, 0);
        Intent open = next(atlas, KnowledgeMapActivity.class);
        assertEquals("ch-m7a-rj-1", open.getStringExtra("id"));
        assertEquals("ed-m7a-rj", open.getStringExtra("subjectId"));
        assertEquals("数学", open.getStringExtra("title"));

        KnowledgeMapActivity map = Robolectric.buildActivity(KnowledgeMapActivity.class, open).setup().get();
        assertEquals("知识图谱", ((TextView) map.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // page asserts the WebView loaded this path with the token, then returns the server's HTML
        // for it.
        String html = page(map, "webview/knowledge_map/ch-m7a-rj-1");
        assertTrue(html.contains("<h1>第一章 有理数 知识图谱</h1>"));
        assertTrue(html.contains("1.1 正数和负数 <span class=\"muted\">已完成</span>"));
        assertTrue(html.contains("<p><b>数轴</b> <span class=\"muted\">重难点</span></p>"));
        assertTrue(html.contains("<p>掌握度 100%</p>"));
        // The shared text is the screen's title constant, a line break, then the share address
        // built from the user id and chapter id.
        assertEquals(KnowledgeMapActivity.KNOWLEDGEMAPTITLE + "\nhttp://api.example/v1/share/knowledge_map/u-1001/ch-m7a-rj-1",
                share(map));

        // The self-study button passes only the chapter id, while the wrong-book button below
        // passes the edition id and title instead.
        click(map.findViewById(R.id.rb_self_study_suggest));
        assertEquals("ch-m7a-rj-1", next(map, SelfStudyActivity.class).getStringExtra("id"));
        click(map.findViewById(R.id.rb_error_set));
        Intent wrong = next(map, WrongBookDetailActivity.class);
        assertEquals("ed-m7a-rj", wrong.getStringExtra("subjectId"));
        assertEquals("数学", wrong.getStringExtra("title"));
    }
}
