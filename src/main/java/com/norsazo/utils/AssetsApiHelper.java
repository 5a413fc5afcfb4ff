// The spaces API client under the names the colour screens use (api, getAuthHeader = client id,
// getApiKey = refresh token); the work is DataFactory's.
package com.norsazo.utils;

import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.network.ApiService;

public final class AssetsApiHelper {
    public final DataFactory dataFactory;
    public final ApiService api;

    public AssetsApiHelper(DataFactory dataFactory) {
        this.dataFactory = dataFactory;
        // The reference is read from dataFactory once, here. If dataFactory.api is reassigned
        // later, this field keeps the old one.
        this.api = dataFactory.api;
    }

    public static AddAssetsModel createAssetsModel(String ref, String name, String type, String associationRef, String associationType) {
        // A static pass-through to DataFactory.createAssetsModel with the same five arguments in
        // the same order.
        return DataFactory.createAssetsModel(ref, name, type, associationRef, associationType);
    }

    public String getAuthHeader() {
        // Each call asks dataFactory again, so the value is never cached here.
        return dataFactory.getSessionId();
    }

    public String getApiKey() {
        return dataFactory.getSessionKey();
    }
}
