// Account API calls made with the signed-in session: delete the account.
package com.norsazo.network;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ColumbusSecureApi {
    /**
     * Passes the session in the session-id header and userId in the path; the Single emits the raw
     * response body, unparsed.
     */
    @DELETE("accounts/{userId}")
    Single<ResponseBody> deleteAccountApiCall(@Header("session-id") String sessionId, @Path("userId") String userId);
}
