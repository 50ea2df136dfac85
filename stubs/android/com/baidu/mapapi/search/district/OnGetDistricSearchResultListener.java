package com.baidu.mapapi.search.district;

/** Stand-in for the Baidu map SDK's district-search listener (com.baidu.mapapi.search.district), written for this app's callers. */
public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
