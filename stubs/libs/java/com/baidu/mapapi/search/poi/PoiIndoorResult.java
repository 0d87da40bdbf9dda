// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search.poi), written for this project:
// the indoor-search result type of OnGetPoiSearchResultListener; this stand-in runs no indoor search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
