/*
 * Drives the two-wheel grade picker as a logged-in user and checks every place the choice lands:
 * the "user" SP keys gradeId and lastGradeName, the "jpush" preferences' tag set, and the profile
 * read back from the server. One test starts from GradeActivity and expects home to open. The
 * other enters GradeTwoActivity from the Mine tab, expects it to finish, and checks that Mine
 * shows the new grade once it returns to the foreground.
 */
package com.spark.qyt.spark_qyt.ui.setgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The grade picked on the two wheels is saved to the profile and SP "user" and set as push tag. */
public class GradeActivityTest extends AccountTest {

    /**
     * Passes only when all four stores agree; the tag set must hold exactly the grade id and
     * nothing more.
     */
    private static void assertSaved(String id, String name) {
        SPUtils user = new SPUtils("user");
        assertEquals(id, user.getString("gradeId"));
        assertEquals(name, user.getString("lastGradeName"));
        assertEquals(Collections.singleton(id), RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", 0).getStringSet("tags", null));
        // A blocking call fetches the profile with the stored token, which shows the save reached
        // the server, not just local storage.
        assertEquals(id, RetrofitUtils.getInstance().retrofitService.getUserInfo(user.getString("token"))
                .toBlocking().first().getLastSectionGrade().getLastGradeId());
    }

    @Test
    public void aGradeOfTheSecondSectionIsSavedThenHomeOpens() {
        logIn(DEMO);
        GradeActivity grade = Robolectric.setupActivity(GradeActivity.class);
        // Index 1 on both wheels is expected to resolve to g-8, 八年级.
        pick(grade, R.id.loopView_gradeActivity_1, 1);
        pick(grade, R.id.loopView_gradeActivity_2, 1);
        click(grade, R.id.tv_ok);
        open(HomeActivity.class, next(grade));
        assertTrue(grade.isFinishing());
        assertSaved("g-8", "八年级");
    }

    /** From Mine's grade entry; saving returns to Mine, which shows the new grade. */
    @Test
    public void mineChangesTheGradeAndShowsIt() {
        logIn(DEMO);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get(), R.id.tv_home_tab_mine);
        click(home.get(), R.id.ll_grade);
        GradeTwoActivity grade = open(GradeTwoActivity.class, next(home.get()));
        // Home is paused and stopped as it would be under the grade screen, so the later restart
        // and resume replay coming back to it, which is when its grade label is checked.
        home.pause().stop();
        pick(grade, R.id.loopView_gradeActivity_2, 1);
        click(grade, R.id.tv_ok);
        // Saving does not finish at once; the screen finishing marks the point after which SP and
        // the server are read.
        waitFor(grade::isFinishing);
        assertSaved("g-6", "六年级");
        home.restart().resume();
        assertEquals("六年级", ((TextView) home.get().findViewById(R.id.tv_grade)).getText().toString());
    }
}
