/*
 * Drives the three-page guide screen and checks where its last page routes: to login without a
 * token or with one the server refuses, to home after a profile fetch for a stored token and
 * grade, and to grade choice after a timed wait with a token but no grade. The pager sits inside
 * the banner view, so it is found by walking the banner's children. Several tests let real time
 * pass with Thread.sleep and then idle the main looper so the countdown's delayed work can run.
 * The last two tests check that the countdown is dropped when the page or the screen is left.
 */
package com.spark.qyt.spark_qyt.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Three guide pages; the last one routes by what SP "user" holds and what the server says of the token. */
public class WelcomeActivityTest extends ServerTest {

    private static ViewPager pager(WelcomeActivity activity) {
        return findPager(activity.findViewById(R.id.xBanner_welcome));
    }

    /**
     * Depth-first search that returns the first ViewPager it reaches, or null when there is none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the last guide page and returns the name of the screen it leads to. */
    private static String tapLastPage() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = pager(activity);
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false skips the scroll animation; idling the main looper lets the page-change
        // callbacks run before the tap.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem for position 2 yields the last page's view, which receives the tap.
        View lastPage = (View) pager.getAdapter().instantiateItem(pager, 2);
        lastPage.performClick();
        // Routing may wait for a server reply, so the started activity is polled for.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tappingTheLastPageWithoutATokenOpensLogin() {
        assertEquals(LoginActivity.class.getName(), tapLastPage());
    }

    @Test
    public void aStoredTokenAndGradeLeadThroughTheProfileToHome() {
        logIn(DEMO);
        assertEquals(HomeActivity.class.getName(), tapLastPage());
        // The school stored in SP shows the profile was fetched and saved on the way to home.
        assertEquals("杭州市第十四中学", new SPUtils("user").getString("school"));
    }

    @Test
    public void aTokenTheServerRefusesLeadsToLogin() {
        new SPUtils("user").putString("token", "expired");
        // A grade is stored as well, so the refused token, not a missing grade, is what leads to
        // login.
        new SPUtils("user").putString("gradeId", "g-7");
        assertEquals(LoginActivity.class.getName(), tapLastPage());
    }

    @Test
    public void threeSecondsOnTheLastPageWithATokenButNoGradeOpensGradeChoice() throws Exception {
        new SPUtils("user").putString("token", "t");
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        pager(activity).setCurrentItem(2, false);
        // Slightly over three seconds, then idling the main looper runs whatever has become due.
        Thread.sleep(3300);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GradeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void oneVisitOfTheLastPageRoutesOnceAndLeavingItStopsTheCountdown() throws Exception {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = pager(activity);
        pager.setCurrentItem(2, false);
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(1, false);
        Thread.sleep(3300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first call consumed the login start, so null here shows no second routing happened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingTheScreenOnTheLastPageStopsTheCountdown() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        pager(welcome.get()).setCurrentItem(2, false);
        // Destroying the screen while it is on the last page must cancel the pending countdown.
        welcome.pause().stop().destroy();
        Thread.sleep(3300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }
}
