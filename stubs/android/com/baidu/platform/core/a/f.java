package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;

/** Stand-in for the Baidu map SDK's district-search interface (com.baidu.platform.core.a.f) that d implements. */
public interface f {
    void a();

    void a(OnGetDistricSearchResultListener listener);

    boolean a(DistrictSearchOption option);
}
