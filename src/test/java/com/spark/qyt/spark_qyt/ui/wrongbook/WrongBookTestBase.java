package com.spark.qyt.spark_qyt.ui.wrongbook;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.home.HomePresenter;
import com.spark.qyt.spark_qyt.utils.OssUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the wrong-book, analysis and collection tests: the second demo user with wrong answers
 * in both chapters and the midterm of 七年级上册 math (人教版) and in English, and collected
 * questions in two subjects.
 */
public abstract class WrongBookTestBase extends ServerTest {

    protected static void wrongAnswersAndCollections() throws Exception {
        logIn(DEMO_2);
        // What the password login stores with the profile; the analysis page reads it.
        new SPUtils("user").putString("removeWrongStatus", RetrofitUtils.getInstance().retrofitService
                .getUserInfo(RetrofitUtils.getHeard()).toBlocking().first().getRemoveWrongStatus());
        answer("p-m7a-rj-2-1", "q-m201", "B", "q-m202", "B");
        answer("p-m7a-rj-mid", "q-m101", "A");
        answer("p-e7a-rj-1-1", "q-e101", "B");
        for (String q : new String[]{"q-m101", "q-m201", "q-e101"}) {
            RetrofitUtils.getInstance().retrofitService.collection(RetrofitUtils.getHeard(), q).execute();
        }
    }

    /** Hands in paper with one chosen option per question (id, option, ...). */
    private static void answer(String paper, String... choices) throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < choices.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"id\":\"").append(choices[i])
                    .append("\",\"optionList\":[{\"optionId\":\"").append(choices[i + 1]).append("\"}]}");
        }
        new OkHttpClient().newCall(new Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.api_root) + "answer")
                .header("Authorization", RetrofitUtils.getHeard())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"paperId\":\"" + paper
                        + "\",\"useTime\":\"60\",\"topicList\":[{\"questionList\":[" + list + "]}]}")).build()).execute().close();
    }

    /** The analysis page template on the device, fetched as the main screen fetches it. */
    protected static void template() {
        new HomePresenter().downloadTemplates();
        waitFor(() -> new File(OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_ANALYSIS).getPath()).exists());
    }

    /** The view showing text in a dialog on show, once there is one. */
    protected static View dialog(String text) {
        waitFor(() -> showing(text) != null);
        return showing(text);
    }

    private static View showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View found = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
