/*
 * Checks the home screen's wrong-book tab after seeding wrong answers and collections through the
 * base class. The grid must show two subjects. Tapping the first opens the detail screen with that
 * subject's title and id, and also stores the id in SP "user" under subjectId.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.home.HomeActivity;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen's wrong-book tab. */
public class WrongBookFragmentTest extends WrongBookTestBase {

    @Test
    public void theTabShowsTheSubjectsWithWrongAnswersAndOpensOne() throws Exception {
        wrongAnswersAndCollections();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.tv_home_tab_wrongbook));
        RecyclerView grid = home.findViewById(R.id.rv_wrongBook);
        // The grid fills after a load, so the test waits for the two expected subject cells.
        waitFor(() -> grid.getChildCount() == 2);

        tapRow(grid, 0);
        // The tap is expected to start the detail screen directly, with no wait.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WrongBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The title and id are joined with a space so one assertion checks both.
        assertEquals("数学 sub-math", detail.getStringExtra("title") + " " + detail.getStringExtra("subjectId"));
        assertEquals("sub-math", new SPUtils("user").getString("subjectId"));
    }
}
