/*
 * Persists an update version record and a download flag in the app's default SharedPreferences.
 * init must run with a Context before any other method, because every accessor uses the static
 * prefs field it sets. The version record is stored as a Gson JSON string under one key and
 * rebuilt on read. The flag reads as false until it has been set.
 */
package com.spark.qyt.spark_qyt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.spark.qyt.spark_qyt.bean.VersionCode;

public class SpUtils {

    static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static VersionCode getCode() {
        String json = prefs.getString("versionCode", "");
        return new Gson().fromJson(json, VersionCode.class);
    }

    public static void setCode(VersionCode versionCode) {
        // commit writes synchronously on the calling thread, unlike apply.
        prefs.edit().putString("versionCode", new Gson().toJson(versionCode)).commit();
    }

    public static void setApk(boolean isDown) {
        prefs.edit().putBoolean("isDown", isDown).commit();
    }

    public static boolean getApk() {
        return prefs.getBoolean("isDown", false);
    }
}
