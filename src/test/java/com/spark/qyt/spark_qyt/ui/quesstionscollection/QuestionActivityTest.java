/*
 * Tests QuestionActivity, which is started with a subject id under "id". When logged in, it shows
 * how many of the collected questions belong to that subject and the position "1". When logged
 * out, it starts LoginActivity. The questions are collected through the app's Retrofit service
 * before the screen opens, so the count comes from the server.
 */
package com.spark.qyt.spark_qyt.ui.quesstionscollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The old collection screen counts the collected questions of the subject in its "id" extra. */
public class QuestionActivityTest extends ServerTest {

    /**
     * Builds the launch intent that carries the subject id under "id".
     */
    private static Intent start(String subjectId) {
        return new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class).putExtra("id", subjectId);
    }

    @Test
    public void showsHowManyQuestionsOfTheSubjectAreCollected() throws Exception {
        logIn(DEMO);
        RetrofitService api = RetrofitUtils.getInstance().retrofitService;
        // Three questions are collected. The expected total of "2" means two of them belong to
        // "sub-math" on the test server.
        for (String q : new String[]{"q-m101", "q-m205", "q-e101"}) {
            api.collection(RetrofitUtils.getHeard(), q).execute();
        }
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, start("sub-math")).setup().get();
        TextView total = (TextView) activity.findViewById(R.id.tv_question_total);
        // The total appears only after the request returns, so the test waits for "2" before
        // checking the position.
        waitFor(() -> "2".equals(total.getText().toString()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_question_position)).getText().toString());
    }

    @Test
    public void withoutALoginItOpensTheLoginScreen() {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, start("sub-math")).setup().get();
        // peekNextStartedActivity leaves the intent in the queue, so the following
        // getNextStartedActivity can still read it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
