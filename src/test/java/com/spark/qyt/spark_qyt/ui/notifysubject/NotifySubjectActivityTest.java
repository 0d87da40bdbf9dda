/*
 * Tests that NotifySubjectActivity shows a banner page. The activity is started with banner id
 * "b-2" and type "1", and the test checks the toolbar title. It checks that the WebView loaded the
 * page address built from the api_root string. It checks that the Authorization header came from
 * RetrofitUtils.getHeard(). The same request is then sent to the test server with OkHttp to
 * confirm it returns the page, and finally the share dialog's first option is tapped.
 */
package com.spark.qyt.spark_qyt.ui.notifysubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** A banner's page from the server, with the token, and its share. */
public class NotifySubjectActivityTest extends ServerTest {

    @Test
    public void aBannerPageLoadsFromTheServerWithTheTokenAndIsShared() throws Exception {
        logIn(DEMO);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NotifySubjectActivity.class)
                .putExtra("id", "b-2").putExtra("type", "1");
        NotifySubjectActivity activity = Robolectric.buildActivity(NotifySubjectActivity.class, start).setup().get();
        assertEquals("详情", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        // The expected address is api_root followed by "webview/banners/" and the id extra, so the
        // id "b-2" ends it with "webview/banners/b-2".
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_root) + "webview/banners/b-2";
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals(RetrofitUtils.getHeard(), web.getLastAdditionalHttpHeaders().get("Authorization"));
        // What the server gives the WebView for that address and header.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url)
                .header("Authorization", RetrofitUtils.getHeard()).build()).execute()) {
            // The body can be read only once. The try-with-resources around it closes the response
            // whether or not the assertion passes.
            assertTrue(page.body().string().contains("<h1>期中复习专题</h1>"));
        }

        activity.findViewById(R.id.iv_toolBar_right).performClick();
        // Idling the main looper runs the work posted by the click, so the share dialog exists
        // before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.all_dialog_shareWX).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser, and the share intent itself is nested in it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the banner title, a newline, then the share link ending in the banner
        // id.
        assertEquals("抓取banner标题\nhttp://news.example/v1/share/banners/b-2", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
