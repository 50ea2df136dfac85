package com.baidu.platform.core.a;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.platform.base.SearchRequest;

/** Stand-in for the Baidu map SDK's district request (com.baidu.platform.core.a.a): a district of a city. */
class a extends SearchRequest {
    private final DistrictSearchOption option;

    a(DistrictSearchOption option) {
        this.option = option;
    }

    @Override
    protected SearchResult answer() {
        return DistrictServer.answer(option.mCityName, option.mDistrictName);
    }
}
