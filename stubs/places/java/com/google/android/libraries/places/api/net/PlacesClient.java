// Stand-in for the Places SDK client (not served by Maven Central): searches the asset places.json.
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {
    private final Context context;
    private List<Place> places;

    public PlacesClient(Context context) {
        this.context = context;
    }

    /** Places whose name or address holds every word of the query, five at most. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String[] words = request.getQuery().toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (Place place : places()) {
            String text = (place.getName() + " " + place.getAddress()).toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String w : words) all &= text.contains(w);
            if (all && found.size() < 5) found.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress()));
        }
        // The Task is already complete and the asset was read on the calling thread; the SDK's
        // task completes later, after a network call.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : places())
            if (place.getId().equals(request.getPlaceId())) return Tasks.forResult(new FetchPlaceResponse(place));
        // An unknown id fails with IllegalArgumentException; the SDK fails with an ApiException.
        return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + request.getPlaceId()));
    }

    private List<Place> places() {
        if (places != null) return places;
        places = new ArrayList<>();
        try (InputStream in = context.getAssets().open("places.json")) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                places.add(new Place(o.getString("id"), o.optString("name"), o.optString("street"), o.optString("postcode"),
                        o.optString("city"), o.optString("country")));
            }
        } catch (Exception ignored) {
            // no local list: nothing is found
        }
        return places;
    }
}
