package com.spark.qyt.spark_qyt.ui.exercise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.TestRequestBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.home.HomePresenter;
import com.spark.qyt.spark_qyt.utils.OssUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Base of the exercise and report tests; the question page's part is played through its bridge "qyt". */
public abstract class PaperTest extends ServerTest {

    /** The page templates on the device, fetched as the main screen fetches them. */
    protected static void templates() {
        new HomePresenter().downloadTemplates();
        waitFor(PaperTest::haveTemplates);
    }

    protected static boolean haveTemplates() {
        return new File(OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_EXERCISE).getPath()).exists() && new File(OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_ANALYSIS).getPath()).exists();
    }

    /** The exercise screen started with extras (name, value, ...), its pages built. */
    protected static DoExercisesActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoExercisesActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(intent);
    }

    protected static DoExercisesActivity open(Intent intent) {
        DoExercisesActivity a = Robolectric.buildActivity(DoExercisesActivity.class, intent).setup().get();
        waitFor(() -> a.adapter.getCount() > 0);
        return a;
    }

    protected static View view(DoExercisesActivity a, int page) {
        return a.adapter.getItem(page).getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Turns the page as a swipe does; the host draws nothing, so computeScroll ends the scroll here. */
    protected static void swipe(DoExercisesActivity a, int page) {
        a.mvpDoExerciseContainer.setCurrentItem(page, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.mvpDoExerciseContainer.computeScroll();
        a.mvpDoExerciseContainer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the page's question is in its WebView. */
    protected static void loaded(DoExercisesActivity a, int page) {
        waitFor(() -> view(a, page) != null && shadowOf(web(a, page)).getLastLoadDataWithBaseURL() != null);
    }

    protected static WebView web(DoExercisesActivity a, int page) {
        return view(a, page).findViewById(R.id.wv_exerciseFragment);
    }

    /** The page calls the bridge's method, on a thread of its own as the WebView does; its result. */
    protected static String js(DoExercisesActivity a, int page, String method, String... args) throws Exception {
        loaded(a, page);
        Object bridge = shadowOf(web(a, page)).getJavascriptInterface("qyt");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                FutureTask<Object> call = new FutureTask<>(() -> m.invoke(bridge, (Object[]) args));
                new Thread(call).start();
                Object result = call.get();
                waitFor(() -> true);
                return (String) result;
            }
        }
        throw new AssertionError(method);
    }

    /** A choice question's page: one call per tapped option. */
    protected static void tap(DoExercisesActivity a, int page, String question, String type, String... options) throws Exception {
        for (String o : options) {
            js(a, page, "choose_option", "{\"id\":\"" + question + "\",\"type\":\"" + type
                    + "\",\"optionList\":[{\"optionId\":\"" + o + "\"}]}");
        }
    }

    /** A cloze question's page: one call per filled blank. */
    protected static void fill(DoExercisesActivity a, int page, String question, String blank, String value) throws Exception {
        js(a, page, "choose_option", "{\"id\":\"" + question + "\",\"type\":\"3\",\"clozeList\":[{\"id\":\""
                + blank + "\",\"optionId\":\"" + value + "\",\"rightStatus\":\"\"}]}");
    }

    /** Hands in from the answer sheet, whose dialog says message; the report screen's intent. */
    protected static Intent submit(DoExercisesActivity a, String message) {
        int last = a.adapter.getCount() - 1;
        swipe(a, last);
        view(a, last).findViewById(R.id.tv_submit).performClick();
        dialog(message).findViewById(R.id.tv_closeSelfDialog_yes).performClick();
        waitFor(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The window of the dialog on show that shows text, once there is one. */
    protected static View dialog(String text) {
        waitFor(() -> showing(text) != null);
        return showing(text);
    }

    private static View showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** Clicks the view under root that shows text, then lets the screen react. */
    protected static void click(View root, String text) {
        find(root, text).performClick();
        waitFor(() -> true);
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Every text shown under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) list.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    /** The user's reports on a paper, newest first. */
    protected static List<ReportBean> history(String paperId) throws Exception {
        return RetrofitUtils.getInstance().retrofitService.reportHistory(RetrofitUtils.getHeard(), paperId).execute().body();
    }

    /** Hands in an answer sheet (TestRequestBean JSON); its report. */
    protected static ReportBean handIn(String sheet) throws Exception {
        return RetrofitUtils.getInstance().retrofitService.jiaoJuan(RetrofitUtils.getHeard(),
                new Gson().fromJson(sheet, TestRequestBean.class)).execute().body();
    }

    /** A report screen started as the exercise screen starts it. */
    protected static <T extends Activity> T report(Class<T> screen, ReportBean report, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportBean", report);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtras(bundle).putExtra("title", title)).setup().get();
    }

    /** Taps WeChat in the share sheet on show; the text handed to the share chooser. */
    protected static String shared(Activity a) {
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.all_dialog_shareWX).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
