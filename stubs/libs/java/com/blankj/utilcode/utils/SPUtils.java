// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.utils), written for this project: only the
// members the app uses.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings in the private SharedPreferences file of the given name ({@link Utils#init} must have run).
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(String spName) {
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or null when the key is absent.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * Removes every key of this file.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
