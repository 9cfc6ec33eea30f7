// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResponse
// (Google Play services needs Google's device services and servers, which these machines lack).
package com.google.android.gms.location;

/** The answer when the device settings allow the requested location. */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
