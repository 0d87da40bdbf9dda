// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search.poi), written for this project.
// The map server is replaced by the place list of SDKInitializer (schools.txt): searchInCity finds
// the places of the city whose name or kind holds the keyword, cuts out the requested page and
// posts it to the listener on the main thread, as an answer from the server would arrive.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<String> names = Places.find(option.city, option.keyword);
        List<PoiInfo> page = new ArrayList<>();
        int from = option.pageNum * option.pageCapacity;
        for (int i = from; i < names.size() && i < from + option.pageCapacity; i++) {
            PoiInfo info = new PoiInfo();
            info.name = names.get(i);
            page.add(info);
        }
        final PoiResult result = new PoiResult(page);
        if (names.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Answers not yet delivered are dropped. */
    public void destroy() {
        listener = null;
    }
}
