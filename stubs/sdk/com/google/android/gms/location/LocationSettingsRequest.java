// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest (Google
// Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/** The location requests the app is about to make, to check against the device settings. */
public final class LocationSettingsRequest {
    final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        /** Whether the settings dialog hides its "never" choice; there is no dialog here. */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        /** Bluetooth scanning is not part of these settings here. */
        public Builder setNeedBle(boolean needBle) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}
