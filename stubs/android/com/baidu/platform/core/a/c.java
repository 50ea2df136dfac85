package com.baidu.platform.core.a;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.platform.base.SearchRequest;

/** Stand-in for the Baidu map SDK's city request (com.baidu.platform.core.a.c): a whole city by its name. */
class c extends SearchRequest {
    private final String cityName;

    c(String cityName) {
        this.cityName = cityName;
    }

    @Override
    protected SearchResult answer() {
        return DistrictServer.answer(cityName, null);
    }
}
