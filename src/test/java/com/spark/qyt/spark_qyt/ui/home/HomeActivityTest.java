/*
 * Checks the main screen against the test server. It covers the home tab's daily counts, header
 * name, subject grid and banners, and where each tap leads. It also checks that a fresh account
 * with no chosen subjects gets a default three saved, what a guest sees while the server refuses
 * calls, and that the bottom tabs keep exactly one fragment visible. Helpers build the activity
 * and wait until every grid item is laid out, read texts, and take the next started intent after
 * checking its target class.
 */
package com.spark.qyt.spark_qyt.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.bean.RegisterBean;
import com.spark.qyt.spark_qyt.bean.SendCodeBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.mine.MineFragment;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectActivity;
import com.spark.qyt.spark_qyt.ui.rank.RankActivity;
import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivity;
import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectActivity;
import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectActivityTest;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookFragment;
import com.spark.qyt.spark_qyt.utils.EncryptUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main screen's tabs and the home tab. */
public class HomeActivityTest extends ServerTest {

    /**
     * Waits for more than one item and for every adapter item to have a child view. Later reads of
     * rows and of the footer then find laid-out views; with three subjects the footer is child 3.
     */
    private static HomeActivity home() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rv_homeFragment);
        waitFor(() -> grid.getAdapter().getItemCount() > 1 && grid.getChildCount() == grid.getAdapter().getItemCount());
        return activity;
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Subject names shown in the grid (the footer has none). */
    private static List<String> subjects(HomeActivity activity) {
        return texts(activity.findViewById(R.id.rv_homeFragment), R.id.tv_courseItem_title);
    }

    /**
     * Idles the main looper first, so a click handler posted to it has started its activity before
     * the intent is taken. Fails if the target is another screen.
     */
    private static Intent next(HomeActivity activity, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeShowsTodayBannersAndTheChosenSubjectsAndOpensTheirPages() throws Exception {
        logIn(DEMO);
        // Today: two questions of a paper answered in 150 s.
        new OkHttpClient().newCall(new Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.api_root) + "answer")
                .header("Authorization", RetrofitUtils.getHeard())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"paperId\":\"p-m7a-rj-1-1\",\"useTime\":\"150\","
                        + "\"topicList\":[{\"questionList\":[{\"id\":\"q-m101\",\"optionList\":[{\"optionId\":\"B\"}]},"
                        + "{\"id\":\"q-m102\",\"optionList\":[{\"optionId\":\"A\"}]}]}]}"))
                .build()).execute().close();
        // The answer is posted before the screen is built, so the first load already counts it:
        // two questions in 150 s, which must appear as 2 minutes.
        HomeActivity activity = home();
        waitFor(() -> text(activity, R.id.tv_HomeFragment_write).equals("2题/今日练习"));
        assertEquals("2分钟/今日累计", text(activity, R.id.tv_homeFragment_time));
        assertEquals("李明", text(activity, R.id.tv_homeFragment_nid));
        assertEquals(Arrays.asList("数学", "英语", "语文"), subjects(activity));

        // The banner widget's first child is taken as its ViewPager. The test waits until its
        // adapter holds three pages, then instantiates page 1 and clicks it directly rather than
        // swiping to it.
        ViewPager banners = (ViewPager) ((ViewGroup) activity.findViewById(R.id.xBanner_homeFragment)).getChildAt(0);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        ((View) banners.getAdapter().instantiateItem(banners, 1)).performClick();
        Intent banner = next(activity, NotifySubjectActivity.class);
        assertEquals("b-2", banner.getStringExtra("id"));
        assertEquals("1", banner.getStringExtra("type"));

        RecyclerView grid = activity.findViewById(R.id.rv_homeFragment);
        // Row 1 of the grid is the second subject. Tapping it must both start the test page and
        // store that subject's id in the user preferences.
        tapRow(grid, 1);
        Intent subject = next(activity, SourceTestActivity.class);
        assertEquals("sub-english", subject.getStringExtra("sId"));
        assertEquals("英语", subject.getStringExtra("title"));
        assertEquals("sub-english", new SPUtils("user").getString("subjectId"));

        // Each of the rank and footer taps starts one screen. next() consumes each intent, so
        // every check sees only the newest one.
        click(activity, R.id.iv_homeFragment_rank);
        next(activity, RankActivity.class);
        ((ViewGroup) grid.getChildAt(3)).getChildAt(0).performClick();   // the footer
        next(activity, SourceSelectActivity.class);
    }

    @Test
    public void withNoSubjectChosenTheFirstThreeAreChosenAndSaved() throws Exception {
        // Registers a phone not used elsewhere, through the same service calls the app makes:
        // request a type 1 code, then register with the MD5 of the password and the code the
        // server recorded.
        String phone = "13900000009";
        RetrofitUtils.getInstance().retrofitService.sendSmsCode(null, new SendCodeBean(phone, "1")).execute();
        RetrofitUtils.getInstance().retrofitService.register(null, new RegisterBean(phone,
                EncryptUtils.encryptMD5ToString("123456"), server.smsCode(phone, "1"))).execute();
        logIn(phone);
        HomeActivity activity = home();
        assertEquals(Arrays.asList("数学", "英语", "语文"), subjects(activity));
        // The saved list is polled rather than read once, since it may be stored after the grid
        // shows. It must hold the first three subjects in grid order.
        waitFor(() -> SourceSelectActivityTest.chosen().equals(Arrays.asList("sub-math", "sub-english", "sub-chinese")));
    }

    @Test
    public void aGuestSeesTheGuestHeaderAndTheFirstSubjectsWhileTheRefusedCallsStaySilent() {
        // No logIn call precedes this, so the screen runs as a guest.
        HomeActivity activity = home();
        assertEquals("游客", text(activity, R.id.tv_homeFragment_nid));
        assertEquals(Arrays.asList("数学", "英语", "语文"), subjects(activity));
        // Settling first lets the refused calls complete, so the unchanged text and the absent
        // intent are checked after those calls could have acted.
        settle();
        // Today's count answers 401 for a guest: the home tab keeps its text and opens nothing.
        assertEquals("0题/今日练习", text(activity, R.id.tv_HomeFragment_write));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theTabsSwitchTheirFragmentsAndBackLeaves() {
        logIn(DEMO);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Uses setupActivity rather than home() because only fragment visibility is checked here,
        // not the grid.
        assertEquals(HomeFragment.class, shown(activity));
        click(activity, R.id.tv_home_tab_wrongbook);
        assertEquals(WrongBookFragment.class, shown(activity));
        click(activity, R.id.tv_home_tab_mine);
        assertEquals(MineFragment.class, shown(activity));
        click(activity, R.id.tv_home_tab_home);
        assertEquals(HomeFragment.class, shown(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The one fragment of the container that is not hidden. */
    private static Class<?> shown(HomeActivity activity) {
        // Fails if more than one fragment is visible; returns null if none is.
        Class<?> shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull(shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
