/*
 * Walks the ability screen as a logged-in demo user. It waits for the subject grid to fill from
 * the server, clicks the second cell and checks the intent to AbilityItemActivity. It then starts
 * that activity with the same intent and checks its title, the HTML the server returns for its
 * WebView address and the text it shares. The page and share helpers come from AtlasActivityTest.
 */
package com.spark.qyt.spark_qyt.ui.ability;

import static com.spark.qyt.spark_qyt.ui.atlas.AtlasActivityTest.page;
import static com.spark.qyt.spark_qyt.ui.atlas.AtlasActivityTest.share;
import static com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.ui.abilityitem.AbilityItemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The ability portrait: subjects with answers, then a subject's page from the server, shared. */
public class AbilityActivityTest extends ServerTest {

    @Test
    public void theSubjectsWithAnswersOpenTheirPortraitPageWhichIsShared() throws Exception {
        logIn(DEMO);
        AbilityActivity a = Robolectric.setupActivity(AbilityActivity.class);
        assertEquals("能力画像", ((TextView) a.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView grid = a.findViewById(R.id.rv_ability);
        waitFor(() -> grid.getChildCount() == 2);   // 数学 and 英语 have answers
        // Index 1 is the second cell; the extras checked below tie it to the English subject id
        // and name.
        click(grid.getChildAt(1));
        Intent open = next(a, AbilityItemActivity.class);
        assertEquals("sub-english", open.getStringExtra("id"));
        assertEquals("英语", open.getStringExtra("name"));

        // Built from the captured intent, so the item screen gets exactly the extras the grid
        // passed.
        AbilityItemActivity item = Robolectric.buildActivity(AbilityItemActivity.class, open).setup().get();
        assertEquals("英语", ((TextView) item.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // page first asserts the WebView loaded this path under the API root with the token
        // header, then fetches the same page and returns its body.
        String html = page(item, "webview/ability/sub-english");
        assertTrue(html.contains("<h1>英语能力画像</h1>"));
        assertTrue(html.contains("<p>be动词 67%</p>"));   // grasp from the English paper handed in
        assertEquals(AbilityItemActivity.ABILITYTITLE + "\nhttp://app.example/v1/share/ability/u-1001/sub-english", share(item));
    }
}
