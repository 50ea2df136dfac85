package com.baidu.mapapi.search.district;

import com.baidu.platform.core.a.d;
import com.baidu.platform.core.a.f;

/**
 * Stand-in for the Baidu map SDK's DistrictSearch (com.baidu.mapapi.search.district): the public entry that
 * hands the search to com.baidu.platform.core.a.d. The answer reaches the listener on the
 * main thread.
 */
public class DistrictSearch {
    private final f search = new d();

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        search.a(listener);
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        return search.a(option);
    }
}
