/*
 * Robolectric tests of the Mine tab inside HomeActivity, run against the base class's test server.
 * Each test goes through mine(), which taps the Mine tab before any view of the tab is read. A
 * logged-in user sees the profile in the header and reaches one screen per entry. A guest is sent
 * to LoginActivity from every entry. A session the server has forgotten is sent to login with a
 * toast as soon as the tab opens.
 */
package com.spark.qyt.spark_qyt.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.ability.AbilityActivity;
import com.spark.qyt.spark_qyt.ui.collection.CollectionActivity;
import com.spark.qyt.spark_qyt.ui.comment.CommentActivity;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackActivity;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.messagecenter.MessageCenterActivity;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoActivity;
import com.spark.qyt.spark_qyt.ui.problem.ProblemActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeTwoActivity;
import com.spark.qyt.spark_qyt.ui.systemset.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's header and entries. */
public class MineFragmentTest extends AccountTest {

    /**
     * The nine tappable entries of the tab. The first test's screens array pairs with this one by
     * index, so reordering one without the other breaks that test. The guest test taps the same
     * list.
     */
    private static final int[] ENTRIES = {R.id.ll_personal_info, R.id.ll_message, R.id.ll_grade, R.id.tv_collection,
            R.id.tv_ability, R.id.tv_problem, R.id.tv_system_setting, R.id.tv_tucao, R.id.tv_comment};

    /**
     * setupActivity takes HomeActivity through create, start and resume. The tab click after it
     * makes the Mine views current before findViewById is used on the activity.
     */
    private static HomeActivity mine() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home, R.id.tv_home_tab_mine);
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeaderShowsTheUserAndTheNewMessageDotAndEachEntryOpensItsScreen() {
        logIn(DEMO);
        HomeActivity home = mine();
        assertEquals("七年级", text(home, R.id.tv_grade));
        assertEquals("李明", text(home, R.id.tv_nickname));
        // The dot is expected to turn visible some time after the tab opens, so this waits for it
        // rather than asserting at once.
        waitFor(() -> home.findViewById(R.id.iv_new_message).getVisibility() == View.VISIBLE);
        Class<?>[] screens = {PersonalInfoActivity.class, MessageCenterActivity.class, GradeTwoActivity.class,
                CollectionActivity.class, AbilityActivity.class, ProblemActivity.class, SetActivity.class,
                FeedbackActivity.class, CommentActivity.class};
        for (int i = 0; i < ENTRIES.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent started by its own click.
            click(home, ENTRIES[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aGuestIsSentToLoginFromEveryEntry() {
        HomeActivity home = mine();
        assertEquals("未登录", text(home, R.id.tv_nickname));
        for (int id : ENTRIES) {
            click(home, id);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // With a default of false, an intent without the "nologin" extra fails this check.
            assertTrue(next.getBooleanExtra("nologin", false));
        }
    }

    @Test
    public void anExpiredSessionIsSentToLogin() {
        logIn(DEMO);
        server.reset();   // the server forgets the token
        HomeActivity home = mine();
        // Only the tab is opened. The login intent and the toast come from the rejected request
        // the tab makes, because reset dropped the token that logIn stored.
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("您的身份已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
