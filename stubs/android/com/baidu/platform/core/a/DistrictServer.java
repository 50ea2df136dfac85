package com.baidu.platform.core.a;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Baidu's district-search server: answers only from the districts its caller registered.
 * A district not registered answers RESULT_NOT_FOUND with the city's name, and with the city's code and centre
 * when the city itself (district null) is registered.
 */
public class DistrictServer {
    private static final Map<String, DistrictResult> DISTRICTS = new HashMap<>();

    /** Registers a district of a city; a null or empty districtName registers the city itself. */
    public static synchronized void register(String cityName, String districtName, int cityCode, LatLng center) {
        DistrictResult r = new DistrictResult();
        r.setCityName(cityName);
        r.setCityCode(cityCode);
        r.setCenterPt(center);
        DISTRICTS.put(key(cityName, districtName), r);
    }

    public static synchronized void clear() {
        DISTRICTS.clear();
    }

    static synchronized DistrictResult answer(String cityName, String districtName) {
        DistrictResult known = DISTRICTS.get(key(cityName, districtName));
        DistrictResult city = DISTRICTS.get(key(cityName, null));
        DistrictResult r = new DistrictResult();
        r.setCityName(cityName);
        if (known == null) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (known == null) known = city;
        if (known != null) {
            r.setCityCode(known.getCityCode());
            r.setCenterPt(known.getCenterPt());
        }
        return r;
    }

    private static String key(String cityName, String districtName) {
        return cityName + "/" + (districtName == null ? "" : districtName);
    }
}
