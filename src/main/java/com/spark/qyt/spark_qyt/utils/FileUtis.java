package com.spark.qyt.spark_qyt.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download of the exercise page template.
 */
public class FileUtis {

    /**
     * Downloads url on a background thread into the exercise template file
     * (OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_EXERCISE)). The old file is replaced only
     * when the whole download succeeded; a failure is logged and leaves it as it was.
     */
    public static void downLoad(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_EXERCISE).getPath());
                File part = new File(target.getPath() + ".part");
                HttpURLConnection conn = null;
                InputStream in = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    int code = conn.getResponseCode();
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
                    }
                    in = conn.getInputStream();
                    OssUtil.copy(in, part);
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot replace " + target);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    part.delete();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
