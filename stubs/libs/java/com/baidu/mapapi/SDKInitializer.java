// Stand-in for the Baidu map SDK (com.baidu.mapapi), written for this project. The map server is
// replaced by a small place list, schools.txt on the class path, that initialize() loads and
// PoiSearch/SuggestionSearch search.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.search.core.Places;

public class SDKInitializer {
    public static void initialize(Context context) {
        Places.load();
    }
}
