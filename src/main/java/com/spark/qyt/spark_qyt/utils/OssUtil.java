package com.spark.qyt.spark_qyt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.utils.Utils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Local files of the app (camera photos, the page templates) and the upload of images to the
 * object store. An object is uploaded with a plain HTTP PUT to the string resource oss_endpoint
 * followed by its key.
 */
public class OssUtil {

    /** A new photo file, for the camera to write into. */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /** The exercise page template (contains $qyt{question_content}). */
    public static final int TEMPLATE_EXERCISE = 3;
    /** The analysis page template (contains $qyt{question_analysis}). */
    public static final int TEMPLATE_ANALYSIS = 4;

    /** Longest side, in pixels, of a compressed image. */
    private static final int MAX_SIDE = 1280;

    /**
     * A file: Uri for the given type: TEMPLATE_EXERCISE and TEMPLATE_ANALYSIS name fixed files in
     * the app's files folder; any other type names a new, time-stamped photo file in the app's
     * picture folder on external storage, where a camera app can write it.
     */
    public static Uri getOutputMediaFileUri(int type) {
        Context context = Utils.getContext();
        File file;
        if (type == TEMPLATE_EXERCISE) {
            file = new File(context.getFilesDir(), "exercises.html");
        } else if (type == TEMPLATE_ANALYSIS) {
            file = new File(context.getFilesDir(), "analysis.html");
        } else {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
            dir.mkdirs();
            file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path behind uri. A file: Uri gives its path; the content of any other Uri (e.g. a
     * picture picked from the gallery) is copied to a file in the cache folder, whose path is
     * returned.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            copy(in, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Scales the image at path down so that its longer side is at most 1280 px and writes it as a
     * JPEG (quality 80) to the cache folder. Returns the new file's path, or path itself when the
     * file cannot be decoded or written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(Utils.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            closeQuietly(os);
            bitmap.recycle();
        }
    }

    /**
     * Uploads the file at localPath under objectKey and returns objectKey. Blocks, so it must not
     * run on the main thread. Any failure, including a non-2xx answer (its text keeps the HTTP
     * status), is thrown as a RuntimeException.
     */
    public static String putObjectFromLocalFile(String objectKey, String localPath) {
        File file = new File(localPath);
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            URL url = new URL(Utils.getContext().getString(R.string.oss_endpoint) + objectKey);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode((int) file.length());
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            conn.setRequestProperty("Content-Type", contentType != null ? contentType : "application/octet-stream");
            String token = RetrofitUtils.getHeard();
            if (token != null) {
                conn.setRequestProperty("Authorization", token);
            }
            in = new FileInputStream(file);
            OutputStream os = conn.getOutputStream();
            copy(in, os);
            os.close();
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new RuntimeException("HTTP " + code + " " + conn.getResponseMessage());
            }
            return objectKey;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    static void copy(InputStream in, File file) throws IOException {
        OutputStream os = new FileOutputStream(file);
        try {
            copy(in, os);
        } finally {
            os.close();
        }
    }

    private static void copy(InputStream in, OutputStream os) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            os.write(buffer, 0, n);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
