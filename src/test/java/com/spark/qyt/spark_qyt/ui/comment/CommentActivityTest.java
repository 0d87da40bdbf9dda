/*
 * Robolectric test of the comment screen's rate button. When no activity can take the market
 * intent, it shows a toast and starts nothing. Once the package manager is taught to resolve the
 * app's market details URI, the same click starts a view intent for that URI.
 */
package com.spark.qyt.spark_qyt.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.ui.login.AccountTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Rating the app opens its page in the app market, when there is one. */
public class CommentActivityTest extends AccountTest {

    @Test
    public void rateOpensTheAppsMarketPageOrSaysThereIsNoMarket() {
        logIn(DEMO);
        CommentActivity comment = Robolectric.setupActivity(CommentActivity.class);
        click(comment, R.id.tv_comment_go);
        assertEquals("没有找到应用市场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(comment).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.spark.qyt"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "market.example";
        store.activityInfo.name = "market.example.Details";
        // Registering a ResolveInfo for this exact intent lets the screen's lookup find a market;
        // before this, the same click took the toast branch.
        shadowOf(comment.getPackageManager()).addResolveInfoForIntent(market, store);
        click(comment, R.id.tv_comment_go);
        Intent opened = shadowOf(comment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The data URI must match the registered one, so the screen builds the same market details
        // URI.
        assertEquals(market.getData(), opened.getData());
    }
}
