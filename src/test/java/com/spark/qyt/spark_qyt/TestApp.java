package com.spark.qyt.spark_qyt;

import com.facebook.soloader.SoLoader;
import com.spark.qyt.spark_qyt.app.App;

/**
 * The real App under Robolectric. The host gives no native library folder, so SoLoader is put in
 * test mode before Fresco starts; everything else is the App's own start.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
