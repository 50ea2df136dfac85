package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK's result parser: hands each answer to its callback (one search kind here). */
public class SearchParser {
    private d callback;

    public void a(SearchType type) {
    }

    public void a(d callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    void deliver(SearchResult result) {
        if (callback != null) callback.a(result);
    }
}
