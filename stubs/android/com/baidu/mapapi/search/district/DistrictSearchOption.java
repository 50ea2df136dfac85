package com.baidu.mapapi.search.district;

/** Stand-in for the Baidu map SDK's DistrictSearchOption (com.baidu.mapapi.search.district): city and district to look up. */
public class DistrictSearchOption {
    public String mCityName;
    public String mDistrictName;

    public DistrictSearchOption cityName(String cityName) {
        mCityName = cityName;
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        mDistrictName = districtName;
        return this;
    }
}
