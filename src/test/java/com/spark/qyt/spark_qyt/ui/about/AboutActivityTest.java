/*
 * Follows a logged-in user from settings to the about screen and on to the upgrade download. The
 * home screen is opened first and the test waits for SpUtils.getCode, because the about screen
 * shows the version the home screen fetched; the contact text arrives from the server after that.
 * Clicking the upgrade check raises an alert dialog whose positive button queues a download
 * request, and the test then fetches that request's address itself to show the server serves the
 * file.
 */
package com.spark.qyt.spark_qyt.ui.about;

import static com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;
import com.spark.qyt.spark_qyt.ui.systemset.SetActivity;
import com.spark.qyt.spark_qyt.utils.SpUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** About: contacts, the version the main screen fetched, the newer version downloaded. */
public class AboutActivityTest extends AccountTest {

    @Test
    public void aboutShowsContactsAndVersionAndDownloadsTheNewerVersion() throws Exception {
        logIn(DEMO);
        Robolectric.setupActivity(HomeActivity.class);
        // getCode stays null until the home screen's version request has answered and its result
        // is stored.
        waitFor(() -> SpUtils.getCode() != null);
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        click(set, R.id.tv_about);
        AboutActivity about = open(AboutActivity.class, shadowOf(set).getNextStartedActivity());
        waitFor(() -> text(about, R.id.tv_qq).equals("客服: 800012345"));
        assertEquals("版本2", text(about, R.id.tv_version));

        click(about, R.id.tv_check_upgrade);
        // The dialog appears only after the server answers the check, hence waitFor rather than a
        // single idle.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work on the main looper run before the download manager is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE));
        // Index 0 is the first request queued with this download manager in the test.
        String apk = shadowOf(downloads.getRequest(0)).getUri().toString();
        assertEquals(about.getString(R.string.api_root) + "static/apk/study-2.0.0.apk", apk);
        // A separate OkHttp client without a token checks that the queued address answers with
        // status 200.
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(apk).build()).execute()) {
            assertEquals(200, file.code());
        }
    }
}
