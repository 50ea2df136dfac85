package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK's result parser: keeps the search kind and hands each answer to its callback. */
public class SearchParser {
    private SearchType type;
    private d callback;

    public void a(SearchType type) {
        this.type = type;
    }

    public void a(d callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    void deliver(SearchResult result) {
        if (callback != null) callback.a(result);
    }
}
