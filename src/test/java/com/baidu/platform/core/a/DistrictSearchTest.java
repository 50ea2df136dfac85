/*
 * Checks the district search from the outside and from the inside. The first test registers one
 * city with StubServer's DistrictServer and searches for a district that does not exist there. It
 * expects a single answer with no error that carries that city's name, code and centre. The second
 * test drives the listener path directly and expects exactly one null answer to arrive.
 */
package com.baidu.platform.core.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The first commit's district search (d, e): a district that is not found falls back to its city. */
@RunWith(RobolectricTestRunner.class)
public class DistrictSearchTest {

    @Test
    public void unknownDistrictAnswersWithTheCityKeepingTheFirstCodeAndCentre() {
        LatLng centre = new LatLng(28.656, 121.421);
        // Cleared first, so that entries registered by other tests cannot answer this search.
        DistrictServer.clear();
        // Only the city is registered. No district of 台州市 exists, so 不存在区 cannot match and the
        // answer has to come from the city entry.
        DistrictServer.register("台州市", null, 244, centre);
        final List<DistrictResult> answers = new ArrayList<>();

        DistrictSearch search = DistrictSearch.newInstance();
        search.setOnDistrictSearchListener(answers::add);
        search.searchDistrict(new DistrictSearchOption().cityName("台州市").districtName("不存在区"));
        // The answer is delivered through the main looper, so the queued tasks are run before
        // anything is counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        DistrictResult result = answers.get(0);
        assertEquals(SearchResult.ERRORNO.NO_ERROR, result.error);
        assertEquals("台州市", result.getCityName());
        assertEquals(244, result.getCityCode());
        // assertSame checks that the very LatLng instance registered is passed back, not only
        // equal coordinates.
        assertSame(centre, result.getCenterPt());
    }

    @Test
    public void noAnswerOnTheFirstAttemptReachesTheListener() {
        final List<DistrictResult> answers = new ArrayList<>();
        d search = new d();
        search.a(answers::add);
        new e(search).a(null);
        // Exactly one delivery is expected, and it is null.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
