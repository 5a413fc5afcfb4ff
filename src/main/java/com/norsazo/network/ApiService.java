// Spaces API: the user's ideas ("spaces") and their assets (colours, products, photos, notes).
package com.norsazo.network;

import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.CreateSpaceModel;
import com.norsazo.model.spacemodel.SpaceResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call sends the same four headers (client-id, refresh-token, site-code and language); the
 * paths have no leading slash, so they resolve under the base URL's own path.
 */
public interface ApiService {
    @GET("spaces")
    Single<SpaceResponse> getAllSpaces(@Header("client-id") String clientId, @Header("refresh-token") String refreshToken, @Header("site-code") String siteCode, @Header("language") String language, @Query("includeAssets") boolean includeAssets);

    /**
     * POST to spaces; the PUT overload below shares this Java name and is told apart only by its
     * extra spaceId parameter.
     */
    @POST("spaces")
    Single<SpaceResponse> createSpace(@Header("client-id") String clientId, @Header("refresh-token") String refreshToken, @Header("site-code") String siteCode, @Header("language") String language, @Query("includeAssets") boolean includeAssets, @Body CreateSpaceModel model);

    /**
     * Sends PUT spaces/{spaceId} with the same CreateSpaceModel body, so it targets an existing
     * space by id instead of posting to the collection.
     */
    @PUT("spaces/{spaceId}")
    Single<SpaceResponse> createSpace(@Header("client-id") String clientId, @Header("refresh-token") String refreshToken, @Header("site-code") String siteCode, @Header("language") String language, @Path("spaceId") String spaceId, @Query("includeAssets") boolean includeAssets, @Body CreateSpaceModel model);

    /**
     * Deletes the whole space named by spaceId and still returns a SpaceResponse.
     */
    @DELETE("spaces/{spaceId}")
    Single<SpaceResponse> deleteIdeaName(@Header("client-id") String clientId, @Header("refresh-token") String refreshToken, @Header("site-code") String siteCode, @Header("language") String language, @Path("spaceId") String spaceId, @Query("includeAssets") boolean includeAssets);

    /**
     * Posts the AddAssetsModel assets to one space and returns an AssetResponse, not a
     * SpaceResponse.
     */
    @POST("spaces/{spaceId}/assets")
    Single<AssetResponse> addAssets(@Header("client-id") String clientId, @Header("refresh-token") String refreshToken, @Header("site-code") String siteCode, @Header("language") String language, @Path("spaceId") String spaceId, @Query("includeAssets") boolean includeAssets, @Body AddAssetsModel model);

    /**
     * Despite its name, this sends DELETE spaces/{spaceId}/assets/{assetId}, which removes one
     * asset from a space, and it takes no includeAssets flag.
     */
    @DELETE("spaces/{spaceId}/assets/{assetId}")
    Single<SpaceResponse> updateSpace(@Header("client-id") String clientId, @Header("refresh-token") String refreshToken, @Header("site-code") String siteCode, @Header("language") String language, @Path("spaceId") String spaceId, @Path("assetId") String assetId);
}
