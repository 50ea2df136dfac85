/*
 * Starts district searches and holds the retry state that e reads and resets: a(option) builds a
 * fresh b for DISTRICT_SEARCH, attaches an e bound to this object and sends the request.
 */
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.platform.base.SearchType;

public class d extends com.baidu.platform.base.a implements f {
   OnGetDistricSearchResultListener listener;
   boolean isFirstAttempt = true;
   DistrictResult pendingResult = null;

   boolean searchCity(String cityName) {
      ((b)this.a).b();
      return this.a(new c(cityName));
   }

   @Override
   public void a() {
      this.listener = null;
   }

   @Override
   public void a(OnGetDistricSearchResultListener listener) {
      this.listener = listener;
   }

   @Override
   public boolean a(DistrictSearchOption option) {
      this.a = new b();
      this.a.a(SearchType.DISTRICT_SEARCH);
      this.a.a(new e(this));
      return this.a(new a(option));
   }
}
