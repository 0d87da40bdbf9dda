/*
 * Drives the feedback screen as a logged-in user and checks what reaches the test server. Two
 * photos are attached through the album dialog, then a send with no description must post nothing.
 * A send with a description must arrive with that text and two image links, each of which fetches
 * with status 200. A second test overrides the suggest endpoint's answer and expects the failure
 * toast.
 */
package com.spark.qyt.spark_qyt.ui.feedback;

import static com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivityTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback text with photos, uploaded and sent; empty text refused. */
public class FeedbackActivityTest extends AccountTest {

    /**
     * Attaches one picture without a real gallery. The button opens a dialog whose album entry
     * starts a pick-for-result, and the result is then delivered back as RESULT_OK with a 640×480
     * picture made by PersonalInfoActivityTest.picture. The same helper fills the first image slot
     * and the add-photo button.
     */
    private static void addPhoto(FeedbackActivity feedback, int button, String name) throws Exception {
        click(feedback, button);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(picture(feedback, name, 640, 480)));
    }

    @Test
    public void emptyTextIsRefusedAndTextWithTwoPhotosIsSent() throws Exception {
        logIn(DEMO);
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        addPhoto(feedback, R.id.iv_img, "1");
        addPhoto(feedback, R.id.iv_add_photo, "2");
        click(feedback, R.id.tv_send);
        assertEquals("请描述你的问题!", ShadowToast.getTextOfLatestToast());
        // Lets pending work finish, so the empty check below would catch any post the refused send
        // might still have made.
        settle();
        assertTrue(server.feedback().isEmpty());

        type(feedback, R.id.et_problem_desc, "错题本导出后打不开");
        click(feedback, R.id.tv_send);
        waitFor(() -> !server.feedback().isEmpty());
        Map<String, Object> sent = server.feedback().get(0);
        assertEquals("错题本导出后打不开", sent.get("content"));
        List<?> imgs = (List<?>) sent.get("imgs");
        assertEquals(2, imgs.size());
        for (Object img : imgs) {   // each link opens its uploaded picture
            try (Response stored = new OkHttpClient().newCall(new Request.Builder()
                    .url(img.toString()).build()).execute()) {
                assertEquals(200, stored.code());
            }
        }
        // Once the dialog shows, two seconds of main-looper time are run, after which the activity
        // must already be finishing.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackThatCannotBeSentIsToldSo() {
        logIn(DEMO);
        // Overrides the suggest endpoint's answer before the screen opens; with it in place the
        // send is expected to end in the failure toast.
        server.answer("POST /v1/fragment/suggest", 0, null);
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        type(feedback, R.id.et_problem_desc, "错题本导出后打不开");
        click(feedback, R.id.tv_send);
        waitFor(() -> "发送失败!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
