/*
 * Handles each district result for a d: a missing or not-found first result that carries a city
 * name triggers one retry by that name, and the final result reaches the listener.
 */
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;

class e implements com.baidu.platform.base.d<DistrictResult> {
   final d search;

   e(d search) {
      this.search = search;
   }

   @Override
   public void a(DistrictResult result) {
      if(result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
         if(this.search.isFirstAttempt) {
            this.search.isFirstAttempt = false;
            // A null result has no city name, so it skips the retry and reaches the listener as
            // null.
            String cityName = result == null ? null : result.getCityName();
            if(cityName != null && !cityName.equals("")) {
               this.search.searchCity(cityName);
               this.search.pendingResult = result;
               return;
            }
         }
      }

      // After a successful retry, the city code and center point come from the first, not-found
      // result kept in pendingResult.
      if(!this.search.isFirstAttempt && this.search.pendingResult != null && result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
         result.setCityCode(this.search.pendingResult.getCityCode());
         result.setCenterPt(this.search.pendingResult.getCenterPt());
      }

      // Resetting lets the next search retry; a failed retry is delivered unchanged because
      // isFirstAttempt is already false.
      this.search.isFirstAttempt = true;
      this.search.pendingResult = null;
      if(this.search.listener != null) {
         this.search.listener.onGetDistrictResult(result);
      }

   }
}
