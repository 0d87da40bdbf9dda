// Stand-in for the JPush Android client (cn.jpush.android.api), written for this project.
// A push service cannot be had, so init() gives this install a registration id, and setTags/
// setAlias record the tags and the alias in the "jpush" shared preferences, then report success
// (code 0) with what is recorded to the callback on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush";

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("registrationId")) {
            prefs.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** Empty until init() has run, as before a registration. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        report(context, callback);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).apply();
        report(context, callback);
    }

    private static void report(Context context, final TagAliasCallback callback) {
        SharedPreferences prefs = prefs(context);
        final String alias = prefs.getString("alias", null);
        final Set<String> tags = new HashSet<>(prefs.getStringSet("tags", new HashSet<String>()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
