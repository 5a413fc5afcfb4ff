// Stand-in for the Places SDK autocomplete request (not served by Maven Central).
package com.google.android.libraries.places.api.net;

public final class FindAutocompletePredictionsRequest {
    private final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query == null ? "" : query;
    }

    public static FindAutocompletePredictionsRequest newInstance(String query) {
        return new FindAutocompletePredictionsRequest(query);
    }

    public String getQuery() {
        return query;
    }
}
