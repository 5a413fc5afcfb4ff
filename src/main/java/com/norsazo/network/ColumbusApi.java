// Account API: log in, register, reset a password, read and update the profile.
package com.norsazo.network;

import com.google.gson.JsonObject;
import com.norsazo.model.profile.LoginResponseData;
import com.norsazo.model.profile.ProfileRegistrationData;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit generates the calls; every one sends site-code, and all but forgotPassword send
 * client-id too.
 */
public interface ColumbusApi {
    /**
     * login and register both post a JSON body and parse the reply into a list of
     * LoginResponseData.
     */
    @POST("accounts/login")
    Single<List<LoginResponseData>> login(@Body JsonObject body, @Header("client-id") String clientId, @Header("site-code") String siteCode);

    @POST("accounts")
    Single<List<LoginResponseData>> register(@Body JsonObject body, @Header("client-id") String clientId, @Header("site-code") String siteCode);

    /**
     * The Completable completes on a successful status and ignores any body; an error status ends
     * it with an HttpException.
     */
    @POST("accounts/password/forgot")
    Completable forgotPassword(@Body JsonObject body, @Header("site-code") String siteCode);

    @GET("accounts/{userId}/profile")
    Single<ProfileRegistrationData> getProfile(@Header("client-id") String clientId, @Path("userId") String userId, @Header("site-code") String siteCode);

    /**
     * Unlike getProfile, the update also sends the refresh-token header; userId fills the path
     * segment, and the reply parses into ProfileRegistrationData.
     */
    @PUT("accounts/{userId}/profile")
    Single<ProfileRegistrationData> updateProfile(@Body JsonObject body, @Path("userId") String userId, @Header("client-id") String clientId, @Header("refresh-token") String refreshToken, @Header("site-code") String siteCode);
}
