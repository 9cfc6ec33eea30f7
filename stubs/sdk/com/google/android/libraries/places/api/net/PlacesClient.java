// Stand-in for the Places SDK's com.google.android.libraries.places.api.net.PlacesClient (Google Play
// services needs Google's device services and servers, which these machines lack).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers from the place list in the class-path resource places.json: an array of objects with
 * id, name, address, lat and lng. A search matches the typed text anywhere in a place's name or
 * address, ignoring case, and returns at most five places in list order.
 */
public class PlacesClient {
    private static final String PLACES_RESOURCE = "places.json";
    private static final int MAX_PREDICTIONS = 5;

    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (query.isEmpty()) return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        try {
            for (Place place : places()) {
                if (predictions.size() == MAX_PREDICTIONS) break;
                if (place.getName().toLowerCase(Locale.ROOT).contains(query)
                        || place.getAddress().toLowerCase(Locale.ROOT).contains(query)) {
                    predictions.add(new AutocompletePrediction(place.getId()));
                }
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /** The place with that id, holding only the requested fields; fails for an unknown id. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        try {
            for (Place place : places()) {
                if (place.getId().equals(request.getPlaceId())) {
                    List<Place.Field> fields = request.getPlaceFields();
                    return Tasks.forResult(new FetchPlaceResponse(new Place(
                            fields.contains(Place.Field.ID) ? place.getId() : null,
                            fields.contains(Place.Field.NAME) ? place.getName() : null,
                            fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                            fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)));
                }
            }
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no place with id " + request.getPlaceId()));
    }

    private static List<Place> places() throws IOException, JSONException {
        InputStream in = PlacesClient.class.getClassLoader().getResourceAsStream(PLACES_RESOURCE);
        if (in == null) throw new IOException("place list " + PLACES_RESOURCE + " is not on the class path");
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) text.write(buffer, 0, n);
        }
        JSONArray array = new JSONArray(new String(text.toByteArray(), StandardCharsets.UTF_8));
        List<Place> places = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            places.add(new Place(entry.getString("id"), entry.getString("name"), entry.getString("address"),
                    new LatLng(entry.getDouble("lat"), entry.getDouble("lng"))));
        }
        return places;
    }
}
