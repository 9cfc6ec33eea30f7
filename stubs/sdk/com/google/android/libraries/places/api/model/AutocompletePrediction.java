// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.AutocompletePrediction
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.libraries.places.api.model;

/** A place matching the typed text. */
public final class AutocompletePrediction {
    private final String placeId;

    public AutocompletePrediction(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
