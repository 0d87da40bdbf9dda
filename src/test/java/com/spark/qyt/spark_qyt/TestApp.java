package com.spark.qyt.spark_qyt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.spark.qyt.spark_qyt.app.App;

/**
 * The real App under Robolectric. The host gives no native library folder, so SoLoader is put in
 * test mode before Fresco starts; after the App's own start, Fresco is set up again the way a JVM
 * can run it: images held in Java memory and decoded without Fresco's native code.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }
}
