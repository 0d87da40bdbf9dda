// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search.poi), written for this project:
// one page of a POI search. error is RESULT_NOT_FOUND when nothing matched the search at all; a
// page past the last one is NO_ERROR with no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
