// Retailer API: the online retailers that sell a product code, with their stock.
package com.norsazo.network;

import com.norsazo.model.hatchmodel.HatchResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductApi {
    /**
     * All four values travel as query parameters; the Observable emits the one parsed
     * HatchResponse and then completes.
     */
    @GET("retailers")
    Observable<HatchResponse> getRetailers(@Query("affiliate") String affiliateId, @Query("country") String country, @Query("product") String productCode, @Query("language") String language);
}
