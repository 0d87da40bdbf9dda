// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), written for this project:
// one place of a POI search result.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
}
