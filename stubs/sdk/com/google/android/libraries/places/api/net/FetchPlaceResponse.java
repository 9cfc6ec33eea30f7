// Stand-in for the Places SDK's com.google.android.libraries.places.api.net.FetchPlaceResponse
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
