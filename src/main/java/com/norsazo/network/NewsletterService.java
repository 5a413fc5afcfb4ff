// Newsletter API: subscribe an e-mail address with its marketing consents.
package com.norsazo.network;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewsletterService {
    /**
     * siteCode and language go into the query string and client-id into a header; the reply comes
     * back as a raw, unparsed body.
     */
    @POST("newsletter/subscriptions")
    Single<ResponseBody> subscribe(@Body JsonObject body, @Header("client-id") String clientId, @Query("siteCode") String siteCode, @Query("language") String language);

    /**
     * Posts to the answers path with the same header and query parameters as subscribe.
     */
    @POST("newsletter/subscriptions/answers")
    Single<ResponseBody> submitAnswers(@Body JsonObject body, @Header("client-id") String clientId, @Query("siteCode") String siteCode, @Query("language") String language);
}
