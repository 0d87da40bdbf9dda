/*
 * Tests RankActivity's two rankings against the test server: by number of answers, then, after
 * button2, by time spent. For each ranking it checks the rows and the user's own total and place.
 * rows() flattens each attached row into one string. The test ends by passing ranksData an empty
 * result directly, to check the text shown when the user has no total.
 */
package com.spark.qyt.spark_qyt.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.bean.RanksBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Users ranked by the answers they submitted, by count and by time, with the user's own place. */
public class RankActivityTest extends ServerTest {

    private static String text(RankActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each row as "rank name number unit". */
    private static List<String> rows(RankActivity activity) {
        // Each attached row becomes rank, name and number joined by spaces, with the unit appended
        // directly. Rank 2, 李明, 8 and "道" become "2 李明 8道".
        RecyclerView list = activity.findViewById(R.id.rv_rankActivity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_rankItem_ranking)).getText()
                    + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_rankItem_name)).getText()
                    + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_rankItem_number)).getText()
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_rankItem_hint)).getText());
        }
        return rows;
    }

    @Test
    public void ranksByCountAndByTimeWithTheUsersOwnPlace() {
        logIn(DEMO);
        RankActivity activity = Robolectric.setupActivity(RankActivity.class);
        // The wait ends once the three ranked users are attached.
        waitFor(() -> rows(activity).size() == 3);
        assertEquals(Arrays.asList("1 王芳 10道", "2 李明 8道", "3 张伟 2道"), rows(activity));
        // The user's own total is "8" and place is "2", matching 李明's row.
        assertEquals("8", text(activity, R.id.tv_rankActivity_number));
        assertEquals("2", text(activity, R.id.tv_rankActivity_rankNumber));

        activity.findViewById(R.id.button2).performClick();
        // Idling runs the work posted by the click before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("做题时长", text(activity, R.id.tv_rankActivity_title));
        // The switch is done when the first row ends in the time unit "分" instead of the count
        // unit.
        waitFor(() -> rows(activity).get(0).endsWith("分"));
        assertEquals(Arrays.asList("1 王芳 22分", "2 李明 10分", "3 张伟 5分"), rows(activity));
        assertEquals("10", text(activity, R.id.tv_rankActivity_number));
        assertEquals("2", text(activity, R.id.tv_rankActivity_rankNumber));

        // ranksData is called directly with an empty list and total "0". The number label then
        // shows "未做题" instead of "0".
        activity.ranksData(new Gson().fromJson("{\"rankList\":[],\"userRanks\":{\"total\":\"0\",\"rank\":\"0\"}}", RanksBean.class));
        assertEquals("未做题", text(activity, R.id.tv_rankActivity_number));   // nobody ranked yet
    }
}
