/*
 * Robolectric tests of the collection screen, run on the data and logins that WrongBookTestBase
 * provides. The first test seeds wrong answers and collections and waits for the grid to bind two
 * subject cells. It then follows a click on the first cell to the intent that starts the analysis
 * screen. The second test logs in a user with no collections to check the empty view, then stores
 * an expired token so that a fresh screen is sent to login.
 */
package com.spark.qyt.spark_qyt.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookTestBase;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The collection: subjects with collected questions, each opening its questions' analysis. */
public class CollectionActivityTest extends WrongBookTestBase {

    @Test
    public void subjectsWithCollectedQuestionsOpenTheirAnalysis() throws Exception {
        wrongAnswersAndCollections();
        CollectionActivity a = Robolectric.setupActivity(CollectionActivity.class);
        RecyclerView grid = a.findViewById(R.id.rv_collection);
        // The grid fills only after the screen's load completes, so its child count is polled
        // instead of read right after setup.
        waitFor(() -> grid.getChildCount() == 2);
        // The subjects come in list order: the math subject first, then English.
        assertEquals("sub-math sub-english", a.list.get(0).id + " " + a.list.get(1).id);

        click(grid.getChildAt(0));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent analysis = shadowOf(a).getNextStartedActivity();
        assertEquals(WrongParsingActivity.class.getName(), analysis.getComponent().getClassName());
        // The analysis intent carries type "3", and the wrapper holds the subject's collected
        // questions in order, q-m101 then q-m201.
        assertEquals("3", analysis.getStringExtra("type"));
        QuestionWraaper questions = (QuestionWraaper) analysis.getSerializableExtra("questionWraaper");
        assertEquals("q-m101 q-m201", questions.questionList.get(0).id + " " + questions.questionList.get(1).id);
    }

    @Test
    public void withoutCollectionsTheEmptyViewShowsAndAnExpiredLoginGoesToLogin() {
        logIn(DEMO_2);
        CollectionActivity a = Robolectric.setupActivity(CollectionActivity.class);
        waitFor(() -> a.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rv_collection).getVisibility());
        // No started activity means that the empty view came without any redirect.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The next screen's load uses this stored token, and the assertion below expects that load
        // to end at LoginActivity.
        new SPUtils("user").putString("token", "expired");
        CollectionActivity b = Robolectric.setupActivity(CollectionActivity.class);
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
