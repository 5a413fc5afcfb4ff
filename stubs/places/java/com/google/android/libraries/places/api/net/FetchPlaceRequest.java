// Stand-in for the Places SDK place request (not served by Maven Central); every field is returned.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;

    private FetchPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> fields) {
        return new FetchPlaceRequest(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }
}
