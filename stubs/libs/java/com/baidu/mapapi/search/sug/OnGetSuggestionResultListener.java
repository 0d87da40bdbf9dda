// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search.sug), written for this project:
// receives the results of a SuggestionSearch on the main thread.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
