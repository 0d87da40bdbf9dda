package com.spark.qyt.spark_qyt.utils.frescoutils.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded images are kept.
 */
public class FileUtils {

    /**
     * The app's picture folder on external storage (internal files folder when there is none),
     * created if missing.
     */
    public static String getImageDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
