/*
 * Reads WXEntryActivity's manifest entry through the package manager to check that it is exported.
 * It then starts the activity with an empty intent and checks it is finishing.
 */
package com.spark.qyt.spark_qyt.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share service's callback activity is registered for other apps and closes once started. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void isExportedAndFinishesWhenTheShareServiceStartsIt() throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class), 0);
        assertTrue(info.exported);
        // setup() runs create, start and resume, so isFinishing is true only if finish() was
        // called during them.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }
}
