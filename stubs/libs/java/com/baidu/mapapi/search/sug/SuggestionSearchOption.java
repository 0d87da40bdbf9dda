// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search.sug), written for this project:
// a keyword to complete, in one city or in "全国" (every city).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
