// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search.poi), written for this project:
// the detail-search result type of OnGetPoiSearchResultListener; this stand-in runs no detail search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
