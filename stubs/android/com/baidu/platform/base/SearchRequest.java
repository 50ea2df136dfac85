package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK's search request: a query that Baidu's server (here a plain stand-in) answers. */
public abstract class SearchRequest {
    protected abstract SearchResult answer();
}
