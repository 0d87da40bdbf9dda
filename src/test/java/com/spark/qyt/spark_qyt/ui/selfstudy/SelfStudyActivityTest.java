/*
 * Checks that the chapter self-study screen lists weak points drawn from a logged-in user's
 * submitted answers and key points of the chapter. The test first posts an answer sheet through
 * the shared post helper. It then starts the screen with the chapter id as the "id" extra and
 * waits until both recycler lists hold two rows before it reads their titles and descriptions.
 */
package com.spark.qyt.spark_qyt.ui.selfstudy;

import static com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Self-study suggestions of a chapter. */
public class SelfStudyActivityTest extends ServerTest {

    /**
     * Weak points come from the user's answers (half of them wrong now), key points from the
     * chapter; on a screen tall enough for both lists.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void weakPointsFromTheAnswersAndTheChaptersKeyPoints() throws Exception {
        logIn(DEMO);
        // Posted before the activity is built, so the screen's first load already sees these three
        // answers, all B.
        post("answer", "{\"paperId\":\"p-m7a-rj-1-2\",\"useTime\":\"90\",\"topicList\":[{\"questionList\":["
                + "{\"id\":\"q-m105\",\"optionList\":[{\"optionId\":\"B\"}]},{\"id\":\"q-m106\",\"optionList\":[{\"optionId\":\"B\"}]},"
                + "{\"id\":\"q-m107\",\"optionList\":[{\"optionId\":\"B\"}]}]}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelfStudyActivity.class).putExtra("id", "ch-m7a-rj-1");
        SelfStudyActivity a = Robolectric.buildActivity(SelfStudyActivity.class, start).setup().get();
        assertEquals("章节自学", ((TextView) a.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView weak = a.findViewById(R.id.rv_boruodian);
        RecyclerView key = a.findViewById(R.id.rv_zhongnandian);
        // Both lists fill only after a load, so the assertions wait for two title rows in each
        // instead of reading right after setup.
        waitFor(() -> texts(weak, R.id.title).size() == 2 && texts(key, R.id.title).size() == 2);
        assertEquals(Arrays.asList("数轴", "绝对值与相反数"), texts(weak, R.id.title));
        // Only the prefix is pinned: the first weak point's mastery percentage, not the text after
        // it.
        assertTrue(texts(weak, R.id.description).get(0).startsWith("掌握度50%。"));
        assertEquals(Arrays.asList("数轴", "绝对值与相反数"), texts(key, R.id.title));
        // The second key point's description is checked, so the order of the key-point list
        // matters here.
        assertTrue(texts(key, R.id.description).get(1).startsWith("数轴上表示一个数的点到原点的距离"));
    }
}
