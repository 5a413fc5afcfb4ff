// The spaces API client under the names the ideas screens use (service; getToken/getAccessToken =
// client id, getUserId/getClientId = refresh token, in the order they pass them); the work is DataFactory's.
package com.norsazo.utils;

import com.norsazo.network.ApiService;

/**
 * Each getter asks the DataFactory again on every call; this helper caches none of the values.
 */
public final class SpaceApiHelper {
    public final DataFactory dataFactory;
    public final ApiService service;

    public SpaceApiHelper(DataFactory dataFactory) {
        this.dataFactory = dataFactory;
        // service is dataFactory.api itself, read once when the helper is built.
        this.service = dataFactory.api;
    }

    public String getToken() {
        return dataFactory.getSessionId();
    }

    public String getUserId() {
        return dataFactory.getSessionKey();
    }

    public String getAccessToken() {
        return dataFactory.getSessionId();
    }

    public String getClientId() {
        return dataFactory.getSessionKey();
    }
}
